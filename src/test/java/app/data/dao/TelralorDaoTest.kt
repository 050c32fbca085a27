/*
 * Exercises TelralorDao through BlockingBridge on an in-memory user database. A plan is inserted,
 * its progress is set twice, and then it is written again under its new id with a new name. Each
 * step is checked with a raw query on the telralor table, so the test sees what was stored, not
 * what the DAO returns.
 */
package app.data.dao

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.book.model.TelralorEntity
import database.BlockingBridge
import ir.obronix.android.core.database.ObronixUserDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tracker stores a reading plan, records the reading done on it and rewrites it, in the user database. */
@RunWith(RobolectricTestRunner::class)
class TelralorDaoTest {
    @Test
    fun aStoredPlanRecordsItsReadingUpToItsLastPage() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ObronixUserDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = TelralorDao(db)
        // The plan starts with id 0, so the insert below gives it a new row id. Its 41 is the last
        // page that later progress is capped at.
        val plan = TelralorEntity(0, "Ramadan", "JUZ", 1, 2, 1, 0, 1_000L, false, false, false, false, false, false,
            60, 60, 60, 60, 60, 1, 41, 0, 2_000L, true, false, 3_000L)
        // Reads the row with the given id as a pair of current_progress and name.
        fun progress(id: Long) = db.openHelper.readableDatabase
            .query("SELECT current_progress, name FROM telralor WHERE id = ?", arrayOf<Any>(id))
            .use { it.moveToFirst(); it.getInt(0) to it.getString(1) }

        // The insert's result is the new row's id, which every later step uses.
        val id = BlockingBridge.performSuspending(db, false, true, TelralorWriteOperation(dao, plan, 1)) as Long
        BlockingBridge.performSuspending(db, false, true, TelralorProgressUpdater(12, 1, id))
        assertEquals(12 to "Ramadan", progress(id))
        // Reading past the plan's 41 pages records its last page.
        BlockingBridge.performSuspending(db, false, true, TelralorProgressUpdater(700, 1, id))
        assertEquals(41 to "Ramadan", progress(id))
        // Writing the plan again under its stored id replaces the row. The name becomes Shawwal
        // and the progress reads 0.
        BlockingBridge.performSuspending(db, false, true, TelralorWriteOperation(dao, plan.copy(id = id, name = "Shawwal"), 0))
        assertEquals(0 to "Shawwal", progress(id))
        db.close()
    }
}
