// Adapter: `b0.k` is the shrinker's short name of foundation's MutableInteractionSource.
package b0

typealias k = androidx.compose.foundation.interaction.MutableInteractionSource
