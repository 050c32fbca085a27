/*
 * Checks that reciter rows written through AppDatabaseHolder's insert methods come back joined to
 * their book, chapter and timing rows. An in-memory content database is seeded by raw SQL with
 * book 2, chapter 541 in it and content 1 in that chapter, the ids the reciter rows point at. The
 * rows are then read two ways: through the DAO's book query, and through ReciterStore built on
 * EntryStore and the same DAO.
 */
package app.data.dao

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.book.model.BookChapterReciterCrossRef
import app.book.model.BookChapterReciterTimingEntity
import app.book.model.BookReciterCrossRef
import app.book.model.ReciterEntity
import app.content.ItemType
import ir.obronix.android.core.database.ObronixDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.ReciterStore

/** The contents sync's reciter rows, written through the DAO's insert adapters, read back as the reader reads a chapter's reciter. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseHolderTest {
    @Test
    fun syncedRecitersReadBackWithTheirBooksChaptersAndTimings() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ObronixDatabase::class.java).build()
        db.openHelper.writableDatabase.apply {
            // These inserts give values by position, so they follow each table's column order.
            execSQL("INSERT INTO books VALUES (2, 'Quran', '', 1)")
            execSQL("INSERT INTO book_chapters VALUES (541, 2, NULL, 'surah 1', NULL, 1, NULL)")
            execSQL("INSERT INTO book_contents VALUES (1, 541, '', 1)")
        }
        val dao = AppDatabaseHolder(db)
        // Reciter 7 is the id every row below refers to.
        dao.saveReciters(listOf(ReciterEntity(7, "Reciter", "r.png")))
        dao.insertReciterBooks(listOf(BookReciterCrossRef(5, 2, 7, null, ItemType.TAJWID, 1f)))
        dao.insertReciterChapters(listOf(BookChapterReciterCrossRef(9, 541, 7, "a.mp3", 1f)))
        dao.insertReciterTimings(listOf(BookChapterReciterTimingEntity(7, 541, 1, 0.5f, 2.25f)))

        // single() fails unless book 2 has exactly one reciter row.
        val book = dao.getBookRecitersDetails(2).single()
        assertEquals(listOf("Reciter", "r.png", 5, null, ItemType.TAJWID), listOf(book.reciter.reciterName, book.reciter.imageUrl, book.id, book.path, book.type))
        // The !! fails the test if no reciter is found for chapter 541.
        val chapter = ReciterStore(EntryStore(db), dao).chapterReciter(541, null)!!
        assertEquals(listOf(9, "a.mp3"), listOf(chapter.detail.id, chapter.detail.getAudio()))
        // The one timing row for content 1 is read back with its start and end seconds intact.
        val timing = chapter.timings.single() as BookChapterReciterTimingEntity
        assertEquals(listOf(1, 0.5f, 2.25f), listOf(timing.contentId, timing.start, timing.end))
        db.close()
    }
}
