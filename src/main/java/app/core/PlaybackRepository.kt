package app.core

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.book.model.BookContentWithTranslation
import app.book.model.BookContentWithTranslationAndSegments
import app.content.ContentRef
import app.content.IndexedItem
import app.content.QuranHizb
import app.content.QuranJuz
import app.content.QuranVerse
import app.content.TranslatedVerse
import app.data.dao.BookDao
import app.data.dao.BookQuery

/**
 * The contents that the book content screen shows, from the content database, each with the
 * chosen translator's text: a chapter's, or a juz's or hizb's verses by their Quran segments.
 * The translations are read through the content database's ATTACH of the user database, so that
 * one is opened first.
 */
class PlaybackRepository(private val bookDao: BookDao, private val userDatabase: RoomDatabase) {

    /** The contents of chapter [chapterId] in their order, the n-th numbered n. */
    suspend fun getContents(chapterId: Int, translatorId: Int): List<ContentRef> {
        performSuspending(userDatabase, true, false) { }
        @Suppress("UNCHECKED_CAST")
        val rows = performSuspending(bookDao.database, true, false) { BookQuery(chapterId, translatorId, 2)(it) } as List<BookContentWithTranslation>
        return rows.mapIndexed { index, row -> TranslatedVerse(row.id, index + 1, index, row.text, row.translatedText) }
    }

    /** The verses of a juz or a hizb (BookQuery kinds 13 and 12), else of the surah's chapter. */
    suspend fun getQuranContents(item: IndexedItem, translatorId: Int): List<ContentRef> {
        val kind = when (item) {
            is QuranJuz -> 13
            is QuranHizb -> 12
            else -> return getContents(item.id, translatorId)
        }
        performSuspending(userDatabase, true, false) { }
        @Suppress("UNCHECKED_CAST")
        val rows = performSuspending(bookDao.database, true, false) { BookQuery(item.id, translatorId, kind)(it) } as List<BookContentWithTranslationAndSegments>
        return rows.mapIndexed { index, row -> QuranVerse(row.id, row.order.toInt(), index, row.text, row.translatedText, row.juz, row.hizb, row.page) }
    }
}
