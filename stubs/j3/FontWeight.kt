// Adapter: `j3.s_2` is the shrinker's short name of androidx.compose.ui.text.font.FontWeight.
// Its fields are named in place through this alias: the callers show `g` as Normal and `j` as
// Bold (the bold last item, the bold titles), and between them in FontWeight's order `h`
// Medium and `i` SemiBold.
package j3

typealias s_2 = androidx.compose.ui.text.font.FontWeight
