// Adapter: `f0` is the shrinker's short package of androidx.compose.foundation.lazy.
package f0

typealias z_2 = androidx.compose.foundation.lazy.LazyListState
typealias d_2 = androidx.compose.foundation.lazy.LazyItemScope
typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope
typealias j_2 = androidx.compose.foundation.lazy.LazyListScope
typealias t_2 = androidx.compose.foundation.lazy.LazyListItemInfo

/** `o` is LazyListScope.items(count, key, contentType, itemContent) under its shrunk member name (the content a compiled item lambda). */
fun j_2.o(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: Function4<*, *, *, *, *>) =
    c_2.e(this, count, key, contentType, itemContent)
