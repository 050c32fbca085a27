/*
 * Maps nullable chapter rows from a database flow into BookChapter values, skipping nulls.
 */
package repository

import app.book.model.BookChapterEntity
import app.content.BookChapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow over the chapter rows that [upstream] emits, chosen by [kind]: 2 passes each chapter on
 * as a BookChapter (a chapter the reader opens holds contents, so it is not taken as a parent);
 * a missing chapter (null) is not passed on.
 */
class ChapterFlowMapper(private val upstream: Flow<*>, private val kind: Int) : Flow<BookChapter> {
    override suspend fun collect(collector: FlowCollector<BookChapter>) {
        // The row is cast whatever kind says, so an upstream value that is not a chapter entity
        // throws ClassCastException.
        upstream.collect { row ->
            val chapter = row as BookChapterEntity? ?: return@collect
            // The fifth argument is always false. The parent id and the start content id are
            // passed on as they are, even when null.
            collector.emit(BookChapter(chapter.id, chapter.bookId, chapter.name, chapter.order, false, chapter.parentChapterId, chapter.startContentId))
        }
    }
}
