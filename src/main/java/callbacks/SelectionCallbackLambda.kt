/*
 * Toggles a content's favourite mark by sending one event built from the current selection.
 */
package callbacks

import androidx.compose.runtime.State
import app.book.audio.FavoriteContent
import app.book.audio.RemoveFavoriteContent
import app.content.ContentRef

/**
 * The book content share sheet's favourite mark (TelralorContentLambda kind 1, kind 8 here, the
 * one any file builds), written from that call: the selected content, a pair of the content and
 * its favourite mark, is marked, or unmarked when the pair says it is marked, through [onEvent].
 */
class SelectionCallbackLambda(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val onEvent: Function1<*, *>,
    private val selection: State<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // A null selection sends nothing; a value that is not a Pair throws ClassCastException.
        val selected = selection.value as Pair<ContentRef, Boolean>? ?: return
        val send = onEvent as (Any?) -> Unit
        // For example, a selection of (the content with id 7, true) sends
        // RemoveFavoriteContent(7), and (the content with id 7, false) sends FavoriteContent(7).
        send(if (selected.second) RemoveFavoriteContent(selected.first.id) else FavoriteContent(selected.first.id))
    }
}
