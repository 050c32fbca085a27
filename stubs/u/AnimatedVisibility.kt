// Adapter: `u.e0_2`, the shrinker's short name of compose-animation's AnimatedVisibilityScope (the
// receiver of an AnimatedVisibility content lambda).
package u

typealias e0_2 = androidx.compose.animation.AnimatedVisibilityScope
