/*
 * Reads book contents from the content database through BookDao's Room database, using BookQuery
 * kinds run inside performSuspending. Before any translated query, an empty read on the user
 * database makes sure that database is open. Single contents and content lists are then numbered
 * from each row's index.
 */
package repository

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.book.model.BookContentWithTranslation
import app.book.model.BookContentWithTranslationAndSegments
import app.content.BookChapter
import app.content.BookContentAndBookChapter
import app.content.ContentRef
import app.content.IndexedItem
import app.content.QuranHizb
import app.content.QuranJuz
import app.content.QuranSurah
import app.content.QuranVerse
import app.content.TranslatedVerse
import app.data.dao.BookDao
import app.data.dao.BookQuery
import model.PlaybackItem

/**
 * The contents of the content database's books: with a translator's text, or with their chapters;
 * for the book content screen a chapter's, or a juz's or hizb's verses by their Quran segments.
 * The translations are read through the content database's ATTACH of the user database, so that
 * one is opened first (a file that Room has not created yet holds no tables to join).
 */
class PlaybackRepository(private val bookDao: BookDao, private val userDatabase: RoomDatabase) {
    /** The chapter's contents in their order, each with the text of [translatorId] (-1: none). */
    @Suppress("UNCHECKED_CAST")
    suspend fun syncBookTranslations(chapterId: Int, translatorId: Int): List<BookContentWithTranslation> {
        // The empty block exists only so that Room opens the user database, and its tables exist,
        // before the content query joins it.
        performSuspending(userDatabase, true, false) { }
        // Kind 2 returns the chapter's rows, and the unchecked cast assumes a list of
        // BookContentWithTranslation.
        return performSuspending(bookDao.database, true, false) { BookQuery(chapterId, translatorId, 2)(it) } as List<BookContentWithTranslation>
    }

    /** The content with the text of [translatorId]. */
    suspend fun findPlaybackItem(contentId: Int, translatorId: Int): PlaybackItem {
        performSuspending(userDatabase, true, false) { }
        val row = performSuspending(bookDao.database, true, false) { BookQuery(contentId, translatorId, 1)(it) } as BookContentWithTranslation
        // The !! throws when the content has no row. An index of 4 gives 5 for both numbered
        // fields below.
        val index = bookDao.getContent(contentId)!!.index
        return PlaybackItem(row.id, index + 1, index + 1, row.text, row.translatedText)
    }

    /** The contents with these ids, each with its chapter (a surah's as a chapter of the Quran), in the ids' order; a missing one is left out. */
    suspend fun loadAll(ids: List<*>): List<BookContentAndBookChapter> = ids.mapNotNull { id ->
        val content = bookDao.getContent(id as Int) ?: return@mapNotNull null
        // A surah becomes a chapter with no parent and no start content, using its index as its
        // order. Any other chapter type drops the content.
        val chapter = when (val item = bookDao.getChapter(content.chapterId)) {
            is QuranSurah -> BookChapter(item.id, item.bookId, item.name, item.index, false, null, null)
            is BookChapter -> item
            else -> return@mapNotNull null
        }
        BookContentAndBookChapter(content, chapter)
    }

    /** The contents of chapter [chapterId] in their order, the n-th numbered n. */
    suspend fun getContents(chapterId: Int, translatorId: Int): List<ContentRef> =
        syncBookTranslations(chapterId, translatorId).mapIndexed { index, row -> TranslatedVerse(row.id, index + 1, index, row.text, row.translatedText) }

    /** The verses of a juz or a hizb (BookQuery kinds 13 and 12), else of the surah's chapter. */
    suspend fun getQuranContents(item: IndexedItem, translatorId: Int): List<ContentRef> {
        // A juz runs kind 13 and a hizb kind 12; any other item is read as the chapter with the
        // item's id.
        val kind = when (item) {
            is QuranJuz -> 13
            is QuranHizb -> 12
            else -> return getContents(item.id, translatorId)
        }
        // As in syncBookTranslations, the user database is opened before the joined read.
        performSuspending(userDatabase, true, false) { }
        @Suppress("UNCHECKED_CAST")
        val rows = performSuspending(bookDao.database, true, false) { BookQuery(item.id, translatorId, kind)(it) } as List<BookContentWithTranslationAndSegments>
        // The verse number comes from the row's order, while the position is the row's place in
        // this result; for the third row, position is 2.
        return rows.mapIndexed { index, row -> QuranVerse(row.id, row.order.toInt(), index, row.text, row.translatedText, row.juz, row.hizb, row.page) }
    }
}
