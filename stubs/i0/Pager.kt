// Adapter: `i0.b0_2` is the shrinker's short name of Compose foundation's PagerState.
package i0

typealias b0_2 = androidx.compose.foundation.pager.PagerState
