package app.book.audio

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * BookContentList's auto scroll (written from its call there, as the book reader's AutoScroller
 * does the same work): keyed on whether auto scroll is on, the step and whether the user scrolls;
 * while it is on and the user does not scroll, the list moves [stepPx] pixels a frame until it can
 * go no further, and then auto scroll is turned off through [onFinished] (handed false).
 */
class AutoScrollEffect(
    private val isAutoScroll: Boolean,
    private val listState: LazyListState,
    private val stepPx: Float,
    private val onFinished: Function1<*, *>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    private val body: suspend (CoroutineScope) -> Unit = body@{
        if (!isAutoScroll || listState.isScrollInProgress) return@body
        while (listState.canScrollForward) {
            listState.scrollBy(stepPx)
            withFrameNanos { }
        }
        (onFinished as (Any?) -> Any?)(false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (body as Function2<Any?, Any?, Any?>)(scope, continuation)
}
