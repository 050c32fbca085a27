/*
 * Provides the two reader flows that feed a collector. syncBookChapter builds a query flow over
 * the favorite_book_chapter table for the chapter's book and id, and collects it through
 * MappingFlow. syncChapterAudio resolves the chapter's audio name to a local file. It then
 * combines that file's folder, the download queue, the download status and ChapterAvailability
 * into one flow. When there is no audio name or no parent folder, it emits AudioFileState.Missing
 * through ReciterFlow instead.
 */
package app.book2

import app.book.MappingFlow
import app.content.AudioFileState
import app.content.BookChapter
import app.content.BookChapterReciterWithTimings
import app.data.dao.BookQuery
import app.data.lists.ReciterFlow
import persistence.QueryFlows
import app.data.dao.UserBookDao
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import java.io.File

internal suspend fun syncBookChapter(
    collector: FlowCollector<*>,
    chapter: BookChapter,
    viewModel: BookReaderViewModel,
) {
    // The owner is cast to UserBookDao to reach its database, so any other owner type throws
    // ClassCastException here.
    val flow = QueryFlows.create((viewModel.dateProvider.owner as UserBookDao).database, arrayOf("favorite_book_chapter"), BookQuery(chapter.bookId, chapter.id, 9))
    flow.collect(MappingFlow(collector, 12))

}

internal suspend fun syncChapterAudio(
    collector: FlowCollector<Any?>,
    chapter: BookChapterReciterWithTimings?,
    viewModel: BookReaderViewModel,
) {
    val repository = viewModel.downloadScope
    // Path of the audio file relative to the local storage root
    val id = chapter?.detail?.getAudio()?.let { name -> name.substringAfter("https://media.example/storage", name) }
    // A missing chapter, detail or audio name gives a null id, and the audio counts as missing.
    val it = if (id == null) {
        ReciterFlow(5, AudioFileState.Missing)
    } else {
        // The result emits whenever any of the four flows emits, but only after each has emitted
        // once.
        File(repository.rootDir, id).parentFile?.let { parent ->
            combine(
                repository.observeDirectory(parent),
                repository.queue(),
                repository.status(),
                ChapterAvailability(chapter, viewModel, id),
            )
        } ?: ReciterFlow(5, AudioFileState.Missing)
    }
    collector.emitAll(it)

}
