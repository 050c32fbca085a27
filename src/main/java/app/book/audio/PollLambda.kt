/*
 * Pushes the read position to positionMs every 500 ms until the calling coroutine is cancelled at
 * delay.
 */
package app.book.audio

import app.animation.AnimState
import app.state.IntSink
import kotlinx.coroutines.delay

internal suspend fun pollPlaybackPosition(
    secondaryControls: AnimState,
    positionMs: IntSink
) {
    while (true) {
        val indexState = secondaryControls.position.index
        val i = indexState.readPosition()

        positionMs.accept(i)
        delay(500L)
    }
}
