/*
 * Writes two plans through the DAO into an in-memory Room database and reads them back once from
 * TelralorRepository's flow to check their order by creation time.
 */
package telralor

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.book.model.TelralorEntity
import app.data.dao.TelralorDao
import app.data.dao.TelralorWriteOperation
import database.BlockingBridge
import ir.obronix.android.core.database.ObronixUserDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tracker lists the stored plans newest first (TelralorRouteTest takes a plan's reading and deletion). */
@RunWith(RobolectricTestRunner::class)
class TelralorRepositoryTest {
    @Test
    fun plansAreListedNewestFirst() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ObronixUserDatabase::class.java).build()
        val dao = TelralorDao(db)
        val repository = TelralorRepository(dao)
        // Only the name and the last argument, createdAt, differ between the plans built here.
        fun plan(name: String, createdAt: Long) = TelralorEntity(0, name, "PAGE", 10, 30, 2, 0, 1_000L, false, false, false,
            false, false, false, 60, 60, 60, 60, 60, 10, 21, 0, 2_000L, true, false, createdAt)
        // Each plan is written in its own operation: Rajab first with createdAt 1, then Shaban
        // with createdAt 2.
        BlockingBridge.performSuspending(db, false, true, TelralorWriteOperation(dao, plan("Rajab", 1L), 1))
        BlockingBridge.performSuspending(db, false, true, TelralorWriteOperation(dao, plan("Shaban", 2L), 1))
        // first() takes the flow's current list once. Shaban, the later plan, must head it even
        // though it was written second.
        assertEquals(listOf("Shaban", "Rajab"), repository.observeKhatms().first().map { it.telralorName })
        // Closing releases the in-memory database along with its data.
        db.close()
    }
}
