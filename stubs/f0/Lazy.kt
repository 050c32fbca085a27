// Adapter: `f0` is the shrinker's short package of androidx.compose.foundation.lazy.
package f0

typealias z_2 = androidx.compose.foundation.lazy.LazyListState
typealias d_2 = androidx.compose.foundation.lazy.LazyItemScope
typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope
typealias j_2 = androidx.compose.foundation.lazy.LazyListScope
typealias t_2 = androidx.compose.foundation.lazy.LazyListItemInfo
