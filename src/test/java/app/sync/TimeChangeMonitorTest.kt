/*
 * Checks TimeChangeMonitor's two flows against a real DataStore in a temporary folder and the
 * Robolectric application. Each test builds its own store and a RemoteConfigRepository over it, so
 * the Ramadan window the monitor reads is whatever the test last wrote. The first test rewrites
 * the window and reads one value from scheduler after each write. The second counts registered
 * midnight receivers while the scheduler and the day events are collected together, and again
 * after that collection ends. The third gives the monitor a context that refuses every receiver,
 * and expects the day events to finish empty with one logged message.
 */
package app.sync

import app.adhan.RemoteConfigRepository
import app.datastore.serializers.RemoteConfigSerializer
import ir.obronix.android.core.datastore.model.DataStoreRamadanConfig
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import ir.obronix.android.worker.jobs.workers.apiService
import ir.obronix.android.worker.jobs.workers.programStore
import ir.obronix.android.worker.jobs.workers.settingsStore
import android.content.BroadcastReceiver
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The monitor's scheduler says whether today lies inside the stored Ramadan window, its bounds left out. */
@RunWith(RobolectricTestRunner::class)
class TimeChangeMonitorTest {
    /**
     * Gives each test a fresh folder, so the config file and the settings store start empty and no
     * window carries over between tests.
     */
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun todayCountsOnlyStrictlyInsideTheRamadanWindow() = runBlocking {
        val store = programStore<DataStoreRemoteConfig>(folder.root, "remote_config.json", RemoteConfigSerializer.INSTANCE)
        val monitor = TimeChangeMonitor(RuntimeEnvironment.getApplication(), RemoteConfigRepository(apiService(settingsStore(folder.root)), store))
        val now = System.currentTimeMillis()
        val day = 86_400_000L
        // Writes the window with updateData, which returns after the write, and then takes the
        // first value scheduler emits, so that value already reflects the new bounds.
        suspend fun inRamadan(start: Long, end: Long): Any? {
            store.updateData { it.copy(ramadanConfig = DataStoreRamadanConfig(false, start, end)) }
            return monitor.scheduler.first()
        }
        // With now in the middle of a two-day window, from now minus 86,400,000 ms to now plus
        // 86,400,000 ms, today is inside.
        assertEquals(true, inRamadan(now - day, now + day))
        // A window that starts a day ahead leaves today out.
        assertEquals(false, inRamadan(now + day, now + 2 * day))
        // A window with an unset bound is off.
        assertEquals(false, inRamadan(0L, now + day))
    }

    @Test
    fun dayEventsCollectedTwiceAtOnceEndWithoutError() = runBlocking {
        val store = programStore<DataStoreRemoteConfig>(folder.root, "remote_config.json", RemoteConfigSerializer.INSTANCE)
        val monitor = TimeChangeMonitor(RuntimeEnvironment.getApplication(), RemoteConfigRepository(apiService(settingsStore(folder.root)), store))
        // Counts the application's registered receivers whose filter carries the midnight action.
        // A count rather than a yes or no lets the test compare against whatever was registered
        // before.
        fun midnightReceivers() = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
            .count { it.intentFilter.hasAction("ir.obronix.android.action.MIDNIGHT_TRIGGER") }
        val before = midnightReceivers()
        // As HomeViewModel collects them: through the scheduler and directly; both completions
        // unregister the one receiver.
        combine(monitor.scheduler, monitor.dayEvents) { inRamadan, _ -> assertTrue(midnightReceivers() > before); inRamadan }.first()
        // The receiver lives only while the day events are collected (ReceiverCoroutine).
        assertEquals(before, midnightReceivers())
    }

    @Test
    fun dayEventsEndLoggedWhenTheReceiverCannotRegister() = runBlocking {
        val store = programStore<DataStoreRemoteConfig>(folder.root, "remote_config.json", RemoteConfigSerializer.INSTANCE)
        // Both registerReceiver overloads throw, so registration fails whichever one the monitor
        // calls.
        val refusing = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?, flags: Int): Intent? = throw SecurityException("refused")
            override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? = throw SecurityException("refused")
        }
        val logged = mutableListOf<String>()
        // Records every message Timber logs, so the test can require exactly one.
        val tree = object : timber.log.Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        }
        timber.log.Timber.plant(tree)
        try {
            // The failure ends the day events (ErrorLoggingCoroutine) rather than reaching the collector.
            val monitor = TimeChangeMonitor(refusing, RemoteConfigRepository(apiService(settingsStore(folder.root)), store))
            assertEquals(emptyList<Any>(), monitor.dayEvents.toList())
            // single() also fails if nothing, or more than one message, was logged.
            assertTrue(logged.single().startsWith("Unexpected error happened"))
        } finally {
            // Uprooting in finally keeps this tree out of Timber's global forest for later tests,
            // even when an assertion fails.
            timber.log.Timber.uproot(tree)
        }
    }
}
