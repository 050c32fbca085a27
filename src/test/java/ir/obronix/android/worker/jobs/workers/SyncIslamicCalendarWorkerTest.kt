/*
 * Seeds the calendar version row at 1 and three month-start day numbers, runs
 * SyncIslamicCalendarWorker against the API server, and then reads the table and the stored
 * version back. The expected rows are the seeded ones as the server's later versions changed them,
 * and the version becomes the latest one the server served.
 */
package ir.obronix.android.worker.jobs.workers

import androidx.work.WorkInfo
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.core.database.ObronixDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Islamic calendar sync, run as the program runs it (DelegatingWorker on the graph), stores the month starts changed since the stored version, and that version. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class SyncIslamicCalendarWorkerTest {
    @Test
    fun monthStartsAfterTheStoredVersionAreStored() {
        val server = startApiServer()
        try {
            val db = (RuntimeEnvironment.getApplication() as GraphApp).graph.database.get() as ObronixDatabase
            val sql = db.openHelper.writableDatabase
            // The version row is keyed by the table's name with type calendar, and is read back
            // below through getVersion with ContentType.CALENDAR.
            sql.execSQL("INSERT INTO data_version (data_key, type, version) VALUES (?, ?, ?)", arrayOf<Any>("islamic_date_start_month_jdn", "calendar", 1))
            for (jdn in listOf(2460675, 2460704, 2460734)) sql.execSQL("INSERT INTO islamic_date_start_month_jdn (jdn) VALUES (?)", arrayOf<Any>(jdn))

            assertEquals(WorkInfo.State.SUCCEEDED, runDelegated(SyncIslamicCalendarWorker::class).state)

            // Version 2 removed 2460734; versions 2 and 3 added three months.
            val days = sql.query("SELECT jdn FROM islamic_date_start_month_jdn ORDER BY jdn").use { c -> buildList { while (c.moveToNext()) add(c.getInt(0)) } }
            // Of the three seeded rows, 2460734 is gone, and 2460733, 2460763 and 2460793 are new,
            // giving five rows in order.
            assertEquals(listOf(2460675, 2460704, 2460733, 2460763, 2460793), days)
            assertEquals(3, runBlocking { db.getNoteDao().getVersion(app.content.ContentType.CALENDAR) })
        } finally {
            stopApiServer(server)
        }
    }
}
