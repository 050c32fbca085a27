// Adapter: `c3.x_2` is the shrinker's short name of Compose UI's SemanticsPropertyReceiver.
package c3

typealias x_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
