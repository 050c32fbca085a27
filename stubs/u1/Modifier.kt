// Adapter: `u1.q_2` is the shrinker's short name of Compose UI's Modifier.
package u1

typealias q_2 = androidx.compose.ui.Modifier
typealias Modifier = androidx.compose.ui.Modifier
