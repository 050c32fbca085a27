package app.book.audio

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Any variant other than 2 always waits five seconds and then clears the flag, even if it is
 * already clear.
 */
internal class ResetAfterDelay(
    private val state: MutableState<Boolean>,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The book content screen's player-sheet timers (openPlayerSheet, closePlayerSheet) launch it as a coroutine's block. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    constructor(state: MutableState<*>, completion: Continuation<*>?, variant: Int) : this(state as MutableState<Boolean>, variant)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Variant 2 only waits and resets when the flag is currently set.
        if (variant == 2 && !state.value) return
        delay(5000L)
        state.value = false
    }
}
