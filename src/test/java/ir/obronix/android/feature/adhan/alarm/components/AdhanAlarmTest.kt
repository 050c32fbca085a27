package ir.obronix.android.feature.adhan.alarm.components

import android.app.AlarmManager
import adhan.alarm.tasks.AdhanAlarmBinder
import android.content.ComponentName
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.adhan.alarm.AdhanAlarmReceiver
import app.adhan.alarm2.AdhanAlarmViewModel
import ir.obronix.android.feature.adhan.alarm.AdhanAlarmActivity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.WorkerParameters
import ir.obronix.android.core.datastore.model.DataStoreAdhanAlarmStatus
import kotlinx.coroutines.flow.first
import app.content.AdhanLog
import app.content.AdhanType
import app.content.CalculationMethod
import app.content.Coordinate
import app.sync.AdhanTimeProvider
import ir.obronix.android.common.AdhanAlarmSchedulerWorker
import java.io.File
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
@Config(application = AlarmTestApp::class)
class AdhanAlarmTest {
    private val app: AlarmTestApp = ApplicationProvider.getApplicationContext()
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    private val zone = TimeZone.getDefault()

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    @Test
    fun scheduledAdhanFiresAndStartsTheService() {
        // A place whose Dhuhr falls five minutes from now, so the alarm fires within its window.
        val target = (System.currentTimeMillis() + 5 * 60_000L) % 86_400_000L / 3_600_000.0
        var longitude = 0.0
        repeat(4) {
            val dhuhr = AdhanTimeProvider().calculateTimes(Coordinate(30.0, longitude), Calendar.getInstance(), CalculationMethod.Tehran)[AdhanType.Dhuhr.ordinal].time
            longitude = ((longitude + (dhuhr - target) * 15 + 540) % 360) - 180
        }
        app.setPlace(Coordinate(30.0, longitude))

        runBlocking { worker().scheduleAlarms(app) }

        val scheduled = alarms.scheduledAlarms
        assertEquals(1, scheduled.size)
        assertEquals(listOf(AdhanType.Dhuhr to null), app.logged())
        val alarm = scheduled.single()
        assertTrue(Math.abs(alarm.triggerAtTime - System.currentTimeMillis() - 5 * 60_000L) < 2 * 60_000L)

        alarm.operation!!.send()
        val started = waitFor { shadowOf(app).nextStartedService }
        assertEquals(AdhanAlarmService::class.java.name, started.component!!.className)
        assertEquals("Dhuhr", started.getStringExtra("adhanType"))
        assertEquals("AdhanAlarm", started.getStringExtra("adhanAlarmType"))
    }

    @Test
    fun serviceRingsTheChosenAudioShowsTheAlarmAndStopClosesIt() {
        val now = System.currentTimeMillis()
        runBlocking { app.logRepository.insertLogs(listOf(AdhanLog(now, AdhanType.Dhuhr, now, null, false))) }
        File(app.filesDir, "adhans").mkdirs()
        File(app.filesDir, "adhans/001.mp3").writeBytes(ByteArray(16))
        val service = Robolectric.buildService(AdhanAlarmService::class.java, ringIntent()).create().startCommand(0, 1).get()

        assertNotNull(shadowOf(service).lastForegroundNotification)
        val shown = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(AdhanAlarmActivity::class.java.name, shown.component!!.className)
        assertEquals("adhans/001.mp3", service.audioPlayer.currentMediaItem!!.localConfiguration!!.uri.path!!.substringAfter("files/"))
        assertTrue(service.audioPlayer.playWhenReady)
        assertEquals(AdhanType.Dhuhr, app.logged().single { it.second != null }.first)

        // The screen binds to the ringing service and shows the day's times with Dhuhr ringing.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AdhanAlarmService::class.java), AdhanAlarmBinder(service)
        )
        val activity = Robolectric.buildActivity(AdhanAlarmActivity::class.java, shown).setup().get()
        val state = ViewModelProvider(activity)[AdhanAlarmViewModel::class.java].uiState
        waitFor { state.value.takeIf { !it.isReady } }
        assertEquals("Tehran", state.value.cityName())
        assertEquals(AdhanType.Dhuhr, state.value.currentAdhan()!!.type)
        assertEquals(8, state.value.adhanTimes()!!.size)
        assertTrue(activity.bound)

