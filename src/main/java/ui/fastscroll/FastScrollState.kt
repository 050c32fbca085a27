package ui.fastscroll

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.floor
import scrollbar.SelectionMode

@Stable
class FastScrollState internal constructor(
    thumbSizeNormalized: State<Float>,
    val thumbOffsetNormalized: State<Float>,
    val thumbIsInAction: State<Boolean>,
    val _isSelected: MutableState<Boolean>,
    @JvmField val dragOffset: MutableFloatState,
    val thumbSizeNormalizedReal: State<Float>,
    val realFirstVisibleItem: State<LazyListItemInfo?>,
    val isScrollInProgress: MutableState<Boolean>,
    @JvmField val reverseLayout: State<Boolean>,
    val thumbVisible: MutableState<Float>,
    val scrollState: LazyListState,
    val coroutineScope: CoroutineScope,
    /** What a press on the track does (the scrollbar settings' selection mode). */
    @JvmField val selectionMode: State<SelectionMode>,
) {
    // Normalized (0..1)
    val thumbSizeNormalized: Float by thumbSizeNormalized

    /** The thumb's normalized size as a state, as the track's press handler reads it. */
    @JvmField val thumbSize: State<Float> = thumbSizeNormalized

    /** The thumb's normalized offset as a state, under the name the track's press handler reads. */
    @JvmField val thumbOffset: State<Float> = thumbOffsetNormalized

    /**
     * The derived state built here is not stored anywhere.
     */
    init {
        derivedStateOf { isScrollInProgress.value && _isSelected.value }
    }

    @JvmField val isSelectedState: MutableState<Boolean> = _isSelected

    /** The same selected state, under the name the track's press handler reads it by. */
    @JvmField val isDragging: MutableState<Boolean> = _isSelected

    fun updateDragOffset(value: Float) {
        // The thumb's top edge can travel only as far as 1 minus its size, so a 0.2 thumb stays in
        // 0..0.8; a thumb of 1 or more pins it at 0.
        val max = (1f - thumbSizeNormalized).coerceAtLeast(0f)
        dragOffset.floatValue = value.coerceIn(0f, max)
    }

    fun dragBy(value: Float) {
        updateDragOffset(value)
        val totalItemsCount = scrollState.layoutInfo.totalItemsCount
        // With 50 items and a drag offset of 0.3 this is 15.0, which is item 15 at fraction 0.
        var realFromVirtual =
            totalItemsCount.toFloat() * dragOffset.floatValue

        // Only when the real thumb is smaller than the visible one is the position rescaled, so
        // the enlarged visible thumb still reaches the list end.
        if (!(thumbSizeNormalizedReal.value >= thumbVisible.value)) {
            // Map the virtual thumb position onto the real list position
            realFromVirtual =
                realFromVirtual * (1f - thumbSizeNormalizedReal.value) / (1f - thumbVisible.value)
        }
        val index = floor(realFromVirtual).toInt()
        // The fractional part, from 0 up to but not including 1, is the share of the item to
        // scroll past after jumping to the index.
        val fraction = realFromVirtual - floor(realFromVirtual)

        // Each drag step launches its own scroll, so several steps can be in flight at once.
        coroutineScope.launch {
            DragScrollAction(this@FastScrollState, index, fraction).invoke()
        }
    }
}
