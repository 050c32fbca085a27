// Adapter: `l0.e_2` is the shrinker's short name of Compose foundation's RoundedCornerShape.
package l0

typealias e_2 = androidx.compose.foundation.shape.RoundedCornerShape