        service.onStartCommand(Intent(app, AdhanAlarmService::class.java).setAction(AdhanAlarmService.ACTION_STOP), 0, 2)
        waitFor { shadowOf(service).isStoppedBySelf.takeIf { it } }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun snoozeRingsAgainAsReminder() {
        app.setAdhans(setOf(AdhanType.Dhuhr), mapOf(AdhanType.Dhuhr to DataStoreAdhanAlarmStatus(true, 10)))
        val service = Robolectric.buildService(AdhanAlarmService::class.java, ringIntent()).create().get()
        service.onStartCommand(ringIntent(), 0, 1)
        service.onStartCommand(Intent(app, AdhanAlarmService::class.java).setAction(AdhanAlarmService.ACTION_SNOOZE), 0, 2)
        waitFor { shadowOf(service).isStoppedBySelf.takeIf { it } }

        val reminder = alarms.scheduledAlarms.single()
        val again = shadowOf(reminder.operation!!).savedIntent
        assertEquals("AdhanReminderAlarm", again.getStringExtra("adhanAlarmType"))
        assertTrue(Math.abs(reminder.triggerAtTime - System.currentTimeMillis() - 10 * 60_000L) < 60_000L)
        assertEquals(reminder.triggerAtTime, runBlocking { app.settingRepository.timeFlow.first().reminder })
    }

    @Test
    fun schedulesOnlyEnabledAdhansAndRemindersBeforeThem() {
        app.setAdhans(setOf(AdhanType.Fajr), mapOf(AdhanType.Isha to DataStoreAdhanAlarmStatus(true, 10)))
        runBlocking { worker().scheduleAlarms(app) }

        val now = System.currentTimeMillis()
        val (adhan, reminder) = alarms.scheduledAlarms.partition { shadowOf(it.operation!!).isBroadcastIntent }
        assertEquals("Fajr", shadowOf(adhan.single().operation!!).savedIntent.getStringExtra("adhanType"))
        val again = shadowOf(reminder.single().operation!!).savedIntent
        assertEquals("Isha", again.getStringExtra("adhanType"))
        assertEquals("AdhanReminderAlarm", again.getStringExtra("adhanAlarmType"))
        // Each comes within the next day: a time passed today is set for tomorrow.
        alarms.scheduledAlarms.forEach { assertTrue(it.triggerAtTime in now..now + 86_400_000L) }
        val isha = Calendar.getInstance().apply { timeInMillis = reminder.single().triggerAtTime + 10 * 60_000L }
        val times = AdhanTimeProvider().calculateTimes(runBlocking { app.settingRepository.coordinate.first().coordinate }, isha, CalculationMethod.Tehran)
        assertEquals(times[AdhanType.Isha.ordinal].hour * 60 + times[AdhanType.Isha.ordinal].minute,
            isha.get(Calendar.HOUR_OF_DAY) * 60 + isha.get(Calendar.MINUTE))
    }

    @Test
    fun receiverRingsNoDisabledOrLateAdhan() {
        // A place whose Dhuhr is six hours away, so the late broadcast matches no time of today.
        val hours = System.currentTimeMillis() % 86_400_000L / 3_600_000.0
        app.setPlace(Coordinate(30.0, ((12 - hours - 6) * 15 + 540) % 360 - 180))
        val receiver = Intent(app, AdhanAlarmReceiver::class.java)
        app.sendBroadcast(Intent(receiver).putExtra("adhanType", "Fajr").putExtra("SCHEDULED_AT_MS", System.currentTimeMillis()))
        app.sendBroadcast(Intent(receiver).putExtra("adhanType", "Dhuhr").putExtra("SCHEDULED_AT_MS", System.currentTimeMillis() - 3 * 3_600_000L))
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    private fun ringIntent() = Intent(app, AdhanAlarmService::class.java)
        .putExtra("adhanType", "Dhuhr").putExtra("adhanAlarmType", "AdhanAlarm")

    private fun worker() = AdhanAlarmSchedulerWorker(
        app,
        WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), Dispatchers.Default, unused(), unused(), unused(), unused()
        ),
        app.settingRepository, AdhanTimeProvider(), app.logRepository
    )

    /** A part of the worker's parameters that scheduling never reaches. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(): T = null as T

    /** Runs the main looper until [value] gives something, for up to five seconds. */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing came")
    }
}
