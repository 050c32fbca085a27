// Adapter: `d0.w1_2` is the shrinker's short name of foundation-layout's PaddingValues.
package d0

typealias w1_2 = androidx.compose.foundation.layout.PaddingValues
