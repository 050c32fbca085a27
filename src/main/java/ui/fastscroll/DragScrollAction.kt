package ui.fastscroll

import androidx.compose.foundation.gestures.scrollBy

class DragScrollAction(
    val owner: FastScrollState,
    val index: Int,
    val fraction: Float,
) {
    /**
     * Runs in order: the item jump must land before the offset is read, because the size comes
     * from the item that is first after the jump.
     */
    suspend operator fun invoke() {
        val state = owner.scrollState
        // First jump to the target item – instant, no animation.
        state.scrollToItem(index)
        // Now apply the offset inside that item.
        val layoutInfo = owner.realFirstVisibleItem.value
        // The offset is a fraction of the first visible item's size after the jump, so 0.25 of a
        // 200px item scrolls 50px further; with no visible item it stays at zero.
        val offset = if (layoutInfo != null) layoutInfo.size * fraction else 0f
        state.scrollBy(offset)
    }
}
