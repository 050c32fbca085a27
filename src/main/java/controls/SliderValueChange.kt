/*
 * Turns each value the slider reports into two state writes: the drag flag and the shown position.
 * It never calls onSeekAudio, which is only held as a field.
 */
package controls

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/**
 * The book content player's timeline slider moved by the user (BookContentScreenKt.AudioTimeline): the
 * slider shows the new value at once and counts as dragged, so the player's position no longer moves
 * it; the seek itself waits for the drag's end (SliderDragEffect). [onSeekAudio] is kept for that
 * effect's rebuilds, which share this lambda's keys.
 */
class SliderValueChange(
    private val onSeekAudio: Function1<*, *>,
    private val sliderState: MutableFloatState,
    private val isDragging: MutableState<Any?>,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // The flag is written on every move, so it is true again even if it was cleared between
        // two moves of the same drag.
        isDragging.value = true
        sliderState.floatValue = value
    }
}
