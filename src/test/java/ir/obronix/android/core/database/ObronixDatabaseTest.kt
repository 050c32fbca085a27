package ir.obronix.android.core.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.book.model.BookChapterWithChildrenSize
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The content database opens on its _Impl schema, and its chapter DAO reads stored rows back. */
@RunWith(RobolectricTestRunner::class)
class ObronixDatabaseTest {
    @Test
    fun storedChaptersComeBackWithTheirChildrenCount() {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ObronixDatabase::class.java)
            .allowMainThreadQueries().build()
        val sql = db.openHelper.writableDatabase
        sql.execSQL("INSERT INTO books (id, name, description, `order`) VALUES (?, ?, ?, ?)", arrayOf<Any>(1, "Book", "", 1.0))
        sql.execSQL("INSERT INTO book_chapters (id, book_id, parent_chapter_id, name, `order`) VALUES (?, ?, ?, ?, ?)", arrayOf<Any?>(10, 1, null, "Root", 1.0))
        sql.execSQL("INSERT INTO book_chapters (id, book_id, parent_chapter_id, name, `order`) VALUES (?, ?, ?, ?, ?)", arrayOf<Any?>(11, 1, 10, "Child", 2.0))

        @Suppress("UNCHECKED_CAST")
        val rows = runBlocking { db.getQuranDao().getChaptersByIds(listOf(11, 10)) } as List<BookChapterWithChildrenSize>

        assertEquals(listOf("Root" to 1, "Child" to 0), rows.map { it.chapter.name to it.childrenSize })
        db.close()
    }
}
