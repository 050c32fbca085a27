package ir.obronix.android.feature.adhan.alarm.components

import ir.obronix.android.destroyAndSettle
import ir.obronix.android.nodes
import ir.obronix.android.text
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import adhan.alarm.tasks.AdhanAlarmBinder
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import android.app.AlarmManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.WorkerParameters
import app.adhan.alarm.AdhanAlarmReceiver
import app.adhan.alarm2.AdhanAlarmViewModel
import app.content.AdhanType
import app.content.CalculationMethod
import app.content.Coordinate
import app.sync.AdhanTimeProvider
import ir.obronix.android.GraphApp
import ir.obronix.android.common.AdhanAlarmSchedulerWorker
import ir.obronix.android.common.MidnightReceiver
import ir.obronix.android.worker.jobs.workers.runWorkAtOnce
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.database.ObronixUserDatabase
import ir.obronix.android.core.datastore.model.DataStoreAdhanAlarmStatus
import ir.obronix.android.core.datastore.model.SettingPreferences
import ir.obronix.android.feature.adhan.alarm.AdhanAlarmActivity
import java.io.File
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager

/** The adhan alarm on the program's graph: its settings, place, audios and log are the graph's own. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class AdhanAlarmTest {
    private val app: GraphApp = ApplicationProvider.getApplicationContext()
    private val alarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    /** The adhans' and reminders' alarms (the app's start also sets the event reminders and midnight). */
    private val adhanAlarms get() = alarmManager.scheduledAlarms.filter {
        shadowOf(it.operation!!).savedIntent.component!!.className in setOf(AdhanAlarmReceiver::class.java.name, AdhanAlarmService::class.java.name)
    }
    private val zone = TimeZone.getDefault()

    @Suppress("UNCHECKED_CAST")
    private val store get() = app.graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The test's own rows: a district (id 1) at Tehran's place, and audio 1 with its file under files/adhans.
        val sql = (app.graph.database.get() as ObronixDatabase).openHelper.writableDatabase
        sql.execSQL("INSERT OR REPLACE INTO location_countries (id, name) VALUES (1, 'Iran')")
        sql.execSQL("INSERT OR REPLACE INTO location_states (id, name, country_id) VALUES (1, 'Tehran', 1)")
        sql.execSQL("INSERT OR REPLACE INTO location_cities (id, state_id, name) VALUES (1, 1, 'Tehran')")
        sql.execSQL("INSERT OR REPLACE INTO location_districts (id, city_id, name, latitude, longitude) VALUES (1, 1, 'Tehran', 35.69, 51.39)")
        sql.execSQL("INSERT OR REPLACE INTO adhan_audios (id, name, path, duration, `order`, type) VALUES (1, 'Muezzin', 'asset:///adhans/001.mp3', 60, 1, 'AdhanReminderAlarm')")
        setAdhans(setOf(AdhanType.Dhuhr))
        setPlace(Coordinate(35.69, 51.39))
        File(app.filesDir, "adhans").mkdirs()
        File(app.filesDir, "adhans/001.mp3").writeBytes(ByteArray(16))
    }

    /** The alarm screens a test opened, destroyed at its end so later screens recompose. */
    private val screens = mutableListOf<ActivityController<AdhanAlarmActivity>>()

    @After
    fun tearDown() {
        screens.forEach { it.destroyAndSettle() }
        TimeZone.setDefault(zone)
    }

    @Test
    fun scheduledAdhanRingsTheChosenAudioAndShowsTheAlarm() {
        // The played time finds its log by the (UTC) day: an alarm of the next day, rung before its
        // time, would find none of today, so within minutes of midnight the test waits for the day.
        val left = 86_400_000L - System.currentTimeMillis() % 86_400_000L
        if (left < 7 * 60_000L) Thread.sleep(left + 1_000L)
        // A place whose Dhuhr falls five minutes from now.
        val target = (System.currentTimeMillis() + 5 * 60_000L) % 86_400_000L / 3_600_000.0
        var longitude = 0.0
        repeat(4) {
            val dhuhr = AdhanTimeProvider().calculateTimes(Coordinate(30.0, longitude), Calendar.getInstance(), CalculationMethod.Tehran)[AdhanType.Dhuhr.ordinal].time
            longitude = ((longitude + (dhuhr - target) * 15 + 540) % 360) - 180
        }
        setPlace(Coordinate(30.0, longitude))

        // The settings screens ask for the alarms again as the day's turn does: MidnightReceiver queues the scheduler.
        runWorkAtOnce()
        app.sendBroadcast(Intent(MidnightReceiver.MIDNIGHT_TRIGGER).setPackage(app.packageName))
        val alarm = waitFor { adhanAlarms.singleOrNull() }
        assertTrue(Math.abs(alarm.triggerAtTime - System.currentTimeMillis() - 5 * 60_000L) < 2 * 60_000L)
        waitFor { logged().takeIf { it == listOf(AdhanType.Dhuhr to null) } }

        alarm.operation!!.send()
        // The first service with a component: Firebase's first token goes to its messaging action.
        val started = waitFor { shadowOf(app).nextStartedService?.takeIf { it.component != null } }
        assertEquals(AdhanAlarmService::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(AdhanAlarmService::class.java, started).create().startCommand(0, 1).get()
        val shown = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(AdhanAlarmActivity::class.java.name, shown.component!!.className)
        assertEquals("adhans/001.mp3", service.audioPlayer.currentMediaItem!!.localConfiguration!!.uri.path!!.substringAfter("files/"))
        assertTrue(service.audioPlayer.playWhenReady)
        assertEquals(AdhanType.Dhuhr, logged().single { it.second != null }.first)

        // The screen binds to the ringing service and shows the day's times with Dhuhr ringing.
        val activity = bindActivity(service, shown)
        val state = ViewModelProvider(activity)[AdhanAlarmViewModel::class.java].uiState
        waitFor { state.value.takeIf { !it.isReady } }
        assertEquals("Tehran", state.value.cityName())
        assertEquals(AdhanType.Dhuhr, state.value.currentAdhan()!!.type)
        assertEquals(8, state.value.adhanTimes()!!.size)
        // Behind it, the adhan's background video plays from the assets.
        fun video(v: View): PlayerView? = v as? PlayerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { video(g.getChildAt(it)) } }
        val video = waitFor { video(activity.window.decorView)?.player?.takeIf { it.playbackState == Player.STATE_READY } }
        assertEquals("asset:///adhan_background.mp4", video.currentMediaItem!!.localConfiguration!!.uri.toString())
        service.onDestroy()
    }

    @Test
    fun stopEndsTheServiceAndClosesTheAlarm() {
        val service = Robolectric.buildService(AdhanAlarmService::class.java, ringIntent()).create().startCommand(0, 1).get()
        val activity = bindActivity(service, waitFor { shadowOf(app).nextStartedActivity })
        assertTrue(activity.bound)

        // The ringing notification's first action, as the user taps it.
        service.onStartCommand(tapAction(service, 0, AdhanAlarmService.ACTION_STOP), 0, 2)
        waitFor { shadowOf(service).isStoppedBySelf.takeIf { it } }
        assertTrue(activity.isFinishing)
        assertTrue(shadowOf(service).isForegroundStopped)
    }

    /** The adhan plays at its prayer's own volume (FlowWrapper over the settings), times the ramp. */
    @Test
    fun theAdhanPlaysAtItsPrayersVolume() {
        runBlocking { store.updateData { it.copy(adhanSetting = it.adhanSetting.copy(perAdhanConfigs = mapOf(AdhanType.Dhuhr to ir.obronix.android.core.datastore.model.DataStorePerAdhanConfig(1, 0.4f)))) } }
        val service = Robolectric.buildService(AdhanAlarmService::class.java, ringIntent()).create().startCommand(0, 1).get()
        // The ramp rises from 0; once it has, the player's volume is 0.4 of it.
        repeat(100) { if (service.adhanVolumeUpdater.value == 0f) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)) }
        val ramp = service.adhanVolumeUpdater.value
        assertTrue(ramp > 0f)
        assertEquals(0.4f * ramp, waitFor { service.audioPlayer.volume.takeIf { it < 1f } }, 0.001f)
        service.onDestroy()
    }

    /** The adhan's notification channel, muted by the user, keeps the service from playing: it stops itself. */
    @Test
    fun aMutedChannelStopsTheServiceUnplayed() {
        val manager = app.getSystemService(android.app.NotificationManager::class.java)!!
        val id = app.getString(ir.obronix.android.R.string.adhan_notification_channel_id)
        manager.createNotificationChannel(android.app.NotificationChannel(id, "adhan", android.app.NotificationManager.IMPORTANCE_NONE))
        val service = Robolectric.buildService(AdhanAlarmService::class.java, ringIntent()).create().startCommand(0, 1).get()
        waitFor { shadowOf(service).isStoppedBySelf.takeIf { it } }
        assertFalse(service.audioPlayer.playWhenReady)
        service.onDestroy()
    }

    @Test
    fun theScreensMuteSilencesTheAlarmAndTheVolumeKeyUpUnmutesIt() {
        val service = Robolectric.buildService(AdhanAlarmService::class.java, ringIntent()).create().startCommand(0, 1).get()
        val activity = bindActivity(service, waitFor { shadowOf(app).nextStartedActivity })
        // The screen's Mute button, as the user taps it.
        waitFor { nodes(activity.window.decorView).firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.children.any { text(it) == "Mute" } } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { activity.takeIf { service.muted } }
        assertTrue(activity.isMuted.value)
        assertEquals(0f, service.audioPlayer.volume, 0f)
        app.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION")
            .putExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", 3).putExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 4))
        waitFor { activity.takeIf { !service.muted } }
        assertFalse(activity.isMuted.value)
        service.onDestroy()
    }

    /** The volume key down, on a stream other than the alarm's, mutes the ringing adhan. */
    @Test
    fun theVolumeKeyDownMutesTheRingingAdhan() {
        val service = Robolectric.buildService(AdhanAlarmService::class.java, ringIntent()).create().startCommand(0, 1).get()
        waitFor { shadowOf(app).nextStartedActivity }
        app.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION").putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", 3)
            .putExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", 4).putExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 3))
        waitFor { service.takeIf { it.muted } }
        assertEquals(0f, service.audioPlayer.volume, 0f)
        service.onDestroy()
    }

    @Test
    fun snoozeRingsAgainAsReminder() {
        setAdhans(setOf(AdhanType.Dhuhr), mapOf(AdhanType.Dhuhr to DataStoreAdhanAlarmStatus(true, 10)))
        val service = Robolectric.buildService(AdhanAlarmService::class.java, ringIntent()).create().get()
        service.onStartCommand(ringIntent(), 0, 1)
        waitFor { shadowOf(app).nextStartedActivity }
        service.onStartCommand(tapAction(service, 1, AdhanAlarmService.ACTION_SNOOZE), 0, 2)
        waitFor { shadowOf(service).isStoppedBySelf.takeIf { it } }

        val reminder = adhanAlarms.single()
        val again = shadowOf(reminder.operation!!).savedIntent
        assertEquals("AdhanReminderAlarm", again.getStringExtra("adhanAlarmType"))
        assertTrue(Math.abs(reminder.triggerAtTime - System.currentTimeMillis() - 10 * 60_000L) < 60_000L)
        assertEquals(reminder.triggerAtTime, runBlocking { (service.settingRepository as app.adhan.SettingsRepositoryImpl).timeFlow.first().reminder })
    }

    /** A reminder at no reminder volume, with no reminder audio stored, stores the default one as it; the reminder's time stays unset. */
    @Test
    fun aReminderAtNoVolumeStoresItsAudioNotATime() {
        setAdhans(emptySet(), mapOf(AdhanType.Dhuhr to DataStoreAdhanAlarmStatus(true, 10)))
        runBlocking { store.updateData { it.copy(adhanSetting = it.adhanSetting.copy(adhanReminderVolumePercentage = 0f)) } }
        val service = Robolectric.buildService(AdhanAlarmService::class.java, ringIntent().putExtra("adhanAlarmType", "AdhanReminderAlarm")).create().startCommand(0, 1).get()
        val settings = service.settingRepository as app.adhan.SettingsRepositoryImpl
        waitFor { runBlocking { settings.flag.first().adhanReminderId.takeIf { it != 0 } ?: settings.timeFlow.first().reminder } }
        assertEquals(1, runBlocking { settings.flag.first().adhanReminderId })
        assertEquals(null, runBlocking { settings.timeFlow.first().reminder })
        service.onDestroy()
    }

    @Test
    fun schedulesOnlyEnabledAdhansAndRemindersBeforeThem() {
        setAdhans(setOf(AdhanType.Fajr), mapOf(AdhanType.Isha to DataStoreAdhanAlarmStatus(true, 10)))
        runBlocking { worker().doWork() }

        val now = System.currentTimeMillis()
        val (adhan, reminder) = adhanAlarms.partition { shadowOf(it.operation!!).isBroadcastIntent }
        assertEquals("Fajr", shadowOf(adhan.single().operation!!).savedIntent.getStringExtra("adhanType"))
        val again = shadowOf(reminder.single().operation!!).savedIntent
        assertEquals("Isha", again.getStringExtra("adhanType"))
        assertEquals("AdhanReminderAlarm", again.getStringExtra("adhanAlarmType"))
        // Each comes within the next day: a time passed today is set for tomorrow.
        adhanAlarms.forEach { assertTrue(it.triggerAtTime in now..now + 86_400_000L) }
        val isha = Calendar.getInstance().apply { timeInMillis = reminder.single().triggerAtTime + 10 * 60_000L }
        val times = AdhanTimeProvider().calculateTimes(Coordinate(35.69, 51.39), isha, CalculationMethod.Tehran)
        assertEquals(times[AdhanType.Isha.ordinal].hour * 60 + times[AdhanType.Isha.ordinal].minute,
            isha.get(Calendar.HOUR_OF_DAY) * 60 + isha.get(Calendar.MINUTE))
    }

    @Test
    fun receiverRingsNoDisabledOrLateAdhan() {
        // A place whose Dhuhr is six hours away, so the late broadcast matches no time of today.
        val hours = System.currentTimeMillis() % 86_400_000L / 3_600_000.0
        setPlace(Coordinate(30.0, ((12 - hours - 6) * 15 + 540) % 360 - 180))
        val receiver = Intent(app, AdhanAlarmReceiver::class.java)
        app.sendBroadcast(Intent(receiver).putExtra("adhanType", "Fajr").putExtra("SCHEDULED_AT_MS", System.currentTimeMillis()))
        app.sendBroadcast(Intent(receiver).putExtra("adhanType", "Dhuhr").putExtra("SCHEDULED_AT_MS", System.currentTimeMillis() - 3 * 3_600_000L))
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(null, generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component != null })
    }

    /** Enables [enabled] adhans with [alarms] as their reminders, by the Tehran method. */
    private fun setAdhans(enabled: Set<AdhanType>, alarms: Map<AdhanType, DataStoreAdhanAlarmStatus> = emptyMap()) = runBlocking {
        store.updateData { it.copy(adhanSetting = it.adhanSetting.copy(enabledAdhans = enabled, alarms = alarms)) }
    }

    /** Places the user in district 1 at [coordinate]. */
    private fun setPlace(coordinate: Coordinate) = runBlocking {
        store.updateData { it.copy(locationSetting = it.locationSetting.copy(latitude = coordinate.latitude, longitude = coordinate.longitude, districtId = 1)) }
    }

    /** The logged adhans with their played times, as the log table holds them. */
    private fun logged(): List<Pair<AdhanType, Long?>> =
        (app.graph.userDatabase.get() as ObronixUserDatabase).openHelper.readableDatabase.query("SELECT adhanType, playedTime FROM adhan_log").use { c ->
            generateSequence { if (c.moveToNext()) AdhanType.valueOf(c.getString(0)) to (if (c.isNull(1)) null else c.getLong(1)) else null }.toList()
        }

    /** The alarm screen that [shown] opens, bound to the ringing [service]. */
    private fun bindActivity(service: AdhanAlarmService, shown: Intent): AdhanAlarmActivity {
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AdhanAlarmService::class.java), AdhanAlarmBinder(service))
        return Robolectric.buildActivity(AdhanAlarmActivity::class.java, shown).setup().also { screens.add(it) }.get()
    }

    /** Taps action [index] of the service's ringing notification; the start that it asks for, which must carry [action]. */
    private fun tapAction(service: AdhanAlarmService, index: Int, action: String): Intent {
        shadowOf(service).lastForegroundNotification.actions[index].actionIntent.send()
        return waitFor { shadowOf(app).nextStartedService?.takeIf { it.component?.className == AdhanAlarmService::class.java.name && it.action == action } }
    }

    private fun ringIntent() = Intent(app, AdhanAlarmService::class.java)
        .putExtra("adhanType", "Dhuhr").putExtra("adhanAlarmType", "AdhanAlarm")

    /** The scheduler as the graph builds it for DelegatingWorker. */
    private fun worker() = app.graph.workerFactories()[AdhanAlarmSchedulerWorker::class.java.name]!!.get().create(
        app,
        WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), Dispatchers.Default, unused(), unused(), unused(), unused()
        )
    ) as AdhanAlarmSchedulerWorker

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
