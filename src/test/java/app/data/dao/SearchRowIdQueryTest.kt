package app.data.dao

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import database.BlockingBridge
import ir.obronix.android.core.database.ObronixUserDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The book search finds the stored chapters and contents of one book by their words. */
@RunWith(RobolectricTestRunner::class)
class SearchRowIdQueryTest {
    @Test
    fun aSearchFindsTheBooksStoredChaptersAndContents() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ObronixUserDatabase::class.java)
            .allowMainThreadQueries().build()
        val sql = db.openHelper.writableDatabase
        listOf(arrayOf<Any>(1, 7, "Patience and prayer"), arrayOf<Any>(2, 7, "Charity"), arrayOf<Any>(3, 8, "Prayer times"))
            .forEach { sql.execSQL("INSERT INTO search_book_chapters (rowid, book_id, name, `order`) VALUES (?, ?, ?, 1)", it) }
        sql.execSQL("INSERT INTO searchable_book_contents (rowid, book_chapter_id, text, `order`) VALUES (10, 2, 'give in secret', 1)")
        sql.execSQL("INSERT INTO searchable_book_contents (rowid, book_chapter_id, text, `order`) VALUES (11, 3, 'give at dawn', 1)")
        suspend fun search(mode: Int, words: String, offset: Int = 0) =
            BlockingBridge.performSuspending(db, true, false, SearchRowIdQuery(7, 10, offset, mode, words))

        assertEquals(listOf(1), search(0, "prayer"))
        assertEquals(listOf(10), search(1, "give"))
        assertEquals(emptyList<Int>(), search(0, "prayer", offset = 1))
        db.close()
    }
}
