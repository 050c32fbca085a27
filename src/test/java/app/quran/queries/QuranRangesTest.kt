package app.quran.queries

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.book.model.QuranContentDetailEntity
import app.content.QuranContentDetail
import app.data.dao.DatabaseQueryFunction
import app.selection.SelectionHandles
import ir.obronix.android.core.database.ObronixDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Quran links' ranges (AppViewModel.getHezbRange, getSurahRange, getSurahToPage) run these
 * queries, the way DownloadScope runs them, on the content database's stored segments.
 */
@RunWith(RobolectricTestRunner::class)
class QuranRangesTest {
    @Test
    fun hizbPageAndSurahLinksFindTheirJuzPlaceAndChapter() {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ObronixDatabase::class.java)
            .allowMainThreadQueries().build()
        val sql = db.openHelper.writableDatabase
        sql.execSQL("INSERT INTO books (id, name, description, `order`) VALUES (?, ?, ?, ?)", arrayOf<Any>(2, "Quran", "", 2.0))
        sql.execSQL("INSERT INTO book_chapters (id, book_id, name, `order`) VALUES (?, ?, ?, ?)", arrayOf<Any>(21, 2, "Baqara", 2.0))
        sql.execSQL("INSERT INTO book_chapters (id, book_id, name, `order`) VALUES (?, ?, ?, ?)", arrayOf<Any>(20, 2, "Fatiha", 1.0))
        // content id, juz, hizb, page: juz 1 holds hizbs 1 and 2 on pages 1 to 3, juz 2 begins on page 4.
        listOf(arrayOf(1, 1, 1, 1), arrayOf(2, 1, 1, 1), arrayOf(3, 1, 1, 2), arrayOf(4, 1, 2, 2), arrayOf(5, 1, 2, 3), arrayOf(6, 2, 3, 4))
            .forEach { (id, juz, hizb, page) ->
                sql.execSQL("INSERT INTO book_contents (id, book_chapter_id, text, `order`) VALUES (?, ?, ?, ?)", arrayOf<Any>(id, 21, "ayah $id", id.toDouble()))
                sql.execSQL("INSERT INTO quran_segments (book_content_id, juz, hizb, page, `order`) VALUES (?, ?, ?, ?, ?)", arrayOf<Any>(id, juz, hizb, page, id.toDouble()))
            }
        fun range(query: (Any?) -> Any?) =
            SelectionHandles.toTranslationValue(m8.i_2.p(db, true, false, query) as QuranContentDetailEntity)

        assertEquals(QuranContentDetail(page = 1, ayahIndex = 3), range(QuranQueries(2, 26)))
        assertEquals(QuranContentDetail(page = 2, ayahIndex = 0), range(DatabaseQueryFunction(4, 3)))
        assertEquals(21, m8.i_2.p(db, true, false, DatabaseQueryFunction(2 - 1, 4)))
        // A surah past the last stored chapter finds none (0); a hizb with no segments is an error.
        assertEquals(0, m8.i_2.p(db, true, false, DatabaseQueryFunction(115 - 1, 4)))
        assertThrows(IllegalStateException::class.java) { range(QuranQueries(9, 26)) }
        db.close()
    }
}
