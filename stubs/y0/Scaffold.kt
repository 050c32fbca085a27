// Adapter: `y0.d4` is the shrinker's short name of Material 2's androidx.compose.material.ScaffoldState
// (its snackbar host state is named in place).
package y0

typealias d4 = androidx.compose.material.ScaffoldState
