/*
 * Checks how BookTranslatorRepository rates each translation of a book by comparing the content
 * database's translation rows with the texts stored in the user database. Three translations of
 * book 5 cover the cases: 7 has no stored text, 8 has equal updated_at and last_update_time (10
 * and 10), and 9 was updated at 20, after its last update time of 10. The first emission of
 * observeBookContents is compared as pairs of translator name and status.
 */
package app.adhan

import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.network.ApiService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A translator's status: none of its contents stored, stored and current, or stored before its last update. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class BookTranslatorRepositoryTest {

    @Test
    fun statusFollowsStoredContentsAndUpdateTimes() {
        val graph = (RuntimeEnvironment.getApplication() as GraphApp).graph
        val db = graph.database.get() as ObronixDatabase
        val users = graph.userDatabase.get() as androidx.room.RoomDatabase
        val repository = BookTranslatorRepository(db, graph.apiService.get() as ApiService, users)
        val rows = runBlocking {
            performSuspending(db, false, true) { c ->
                listOf("INSERT INTO books VALUES (5, 'Book', 'b', 1)", "INSERT INTO book_chapters VALUES (50, 5, NULL, 'One', NULL, 1, NULL)",
                    "INSERT INTO book_contents VALUES (500, 50, 'Text', 1)",
                    "INSERT INTO book_translations (id, book_id, translator, `order`, updated_at, last_update_time) VALUES (7, 5, 'Absent', 3, 10, 0)",
                    "INSERT INTO book_translations (id, book_id, translator, `order`, updated_at, last_update_time) VALUES (8, 5, 'Current', 1, 10, 10)",
                    "INSERT INTO book_translations (id, book_id, translator, `order`, updated_at, last_update_time) VALUES (9, 5, 'Stale', 2, 20, 10)").forEach { c.execSQL(it) }
            }
            // The downloaded texts stand in the user database.
            performSuspending(users, false, true) { c ->
                listOf("INSERT INTO book_translation_contents (book_translation_id, book_content_id, text) VALUES (8, 500, 'a')",
                    "INSERT INTO book_translation_contents (book_translation_id, book_content_id, text) VALUES (9, 500, 'b')").forEach { c.execSQL(it) }
            }
            // first() takes one snapshot after both inserts, so the flow's later emissions are not
            // checked.
            repository.observeBookContents(5).first()
        }
        // The expected order Current, Stale, Absent follows the order column (1, 2, 3), not the
        // ids or the order of insertion.
        assertEquals(listOf("Current" to BookTranslatorRepository.Status.Downloaded, "Stale" to BookTranslatorRepository.Status.UpdateAvailable,
            "Absent" to BookTranslatorRepository.Status.NotDownloaded), rows.map { (t, s) -> t.persianTranslator to s })
        // translatorName reads translation 9's translator column, which exists only in the content
        // database.
        assertEquals("Stale", runBlocking { repository.translatorName(9) })
    }
}
