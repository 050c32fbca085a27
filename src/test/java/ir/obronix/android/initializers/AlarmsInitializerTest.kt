/*
 * Checks the alarms initializer and the receivers it schedules, read from the shadow
 * AlarmManager's scheduled alarms. The hours helper maps each alarm's target receiver, by simple
 * class name, to its trigger hour, so a test can compare the whole schedule as one map. The
 * midnight test enables every adhan type, broadcasts the midnight trigger, and waits for one adhan
 * alarm per type. The reminder test clears all alarms, fires both reminder receivers, and checks
 * which notification shows. waitFor drives the main looper while background work settles.
 */
package ir.obronix.android.initializers

import ir.obronix.android.worker.jobs.workers.runWorkAtOnce
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import androidx.startup.InitializationProvider
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.datastore.core.DataStore
import app.adhan.alarm.AdhanAlarmReceiver
import app.adhan3.remoteConfigDataStore
import app.content.AdhanType
import ir.obronix.android.GraphApp
import ir.obronix.android.common.MidnightReceiver
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import ir.obronix.android.core.datastore.model.SettingPreferences
import ir.obronix.android.receivers.EventReminderBroadcastReceiver
import ir.obronix.android.receivers.HosseinReminderBroadcast
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The alarms initializer, as androidx.startup runs it at the app's start, and the receivers it sets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class AlarmsInitializerTest {
    private val app = RuntimeEnvironment.getApplication() as GraphApp
    /**
     * This is a getter, not a stored value, so every read fetches the shadow of the current system
     * AlarmManager.
     */
    private val alarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    /** The hour each receiver's coming alarm is set for. */
    private fun hours() = alarmManager.scheduledAlarms.associate {
        shadowOf(it.operation!!).savedIntent.component!!.className.substringAfterLast('.') to
            Calendar.getInstance().apply { timeInMillis = it.triggerAtTime }.get(Calendar.HOUR_OF_DAY)
    }

    @Test
    fun startSetsTheEventRemindersAndTheMidnightTrigger() {
        // androidx.startup's provider names it in the manifest; its run is kept once per process, so the test runs it again.
        val provider = app.packageManager.getProviderInfo(ComponentName(app, InitializationProvider::class.java), PackageManager.GET_META_DATA)
        // The meta-data entry keyed by the initializer's fully qualified class name must hold the
        // string "androidx.startup".
        assertEquals("androidx.startup", provider.metaData.getString(AlarmsInitializer::class.java.name))
        AlarmsInitializer().create(app)
        // The map must match exactly: the event reminder at 8, the Hussein reminder at 20, the
        // midnight trigger at 0, and no other alarm.
        assertEquals(mapOf("EventReminderBroadcastReceiver" to 8, "HosseinReminderBroadcast" to 20, "MidnightReceiver" to 0), hours())
    }

    @Test
    fun midnightTriggerSetsTheAdhansAgain() {
        @Suppress("UNCHECKED_CAST")
        val settings = app.graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>
        // Every adhan type is enabled, so the expected number of adhan alarms is
        // AdhanType.values().size.
        runBlocking { settings.updateData { it.copy(adhanSetting = it.adhanSetting.copy(enabledAdhans = AdhanType.values().toSet())) } }
        runWorkAtOnce()

        // setPackage limits the broadcast to this app's receivers.
        app.sendBroadcast(Intent(MidnightReceiver.MIDNIGHT_TRIGGER).setPackage(app.packageName))
        // takeIf turns any list short of one alarm per type into null, so waitFor keeps idling
        // until all of them are set.
        val adhans = waitFor {
            alarmManager.scheduledAlarms.filter { shadowOf(it.operation!!).savedIntent.component!!.className == AdhanAlarmReceiver::class.java.name }
                .takeIf { it.size == AdhanType.values().size }
        }
        // The adhanType extras are compared as sets, so every type must appear once and order does
        // not matter.
        assertEquals(AdhanType.values().map { it.name }.toSet(), adhans.map { shadowOf(it.operation!!).savedIntent.getStringExtra("adhanType") }.toSet())
    }

    @Test
    fun eventReminderShowsOnlyWhenItsReminderIsOn() {
        @Suppress("UNCHECKED_CAST")
        val remote = app.remoteConfigDataStore as DataStore<DataStoreRemoteConfig>
        // The Imam Hussein reminder follows its own event store (off), not the remote config's copy of the flag.
        runBlocking { remote.updateData { it.copy(event = it.event.copy(isActive = true, isReminderEnabled = true, isReminderImamHosseinEnabled = true)) } }
        // Cancels every alarm already scheduled, such as those set at start, so hours() afterwards
        // sees only the two that the receivers set.
        alarmManager.scheduledAlarms.forEach { app.getSystemService(AlarmManager::class.java)!!.cancel(it.operation!!) }

        app.sendBroadcast(Intent(app, EventReminderBroadcastReceiver::class.java))
        app.sendBroadcast(Intent(app, HosseinReminderBroadcast::class.java))
        // Each sets its next day's reminder, shown or not.
        waitFor { hours().takeIf { it.size == 2 } }
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // Exactly one notification, titled "Events", must show. The remote config turns the event
        // reminder on, while the Hussein reminder stays silent.
        assertEquals(listOf("Events"), shown.map { it.extras.getString(NotificationCompat.EXTRA_TITLE) })
    }

    /** Runs the main looper until [value] gives something, for up to ten seconds. */
    private fun <T> waitFor(value: () -> T?): T {
        // After each idle the value is checked and the first non-null result is returned. The
        // sleep gives background threads time between rounds.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        // Reached only when value gave null in every round.
        throw AssertionError("nothing came")
    }
}
