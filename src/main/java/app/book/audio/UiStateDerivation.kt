/*
 * Reads from the screen's state whether audio is playing, as a Boolean function that can back a
 * derived value.
 */
package app.book.audio

import androidx.compose.runtime.State

/**
 * A value derived from the book content screen's state (kind 0, written from its call in
 * BookContentScreenKt's BookContentScreen): whether the audio plays. While it does, the screen's
 * auto scroll flag is cleared (the back effect, AppActionCoroutine kind 23), as the action handler
 * stops audio when auto scroll is switched: audio and auto scroll never run together.
 */
class UiStateDerivation(private val uiState: State<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Boolean {
    /**
     * A missing player state counts as not playing, because null == true is false. A state of any
     * other type throws ClassCastException.
     */
    override fun invoke(): Boolean = (uiState.value as BookContentUiState).playerState?.isPlaying == true
}
