package ir.obronix.android.worker.jobs.workers

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import app.adhan.IslamicCalendarRepository
import ir.obronix.android.core.database.ObronixDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Islamic calendar sync stores the month starts changed since the stored version, and that version. */
@RunWith(RobolectricTestRunner::class)
class SyncIslamicCalendarWorkerTest {
    @get:Rule val folder = TemporaryFolder()
    private val server = startApiServer()
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ObronixDatabase::class.java).build()

    @After
    fun stop() {
        db.close()
        stopApiServer(server)
    }

    @Test
    fun monthStartsAfterTheStoredVersionAreStored() {
        val sql = db.openHelper.writableDatabase
        sql.execSQL("INSERT INTO data_version (data_key, type, version) VALUES (?, ?, ?)", arrayOf<Any>("islamic_date_start_month_jdn", "calendar", 1))
        for (jdn in listOf(2460675, 2460704, 2460734)) sql.execSQL("INSERT INTO islamic_date_start_month_jdn (jdn) VALUES (?)", arrayOf<Any>(jdn))
        val repository = IslamicCalendarRepository(apiService(settingsStore(folder.root)), db.getBookDao(), db.getNoteDao())

        val info = runThroughWorkManager(SyncIslamicCalendarWorker::class.java) { context, params ->
            SyncIslamicCalendarWorker(context, params, repository, Dispatchers.IO)
        }

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        // Version 2 removed 2460734; versions 2 and 3 added three months.
        assertEquals(listOf(2460675, 2460704, 2460733, 2460763, 2460793), runBlocking { repository.syncDays() }.toList())
        assertEquals(3, runBlocking { db.getNoteDao().getVersion(app.content.ContentType.CALENDAR) })
    }
}
