/*
 * Seeds two reading plans into the user database, runs the reminder scheduler once through
 * WorkManager, and reads the posted notifications from Robolectric's NotificationManager shadow.
 * Both plans' times are offsets from today's Dhuhr at the stored place, by the stored method. This
 * lets the test hold at whatever clock time it runs.
 */
package ir.obronix.android.common

import ir.obronix.android.worker.jobs.workers.runWorkAtOnce
import android.app.NotificationManager
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.room.RoomDatabase
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.book.model.TelralorEntity
import app.content.AdhanType
import app.content.Coordinate
import app.data.dao.TelralorDao
import app.data.dao.TelralorWriteOperation
import app.sync.AdhanTimeProvider
import database.BlockingBridge
import ir.obronix.android.GraphApp
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telralor.TelralorReminderScheduler

/** The app's periodic reminder run, on the graph, posts the reminder of a plan whose time has just come and not the others'. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class TelralorReminderSchedulerWorkerTest {
    @Test
    fun aDueReminderIsPosted() {
        val app = RuntimeEnvironment.getApplication() as GraphApp
        val settings = app.graph.provideRequestFactory()
        // The minutes after today's Dhuhr that put the reminder one minute ago; a plan an hour off stays silent.
        val minutes = runBlocking {
            val place = settings.locationSettings.first()
            val dhuhr = AdhanTimeProvider().calculateTimes(Coordinate(place.latitude, place.longitude), Calendar.getInstance(), settings.flag.first().method)[AdhanType.Dhuhr.ordinal]
            val now = Calendar.getInstance()
            (now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)) - (dhuhr.hour * 60 + dhuhr.minute) - 1
        }
        val db = app.graph.userDatabase.get() as RoomDatabase
        val dao = TelralorDao(db)
        // The two plans differ only in their name and their offset from Dhuhr.
        fun plan(name: String, dhuhrMinutes: Int) = TelralorEntity(0, name, "PAGE", 10, 30, 2, 0, 1_000L, true, false, true,
            false, false, false, 0, dhuhrMinutes, 0, 0, 0, 10, 21, 0, 2_000L, true, false, 1L)
        runBlocking {
            // Each plan is stored through the DAO's write operation inside a write transaction.
            BlockingBridge.performSuspending(db, false, true, TelralorWriteOperation(dao, plan("Rajab", minutes), 1))
            BlockingBridge.performSuspending(db, false, true, TelralorWriteOperation(dao, plan("Shaban", minutes - 60), 1))
        }

        runWorkAtOnce()
        val request = TelralorReminderScheduler.create()
        val workManager = WorkManager.getInstance(app)
        // The loop below ends only when the request is back in ENQUEUED with its next schedule at
        // least a minute after this time, which the test takes as proof that one run has finished.
        val enqueuedAt = System.currentTimeMillis()
        workManager.enqueue(request)
        val deadline = System.currentTimeMillis() + 30_000
        var info: WorkInfo?
        do {
            check(System.currentTimeMillis() < deadline) { "the worker did not run" }
            // Each pass idles the main looper and sleeps 20 ms, so the worker's main-thread work
            // can proceed; the deadline caps the whole wait at 30 seconds.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            info = workManager.getWorkInfoById(request.id).get()
        // Once run, the periodic work waits for its next period.
        } while (info == null || info.state != WorkInfo.State.ENQUEUED || info.nextScheduleTimeMillis < enqueuedAt + 60_000)

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // Only the plan that fell due a minute ago posts; the title extra shows which plan it was.
        assertEquals(listOf("Rajab"), posted.map { it.extras.getString(NotificationCompat.EXTRA_TITLE) })
    }
}
