/*
 * Three slider helpers for the audio timeline. The sync and drag effects share isDragging and
 * sliderState. The sync effect copies the player position into the slider while no drag is under
 * way. The drag effect seeks to the slider's value and clears isDragging when a gesture ends. The
 * speed action hands its fixed option to its callback. If isDragging were never cleared, the sync
 * effect would stop following playback.
 */
package app.book.audio

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * AudioTimeline's sync effect, keyed on the player's position: the slider follows the position
 * unless the user is dragging it.
 */
class SliderSyncEffect(
    private val position: Float,
    private val isDragging: MutableState<Any?>,
    private val sliderState: MutableFloatState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // isDragging holds Any?, so only an exact true blocks the update; null and false both let
        // the position through.
        if (isDragging.value != true) sliderState.floatValue = position
    }
}

/**
 * AudioTimeline's drag effect, keyed on the slider's interaction source: when the user lets go of
 * the slider (a drag's stop or a press's release), the player seeks to the slider's value and the
 * slider follows the position again.
 */
class SliderDragEffect(
    private val interactionSource: MutableInteractionSource,
    private val onSeekAudio: Function1<*, *>,
    private val sliderState: MutableFloatState,
    private val isDragging: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect runs until the effect's scope is cancelled. Any other interaction, such as a
        // drag start or a press, passes through without action.
        interactionSource.interactions.collect { interaction ->
            if (interaction is DragInteraction.Stop || interaction is PressInteraction.Release) {
                @Suppress("UNCHECKED_CAST")
                (onSeekAudio as (Float) -> Unit)(sliderState.floatValue)
                // The seek is sent first, with the slider's current value. Only then is dragging
                // cleared, so the next position update moves the slider again.
                isDragging.value = false
            }
        }
    }
}

/** A speed chip of AutoScrollController picks its speed. */
class SpeedClickAction(
    private val onSpeedSelected: Function1<*, *>,
    private val option: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    /**
     * The option is passed on as it was captured, with no type check.
     */
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (onSpeedSelected as (Any?) -> Unit)(option)
    }
}
