package app.book.audio

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Any variant other than 2 always waits five seconds and then clears the flag, even if it is
 * already clear.
 */
internal class ResetAfterDelay(
    private val state: MutableState<Boolean>,
    private val variant: Int,
) {
    suspend fun run() {
        // Variant 2 only waits and resets when the flag is currently set.
        if (variant == 2 && !state.value) return
        delay(5000L)
        state.value = false
    }
}
