/*
 * Draws a draggable scrollbar over a lazy list. rememberFastScrollState derives the thumb's size
 * and place from the list's layout info. The draggable track feeds presses and drags back through
 * that controller, and the layout draws the thumb from the controller's states. The controller is
 * built once per list state, and the SideEffect copies values into it after every composition so
 * the drag handlers read current ones. Dragging is off entirely when the selection mode is
 * Disabled.
 */
package scrollbar

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import app.ui.components.SetStateSuspendLambda
import app.util.StringUtils
import kotlinx.coroutines.CoroutineScope
import ui.fastscroll.FastScrollState

/** The thumb's least length, as a share of the track (the settings' fixed thumbMinLength). */
private const val THUMB_MIN_LENGTH = 0.1f

/**
 * [content] (a lazy column on [state]) with the scrollbar of [settings] over it, on the settings'
 * side: its thumb follows the list's visible share and place ([FastScrollState]); a drag that
 * starts on the track grabs the thumb or jumps it there, as the settings' selection mode says
 * ([SwipeSuspendLambda]), and moves the list with it ([FastScrollState.dragBy]); the bar is the
 * first commit's [StringUtils.VerticalScrollbarLayout] (the thumb, its indicator, the track). It
 * shows while the list scrolls or the thumb is held, or always when the settings say so, and fades
 * to half and slides out otherwise.
 */
@Composable
fun ScrollbarLazyColumn(state: LazyListState, modifier: Modifier, settings: ScrollbarSettings, content: @Composable () -> Unit) {
    Box(modifier) {
        content()
        // Remembered per list state, so a settings change keeps the same controller.
        val controller = rememberFastScrollState(state, settings)
        BoxWithConstraints(Modifier.matchParentSize()) {
            // The shown thumb's size and the scrolling flag, as the drag maps the thumb back to an item.
            SideEffect {
                controller.thumbVisible.value = controller.thumbSizeNormalized
                controller.isScrollInProgress.value = state.isScrollInProgress
            }
            // The box fills the list, so the track is as tall as the list in pixels. The start
            // handler below is keyed on this height and is rebuilt when it changes.
            val trackSize = constraints.maxHeight.toFloat()
            // The first commit's drag handler (ActionLambda kind 0): deltas move the list only while
            // the thumb is held, as a share of the track.
            @Suppress("UNCHECKED_CAST")
            val dragState = rememberDraggableState(ActionLambda(controller, trackSize) as (Float) -> Unit)
            // The handlers are kept across compositions, so that the track's modifier stays equal to
            // the one before.
            val onDragStarted = remember(controller, trackSize) { SwipeSuspendLambda(controller, trackSize, null) as suspend CoroutineScope.(Offset) -> Unit }
            // Keyed only on the controller: the release handler works on the selected flag's state
            // and needs no track size.
            val onDragStopped = remember(controller) { SetStateSuspendLambda(controller.isSelectedState, null, 1) as suspend CoroutineScope.(Float) -> Unit }
            // startDragImmediately makes the press itself start the drag, without waiting for
            // touch slop, so a tap on the track reaches onDragStarted.
            val dragModifier = Modifier.draggable(
                dragState,
                Orientation.Vertical,
                enabled = settings.selectionMode != SelectionMode.Disabled,
                startDragImmediately = true,
                onDragStarted = onDragStarted,
                onDragStopped = onDragStopped,
            )
            // Rebuilt only when the settings object changes (by equality), so the layout gets an
            // equal settings object across recompositions.
            val layoutSettings = remember(settings) {
                ScrollbarLayoutSettings(
                    settings.scrollbarPadding, settings.thumbShape, settings.thumbThickness, settings.thumbUnselectedColor,
                    settings.thumbSelectedColor, settings.side, settings.selectionActionable, settings.hideDisplacement,
                    settings.hideEasingAnimation, settings.thumbSelectedThickness,
                )
            }
            // The first commit's layout: the thumb, its indicator slot (this list shows none) and the
            // draggable track, faded and slid out while the list rests.
            StringUtils.VerticalScrollbarLayout(
                controller.thumbSizeNormalized, controller.thumbOffsetNormalized.value,
                settings.alwaysShowScrollbar || controller.thumbIsInAction.value, controller.isSelectedState.value,
                layoutSettings, dragModifier, null, Modifier, currentComposer, 0,
            )
        }
    }
}

