/*
 * Builds an in-memory ObronixDatabase and fills it with a minimal Quran and a second book. It then
 * calls the repositories the audio service reads: chapters, chapter parts, juz and hizb parts, the
 * juz list and reciters. Each repository is built directly over a DAO of the same database, so all
 * of them see the rows inserted at the start. The database is closed at the end.
 */
package data

import androidx.room.Room
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import app.adhan.BookReciterRepositoryImpl
import app.content.BookChapter
import app.content.QuranSurah
import ir.obronix.android.core.database.ObronixDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.AudioPart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The audio service's data sources read the content database as the service needs it. */
@RunWith(RobolectricTestRunner::class)
class ContentAudioRepositoriesTest {
    @Test
    fun surahJuzAndReciterComeFromTheContentTables() = runBlocking {
        // The database is in memory, so nothing persists beyond this test.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ObronixDatabase::class.java).build()
        // The Quran (book 2): surah 2 (chapter 542) has two verses, surah 3 (543) one, juz 1 spans
        // them; book 3 has one chapter; book_reciter row 5 reads book 2 with reciter 7 at r7.
        val rows = listOf(
            "INSERT INTO books VALUES (2, 'Quran', '', 1)", "INSERT INTO books VALUES (3, 'Prayers', '', 2)",
            "INSERT INTO book_chapters VALUES (542, 2, NULL, 'surah 2', NULL, 2, NULL)", "INSERT INTO book_chapters VALUES (543, 2, NULL, 'surah 3', NULL, 3, NULL)",
            "INSERT INTO book_chapters VALUES (900, 3, NULL, 'chapter', NULL, 1, 7)",
            "INSERT INTO book_contents VALUES (2, 542, '', 2)", "INSERT INTO book_contents VALUES (3, 542, '', 3)", "INSERT INTO book_contents VALUES (4, 543, '', 4)",
            "INSERT INTO quran_segments VALUES (2, 1, 1, 1, 2)", "INSERT INTO quran_segments VALUES (3, 1, 2, 1, 3)", "INSERT INTO quran_segments VALUES (4, 1, 2, 1, 4)",
            "INSERT INTO reciters VALUES (7, 'Reciter', '')", "INSERT INTO book_reciter VALUES (5, 2, 7, 'r7', 'TARTEEL', 1)",
        )
        // All rows go in within one transaction, before any repository is queried.
        performSuspending(db, false, true) { c -> rows.forEach { c.execSQL(it) } }

        // Chapter 542 belongs to book 2 and comes back as a QuranSurah. Its two book_contents rows
        // give a verseCount of 2.
        val surah = BookChapterRepositoryImpl(db.reminderDao).getChapter(542) as QuranSurah
        assertEquals(2, surah.verseCount)
        // Chapter 900 is in book 3, so it comes back as a plain BookChapter.
        assertTrue(BookChapterRepositoryImpl(db.reminderDao).getChapter(900) is BookChapter)
        // The parts are numbered 1 and 2, while the chapter's content ids are 2 and 3.
        assertEquals(listOf(AudioPart(1, 542), AudioPart(2, 542)), BookContentRepositoryImpl(db.reminderDao).getChapterParts(542))
        val juz = JuzRepositoryImpl(db.logDao, app.data.DownloadScope(0, db.getAdhanLogDao()))
        // All three segment rows carry 1 in their second column, so juz 1 returns every part, with
        // surah 2's parts before surah 3's.
        assertEquals(listOf(AudioPart(1, 542), AudioPart(2, 542), AudioPart(1, 543)), juz.getJuzParts(1))
        // Hizb 2 starts mid-surah: its first verse is surah 2's second.
        assertEquals(listOf(AudioPart(2, 542), AudioPart(1, 543)), juz.getHizbParts(2))
        // The juz list holds the juz that the segments name.
        assertEquals(listOf(1), juz.fetchAudioItems().map { it.id })

        val reciters = BookReciterRepositoryImpl(db.bookmarkDao)
        assertEquals("r7", reciters.getReciter(5)!!.path)
        // There is no book_reciter row 6, so getReciter returns null.
        assertNull(reciters.getReciter(6))
        // Chapter 543 is in book 2, which book_reciter row 5 ties to reciter 7.
        assertEquals(7, reciters.observeChapterReciter(543).first()!!.reciter.id)
        db.close()
    }
}
