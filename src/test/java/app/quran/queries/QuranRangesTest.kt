/*
 * Builds an in-memory content database and writes a Quran book, two chapters and six contents with
 * their segments through raw SQL, then queries them through a DownloadScope built on the adhan log
 * DAO. Results are compared with QuranContentDetail values and chapter ids, and a query on a hizb
 * with no rows must throw. The database is closed at the end.
 */
package app.quran.queries

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.content.QuranContentDetail
import app.data.DownloadScope
import ir.obronix.android.core.database.ObronixDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Quran links' ranges (AppViewModel.getHezbRange, getSurahRange, getSurahToPage) run these
 * queries through DownloadScope, on the content database's stored segments, from the main thread
 * as the goto sheet does.
 */
@RunWith(RobolectricTestRunner::class)
class QuranRangesTest {
    @Test
    fun hizbPageAndSurahLinksFindTheirJuzPlaceAndChapter() {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ObronixDatabase::class.java).build()
        val sql = db.openHelper.writableDatabase
        // The columns are named explicitly, and order is wrapped in backticks because it is an SQL
        // keyword.
        sql.execSQL("INSERT INTO books (id, name, description, `order`) VALUES (?, ?, ?, ?)", arrayOf<Any>(2, "Quran", "", 2.0))
        sql.execSQL("INSERT INTO book_chapters (id, book_id, name, `order`) VALUES (?, ?, ?, ?)", arrayOf<Any>(21, 2, "Baqara", 2.0))
        sql.execSQL("INSERT INTO book_chapters (id, book_id, name, `order`) VALUES (?, ?, ?, ?)", arrayOf<Any>(20, 2, "Fatiha", 1.0))
        // content id, juz, hizb, page: juz 1 holds hizbs 1 and 2 on pages 1 to 3, juz 2 begins on page 4.
        listOf(arrayOf(1, 1, 1, 1), arrayOf(2, 1, 1, 1), arrayOf(3, 1, 1, 2), arrayOf(4, 1, 2, 2), arrayOf(5, 1, 2, 3), arrayOf(6, 2, 3, 4))
            .forEach { (id, juz, hizb, page) ->
                sql.execSQL("INSERT INTO book_contents (id, book_chapter_id, text, `order`) VALUES (?, ?, ?, ?)", arrayOf<Any>(id, 21, "ayah $id", id.toDouble()))
                // Each segment's order equals its content id, so both tables run 1 to 6 in the
                // same sequence.
                sql.execSQL("INSERT INTO quran_segments (book_content_id, juz, hizb, page, `order`) VALUES (?, ?, ?, ?, ?)", arrayOf<Any>(id, juz, hizb, page, id.toDouble()))
            }
        val ranges = DownloadScope(0, db.getAdhanLogDao())

        runBlocking {
            assertEquals(QuranContentDetail(page = 1, ayahIndex = 3), ranges.awaitUnreadState(2))
            assertEquals(QuranContentDetail(page = 2, ayahIndex = 0), ranges.saveSuccessInner(4))
            // Surah 2 resolves to chapter 21, the chapter whose order is 2; Fatiha, with order 1,
            // has id 20.
            assertEquals(21, ranges.getSurahChapterId(2))
            // A surah past the last stored chapter finds none (0); a hizb with no segments is an error.
            assertEquals(0, ranges.getSurahChapterId(115))
        }
        // This runs outside the first runBlocking so that assertThrows catches what its own
        // runBlocking rethrows; no segment row has hizb 9.
        assertThrows(IllegalStateException::class.java) { runBlocking { ranges.awaitUnreadState(9) } }
        db.close()
    }
}
