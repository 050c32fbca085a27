// Adapter: `y0.a5` is the shrinker's short name of Material 2's SnackbarData (a snackbar host's
// current message).
package y0

typealias a5 = androidx.compose.material.SnackbarData
