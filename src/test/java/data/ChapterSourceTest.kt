package data

import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import app.content.BookChapter
import ir.obronix.android.GraphApp
import ir.obronix.android.core.database.ObronixDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The book chapters screen's source, as the graph gives it: a stored book's chapters, level by level, in order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class ChapterSourceTest {
    @Test
    fun aStoredBooksChaptersListByParentInOrder() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        val rows = listOf(
            "INSERT INTO books VALUES (5, 'Book', '', 1)",
            "INSERT INTO book_chapters VALUES (11, 5, NULL, 'second', NULL, 2, NULL)",
            "INSERT INTO book_chapters VALUES (10, 5, NULL, 'first', NULL, 1, NULL)",
            "INSERT INTO book_chapters VALUES (12, 5, 10, 'inside first', NULL, 1, 7)",
        )
        performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c -> rows.forEach { c.execSQL(it) } }
        val source = app.graph.chapterSource()

        val roots = source.getChapters(5, null).map { it as BookChapter }
        assertEquals(listOf("first" to true, "second" to false), roots.map { it.name to it.hasChildren })
        assertEquals(listOf(BookChapter(12, 5, "inside first", 1f, false, 10, 7)), source.getChapters(5, 10))
    }
}
