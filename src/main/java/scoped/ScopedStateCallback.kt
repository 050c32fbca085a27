/*
 * Restarts the overlay's hide timer on each interaction with the book contents list. It calls
 * closePlayerSheet with the screen's scope, the hide job's state and the visible flag.
 */
package scoped

import androidx.compose.runtime.MutableState
import app.book.audio.closePlayerSheet
import kotlinx.coroutines.CoroutineScope

/**
 * BookContentLambda's kind 21 (written from its call: the overlay's hide job, its visible flag and
 * the screen's scope, closePlayerSheet's three values): each interaction of the book contents list,
 * as BookContentList's ListScrollEffect hands it on, restarts the overlay's hide timer
 * (closePlayerSheet), so the overlay hides a while after the reader last touched the list.
 */
class ScopedStateCallback(
    private val hideJob: MutableState<Any?>,
    private val visible: MutableState<Any?>,
    private val scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?) -> Unit {
    /**
     * The interaction value is never read, so any value, null included, leads to the same call.
     */
    override fun invoke(interaction: Any?) {
        closePlayerSheet(scope, hideJob, visible)
    }
}
