/*
 * Records the content the list rests on in shared Compose state and reports it to the event
 * handler in the same step.
 */
package events

import app.book.audio.OnStopScrolling
import app.content.ContentRef

/**
 * BookContentLambda's kind 7 (written from its call): the book contents list's first visible
 * content, as BookContentList's CoroutineEffect 10 hands it on, is kept as the selected part (the
 * contents sheet's top bar labels it: BookContentsContent) and handed to the actioner as the content
 * the list rests on (OnStopScrolling: its id and the content).
 */
class StateEventCallback(
    private val onEvent: Function1<*, *>,
    private val state: androidx.compose.runtime.MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val content = value as ContentRef
        // The state is written first, so a handler that runs synchronously already sees the new
        // selection.
        state.value = content
        (onEvent as (Any?) -> Any?)(OnStopScrolling(content.id, content))
    }
}
