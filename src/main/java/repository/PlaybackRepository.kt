package repository

import androidx.room.util.performSuspending
import app.book.model.BookContentWithTranslation
import app.content.BookChapter
import app.content.BookContentAndBookChapter
import app.content.QuranSurah
import app.data.dao.BookDao
import app.data.dao.BookQuery
import model.PlaybackItem

/** The contents of the content database's books: with a translator's text, or with their chapters. */
class PlaybackRepository(private val bookDao: BookDao) {
    /** The chapter's contents in their order, each with the text of [translatorId] (-1: none). */
    @Suppress("UNCHECKED_CAST")
    suspend fun syncBookTranslations(chapterId: Int, translatorId: Int): List<BookContentWithTranslation> =
        performSuspending(bookDao.database, true, false) { BookQuery(chapterId, translatorId, 2)(it) } as List<BookContentWithTranslation>

    /** The content with the text of [translatorId]. */
    suspend fun findPlaybackItem(contentId: Int, translatorId: Int): PlaybackItem {
        val row = performSuspending(bookDao.database, true, false) { BookQuery(contentId, translatorId, 1)(it) } as BookContentWithTranslation
        return PlaybackItem(row.id, row.text, row.translatedText)
    }

    /** The contents with these ids, each with its chapter (a surah's as a chapter of the Quran), in the ids' order; a missing one is left out. */
    suspend fun loadAll(ids: List<*>): List<BookContentAndBookChapter> = ids.mapNotNull { id ->
        val content = bookDao.getContent(id as Int) ?: return@mapNotNull null
        val chapter = when (val item = bookDao.getChapter(content.chapterId)) {
            is QuranSurah -> BookChapter(item.id, item.bookId, item.name, item.index, false, null, null)
            is BookChapter -> item
            else -> return@mapNotNull null
        }
        BookContentAndBookChapter(content, chapter)
    }
}
