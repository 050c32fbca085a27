/*
 * Fills a lazy list with one row per entry of items, keyed through ItemKey over the same list and
 * drawn by ReaderItemContent. It then appends a single footer built from the loading flag,
 * progress and the scroll and end callbacks.
 */
package app.book2

import book.ReaderStyle
import common.ListFooterContent
import lists.ItemKey

class ReaderListContent(
    val items: List<*>,
    val selected: Int?,
    val pageInfo: ReaderStyle,
    val onItemClick: (Any?, Any?) -> Any?,
    val enabled: Boolean,
    val onLongClick: () -> Any?,
    val onAction: (Any?) -> Any?,
    val onAltAction: (Any?) -> Any?,
    val loading: Boolean,
    val progress: fk.j_2<*, *>,
    val onScroll: (Any?) -> Any?,
    val onEnd: (Any?) -> Any?
) : (f0.j_2) -> Unit {
    override fun invoke(lazy: f0.j_2) {
        val list = items
        val size = list.size
        val itemKey = ItemKey(24, list)
        val itemContent = ReaderItemContent(
            list,
            selected,
            pageInfo,
            onItemClick,
            enabled,
            onLongClick,
            onAction,
            onAltAction,
            list
        )
        // The row count is list.size, so an empty list adds no rows but the footer is still
        // appended.
        lazy.o(size, null, itemKey, n1.e_2(2039820996, itemContent, true))
        val footer = ListFooterContent(loading, progress, onScroll, onEnd, 1)
        f0.c_2.c(lazy, n1.e_2(-2090374832, footer, true))
    }
}