/**
 * The scrollbar's state over [state]: the share of the items on screen (the thumb's real size, and
 * its shown size of at least [THUMB_MIN_LENGTH]), the thumb's place (the held thumb's drag offset,
 * else the scrolled share, stretched so that a thumb shown larger than the real one still reaches
 * the end, as [FastScrollState.dragBy] maps it back), and whether the thumb is in action.
 */
@Composable
private fun rememberFastScrollState(state: LazyListState, settings: ScrollbarSettings): FastScrollState {
    // The composition's scope, cancelled when this leaves the composition; it is handed to the
    // state for its work on the list.
    val coroutineScope = rememberCoroutineScope()
    // The state below is remembered on the list alone, so this updated state lets it read the
    // latest selection mode without being rebuilt.
    val selectionMode = rememberUpdatedState(settings.selectionMode)
    // A new LazyListState rebuilds everything, resetting the held flag and the drag offset to
    // false and 0.
    return remember(state) {
        val isSelected = mutableStateOf(false)
        val dragOffset = mutableFloatStateOf(0f)
        val isScrollInProgress = mutableStateOf(false)
        // Null while nothing is laid out; the offset then falls back to 0.
        val firstVisible = derivedStateOf { state.layoutInfo.visibleItemsInfo.firstOrNull() }
        val realSize = derivedStateOf {
            val info = state.layoutInfo
            val items = info.visibleItemsInfo
            // An empty list gives a full-length thumb (1) and no division by a zero item count.
            if (items.isEmpty() || info.totalItemsCount == 0) 1f else {
                // The first and last items count only with the part of them on screen.
                val hiddenFirst = (info.viewportStartOffset - items.first().offset).coerceAtLeast(0).toFloat() / items.first().size.coerceAtLeast(1)
                // Sizes are clamped to at least 1, so a zero-sized item never divides by zero.
                val hiddenLast = (items.last().offset + items.last().size - info.viewportEndOffset).coerceAtLeast(0).toFloat() / items.last().size.coerceAtLeast(1)
                ((items.size - hiddenFirst - hiddenLast) / info.totalItemsCount).coerceIn(0f, 1f)
            }
        }
        // The real share 0.0925 is shown as 0.1, and a real share of 1 stays 1.
        val shownSize = derivedStateOf { realSize.value.coerceIn(THUMB_MIN_LENGTH, 1f) }
        val offset = derivedStateOf {
            val info = state.layoutInfo
            val first = firstVisible.value
            // While the thumb is held, its place is the drag offset alone and the list's position
            // is not read.
            if (isSelected.value) dragOffset.floatValue
            else if (first == null || info.totalItemsCount == 0) 0f
            else {
                // With item 40 half scrolled past out of 100 items, scrolled is 40.5 / 100 =
                // 0.405.
                val scrolled = (first.index + (info.viewportStartOffset - first.offset).toFloat() / first.size.coerceAtLeast(1)) / info.totalItemsCount
                val real = realSize.value
                // Real 0.0925 and shown 0.1 stretch 0.405 to 0.405 × 0.9 / 0.9075 ≈ 0.402. The
                // result is clamped to [0, 1 − shown], so the longer thumb still ends flush with
                // the track.
                val shown = shownSize.value
                (if (real < shown) scrolled * (1f - shown) / (1f - real) else scrolled).coerceIn(0f, (1f - shown).coerceAtLeast(0f))
            }
        }
        // mutableStateOf(shownSize.value) reads the shown size once, as the starting value of a
        // plain state that does not follow later changes.
        FastScrollState(
            shownSize, offset, derivedStateOf { state.isScrollInProgress || isSelected.value }, isSelected, dragOffset, realSize,
            firstVisible, isScrollInProgress, derivedStateOf { state.layoutInfo.reverseLayout }, mutableStateOf(shownSize.value),
            state, coroutineScope, selectionMode,
        )
    }
}
