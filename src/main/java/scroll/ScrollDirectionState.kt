/*
 * Tells whether the list moved upward since the last reading by comparing the first visible item
 * and its offset with the values stored last time, then storing the new ones.
 */
package scroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

/**
 * Whether the book content list is scrolling upward (BookContentScreenKt's isScrollingUpward), as a
 * derived state's calculation: against the first visible item and its offset of the last reading,
 * which it then stores; a move to an earlier item, or within the same item back to a smaller or equal
 * offset, is upward.
 */
class ScrollDirectionState(
    private val listState: LazyListState,
    private val previousIndex: MutableState<Any?>,
    private val previousOffset: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val index = listState.firstVisibleItemIndex
        val offset = listState.firstVisibleItemScrollOffset
        // Both stored states must already hold an Int before the first call, or the cast fails.
        val upward = if (previousIndex.value as Int != index) {
            previousIndex.value as Int > index
        } else {
            // With stored (5, 120), a reading of (5, 80) or (5, 120) is upward, and (6, 0) is not.
            previousOffset.value as Int >= offset
        }
        // Writing back on every call makes each reading compare with the one just before it, not
        // with the first.
        previousIndex.value = index
        previousOffset.value = offset
        return upward
    }
}
