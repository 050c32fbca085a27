/*
 * Two coroutine lambdas for the reader's flows. One turns a value into a new flow, chosen by kind.
 * The other pairs the two values it is given.
 */
package app.book2

import app.content.BookChapter
import app.content.BookChapterReciterWithTimings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.Continuation

/**
 * The reader's flows that follow one value of another flow (flatMapLatest), chosen by [kind]:
 * 0 takes the chapter to whether the user marked it a favourite (syncBookChapter); 1 takes the
 * chapter's reciter to where its audio file stands (syncChapterAudio).
 */
class IndexedFlowCollector(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val viewModel: BookReaderViewModel,
    private val kind: Int,
) : suspend (Any?) -> Flow<Any?> {
    override suspend fun invoke(value: Any?): Flow<Any?> = when (kind) {
        // The flows are cold, so syncBookChapter or syncChapterAudio runs only when the returned
        // flow is collected, once for each collector. Kind 0 needs a non-null BookChapter; every
        // other kind takes a reciter row that may be null.
        0 -> flow { syncBookChapter(this, value as BookChapter, viewModel) }
        else -> flow { syncChapterAudio(this, value as BookChapterReciterWithTimings?, viewModel) }
    }
}

/** The reader's combine of the book with the chosen translator's id (kind 3): the pair of the two, which the translator's name is read for. */
class CombineTransform(private val kind: Int, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (Any?, Any?) -> Any? {
    /**
     * The pair keeps the book first and the translator id second, whatever kind was given.
     */
    override suspend fun invoke(book: Any?, translatorId: Any?): Any? = Pair(book, translatorId)
}
