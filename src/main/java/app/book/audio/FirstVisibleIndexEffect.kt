/*
 * A coroutine body that mirrors the list's first visible item scroll offset into a shared int
 * state. Anything that reads lastOffset therefore sees each new offset as the list scrolls.
 */
package app.book.audio

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The book content list's offset tracker (written from its caller, BookContentScreenKt's
 * BookContentList, kind 0): launched once with the list, it keeps [lastOffset] at the list's
 * first visible item's scroll offset, which keys the list's scroll-direction effect so that it
 * runs again as the offset changes.
 */
class FirstVisibleIndexEffect(
    private val listState: LazyListState,
    private val lastOffset: MutableIntState,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits only when the offset read in its block changes, so equal values are
        // not written twice. collect does not return on its own, so the copying lasts until the
        // launching scope is cancelled.
        snapshotFlow { listState.firstVisibleItemScrollOffset }.collect { lastOffset.intValue = it }
    }
}
