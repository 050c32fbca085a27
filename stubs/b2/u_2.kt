// Adapter: `b2.u_2` is the shrinker's short name of androidx.compose.ui.graphics.Color (a value
// class); its companion colours and its value are named in place.
package b2

typealias u_2 = androidx.compose.ui.graphics.Color
