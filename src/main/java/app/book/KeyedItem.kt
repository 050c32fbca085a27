/*
 * A paging item that overrides key with a caller-supplied value and passes its page index on to
 * PagingItem.
 */
package app.book

class KeyedItem(
    pageIndex: Int,
    override val key: Any
) : PagingItem(pageIndex = pageIndex)
