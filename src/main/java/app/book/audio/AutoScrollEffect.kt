/*
 * Adapts delayedHint to a two-argument function. invoke passes its scope and continuation to a
 * suspend lambda that calls delayedHint with the four captured values, so suspension and
 * resumption go through the given continuation.
 */
package app.book.audio

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * BookContentList's auto scroll (its call there: keyed on whether auto scroll is on, the step and
 * whether the list scrolls): the first commit's delayedHint (DelayedHintLambda.kt) with the same
 * four values, by data flow: while it is on and the list is still, one linear ten-second scroll
 * of ten steps; its end changes the scrolling key, so the effect runs again; when nothing more
 * scrolls, auto scroll is turned off through [onFinished] (handed false).
 */
class AutoScrollEffect(
    private val isAutoScroll: Boolean,
    private val listState: LazyListState,
    private val stepPx: Float,
    private val onFinished: Function1<*, *>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    /**
     * The cast is unchecked, so a mismatched parameter type surfaces only when delayedHint calls
     * onFinished.
     */
    @Suppress("UNCHECKED_CAST")
    private val body: suspend (CoroutineScope) -> Unit = {
        delayedHint(isAutoScroll, listState, stepPx, onFinished as (Boolean) -> Unit)
    }

    /**
     * On the JVM, a one-parameter suspend lambda is a Function2 that takes the continuation last,
     * and this cast relies on that.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (body as Function2<Any?, Any?, Any?>)(scope, continuation)
}
