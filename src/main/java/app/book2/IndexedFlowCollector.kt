package app.book2

import app.content.BookChapter
import app.content.BookChapterReciterWithTimings
import app.content.ContentStates
import app.core.util.ArabicDateProvider
import app.data.dao.BookQuery
import app.data.dao.UserBookDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import persistence.QueryFlows
import playback.DownloadScope
import kotlin.coroutines.Continuation

/**
 * The reader's flows that follow one value of another flow (flatMapLatest), chosen by [kind]:
 * 0 takes the chapter to whether the user marked it a favourite (the user database's
 * favorite_book_chapter row, read again when that table changes); 1 takes the chapter's reciter
 * to where its audio file stands (ChapterAvailability over the file's folder, the download queue
 * and the download job's status; not downloaded when the chapter has no reciter).
 */
class IndexedFlowCollector(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val viewModel: BookReaderViewModel,
    private val kind: Int,
) : suspend (Any?) -> Flow<Any?> {
    override suspend fun invoke(value: Any?): Flow<Any?> = when (kind) {
        0 -> {
            val chapter = value as BookChapter
            val favorites = (viewModel.dateProvider.owner as UserBookDao).database
            QueryFlows.create(favorites, arrayOf("favorite_book_chapter"), BookQuery(chapter.bookId, chapter.id, 9)).map { it != null }
        }
        else -> {
            val reciter = value as BookChapterReciterWithTimings?
            if (reciter == null) {
                flowOf(ContentStates.third)
            } else {
                val path = DownloadScope.relativePath(reciter.detail.getAudio())
                val scope = viewModel.downloadScope
                val availability = ChapterAvailability(reciter, viewModel, path)
                combine(scope.observeFolder(path), scope.queue(), scope.status()) { files, queue, status -> availability(files, queue, status) }
            }
        }
    }
}

/** The reader's combine of the book with the chosen translator's id (kind 3): the pair of the two, which the translator's name is read for. */
class CombineTransform(private val kind: Int, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(book: Any?, translatorId: Any?): Any? = Pair(book, translatorId)
}
