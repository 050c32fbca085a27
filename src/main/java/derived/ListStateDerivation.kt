/*
 * Supplies a derived state's calculation: each call reads the list's current first visible index,
 * so the derived value follows scrolling. The kind argument is ignored.
 */
package derived

import androidx.compose.foundation.lazy.LazyListState

/** The book content list's first visible item, as a derived state's calculation (BookContentScreenKt.BookContentList). */
class ListStateDerivation(
    private val listState: LazyListState,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Int {
    override fun invoke(): Int = listState.firstVisibleItemIndex
}
