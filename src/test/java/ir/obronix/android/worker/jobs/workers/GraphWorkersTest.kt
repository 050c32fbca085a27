/*
 * Each test seeds the graph's database, DataStores or files directly and runs one worker through
 * runDelegated. In the midnight test the program enqueues the worker itself. The test then reads
 * the same stores, files or Robolectric shadows back. Tests that reach the network start the API
 * server first and stop it in finally, so the base URL properties are restored. Stores that
 * outlive a test are reset before use, and the WorkInfo state is asserted before any side effect
 * is read.
 */
package ir.obronix.android.worker.jobs.workers

import android.app.NotificationManager
import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.work.WorkInfo
import app.content.AdhanAudioDownloadItem
import app.content.AdhanType
import app.adhan.alarm.AdhanAlarmReceiver
import ir.obronix.android.common.MidnightReceiver
import ir.obronix.android.GraphApp
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.datastore.model.DataStoreTrackDownload
import ir.obronix.android.notification.DateNotificationWorker
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/** The workers that WorkerInitializer enqueues, run as the program runs them: DelegatingWorker on the graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class GraphWorkersTest {
    /**
     * A getter rather than a stored value, so each access returns the application that Robolectric
     * built for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as GraphApp

    /**
     * The contents sync runs to its end: the API's reciters and most-used lists land in the content
     * database, the device registers with its messaging token and its name, and the sync time is
     * marked.
     */
    @Test
    fun contentsSyncFillsTheContentDatabase() {
        val server = startApiServer()
        try {
            // The settings store outlives a test's application, so an earlier sync's time is forgotten first.
            runBlocking { app.graph.provideDataStoreRepository().updateSync(-1) }
            // The API's reciters recite the Quran (book 2).
            (app.graph.database.get() as ObronixDatabase).openHelper.writableDatabase.execSQL("INSERT OR IGNORE INTO books VALUES (2, 'Quran', '', 1)")
            // Manufacturer and model are set before the run. The model already begins with the
            // manufacturer's name, and the assertion below expects that name to appear only once.
            ShadowBuild.setManufacturer("samsung")
            ShadowBuild.setModel("samsung SM-A5")
            assertEquals(WorkInfo.State.SUCCEEDED, runDelegated(SyncContentsWorker::class).state)
            val database = app.graph.database.get() as RoomDatabase
            // Collects the first column of every row as text, on a read-only connection taken from
            // Room without a transaction. runBlocking lets the assertions call it directly.
            fun texts(sql: String) = runBlocking {
                performSuspending(database, true, false) { c ->
                    c.prepare(sql).use { st -> buildList { while (st.step()) add(st.getText(0)) } }
                }
            }
            assertEquals(listOf("Reciter 1", "Reciter 2"), texts("SELECT name FROM reciters"))
            assertEquals(listOf("Most read", "Dua Kumayl", "Ziyarat Ashura"), texts("SELECT title FROM most_used_list_items ORDER BY id"))
            // single() also asserts that the server received exactly one device registration.
            val device = server.devices.single().jsonObject
            assertTrue(device.getValue("fcm_token").jsonPrimitive.content.isNotEmpty())
            // The model that starts with its maker's name is sent once, capitalised.
            assertEquals("Samsung SM-A5", device.getValue("model").jsonPrimitive.content)
            // A positive value shows that the run replaced the -1 written before it.
            assertTrue(runBlocking { app.graph.provideDataStoreRepository().getSync() } > 0)
            assertEquals("3.1.5", runBlocking { app.graph.provideDataStoreRepository().getAppVersion() })
            // A second sync replaces the lists: their DAO clears them, and their ids start again.
            assertEquals(WorkInfo.State.SUCCEEDED, runDelegated(SyncContentsWorker::class).state)
            // Ids 1 to 3 after the second run show that the three rows replaced the first ones;
            // appended rows would have been 4 to 6.
            assertEquals(listOf("1", "2", "3"), texts("SELECT id FROM most_used_list_items ORDER BY id"))
        } finally {
            stopApiServer(server)
        }
    }

    /** The old app settings file moves into the settings store once, and the store reaches version 3 through the first commit's steps. */
    @Test
    fun oldPreferencesMigrateOnce() {
        // The old file is written under files/datastore before the run, so the migration finds it
        // there.
        val old = File(app.filesDir, "datastore/app_settings.json")
        old.parentFile!!.mkdirs()
        old.writeText("""{"stateId": 8, "cityId": 299, "isAutoHorizon": true}""")

        assertEquals(WorkInfo.State.SUCCEEDED, runDelegated(MigrateOldPreferencesWorker::class).state)

        val settings = runBlocking { app.graph.provideDataStoreRepository().settings.first() }
        // The old file's isAutoHorizon true becomes autoFindLocation, and its cityId 299 becomes
        // districtId 299.
        assertTrue(settings.locationSetting.autoFindLocation)
        assertEquals(299, settings.locationSetting.districtId)
        assertEquals(3, settings.preferenceVersion)
        // The first group's step chose the Quran's (book 2) translator 2.
        assertEquals(listOf(2 to 2), settings.textSettings.selectedTranslators)
        assertFalse(old.exists())
    }

    /** The date notification is posted while the setting shows it (its view drawn by CalendarNotificationCoroutine), and cancelled once it is off. */
    @Test
    fun dateNotificationFollowsTheSetting() {
        val holder = app.graph.provideDataStoreRepository()
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The flag is written straight into the settings DataStore, so the next run reads it.
        runBlocking { holder.dataStore.updateData { it.copy(showNotificationDate = true) } }
        assertEquals(WorkInfo.State.SUCCEEDED, runDelegated(DateNotificationWorker::class).state)
        // Its view shows today's Persian day of the month.
        val view = manager.getNotification(110).contentView.apply(app, android.widget.FrameLayout(app))
        // The expected day is computed in the default time zone, so it follows the day the test
        // runs.
        val today = calendar.CalendarDate(java.util.TimeZone.getDefault(), calendarsystem.CalendarType.PERSIAN).day
        assertEquals(today.toString(), view.findViewById<android.widget.TextView>(ir.obronix.android.R.id.text_notification_day)!!.text.toString())

        runBlocking { holder.dataStore.updateData { it.copy(showNotificationDate = false) } }
        assertEquals(WorkInfo.State.SUCCEEDED, runDelegated(DateNotificationWorker::class).state)
        assertEquals(null, manager.getNotification(110))
    }

    /** A queued adhan is fetched from the file server into files/adhans, where the alarm plays it, and leaves the queue. */
    @Test
    fun downloadJobSavesAQueuedAdhan() {
        val server = startApiServer()
        try {
            val sql = (app.graph.database.get() as ObronixDatabase).openHelper.writableDatabase
            // INSERT OR REPLACE gives the same row whatever an earlier test left. Id 2 is the item
            // queued below, and its path is relative to the file server.
            sql.execSQL("INSERT OR REPLACE INTO adhan_audios (id, name, path, duration, `order`, type) VALUES (2, 'Adhan 2', '/static/azans/2.mp3', 180, 1, 'ADHAN')")
            val store = app.graph.downloadRepository()
            runBlocking { store.enqueue(AdhanAudioDownloadItem(2)) }

            assertEquals(WorkInfo.State.SUCCEEDED, runDelegated(DownloadWorker::class).state)

            // The expected bytes are read from the file the server serves, so the check is a
            // byte-for-byte copy. The saved name pads id 2 to three digits: 002.mp3.
            val served = File("stubs/apiserver/data/files/static/azans/2.mp3").readBytes()
            assertTrue(served.contentEquals(File(app.filesDir, "adhans/002.mp3").readBytes()))
            val queue = runBlocking { store.currentDownloadFlow().first() }
            // An empty current download and an empty queue together show that the item left the
            // queue and is not waiting for another run.
            assertEquals(null, queue.currentDownload)
            assertTrue(queue.queue.isEmpty())
        } finally {
            stopApiServer(server)
        }
    }

    /** With nothing queued, the download job deletes an unfinished track's file and forgets it. */
    @Test
    fun downloadJobClearsAnUnfinishedTrack() {
        // The partial file sits under the file manager's own path, which the stored record below
        // names.
        val partial = File(app.graph.fileManager().path("reciter/001001.mp3"))
        partial.parentFile!!.mkdirs()
        partial.writeText("part")
        val store = app.graph.downloadRepository()
        runBlocking {
            (app.graph.trackDownloader().dataStoreHolder).updateData {
                it.copy(downloadManager = it.downloadManager.copy(currentTrackDownload = DataStoreTrackDownload("http://127.0.0.1/a.mp3", partial.path)))
            }
        }

        assertEquals(WorkInfo.State.SUCCEEDED, runDelegated(DownloadWorker::class).state)

        assertFalse(partial.exists())
        assertEquals(null, runBlocking { store.downloadQueueFlow().first().currentTrackDownload })
    }
    /** The midnight trigger (MidnightReceiver, as the manifest registers it) runs the adhan scheduler through WorkManager, which sets the enabled adhans' alarms only. */
    @Test
    fun midnightTriggerSetsTheEnabledAdhans() {
        // Lets the shadow AlarmManager report that exact alarms may be scheduled before the
        // scheduler runs.
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true)
        runBlocking {
            app.graph.provideDataStoreRepository().dataStore.updateData {
                it.copy(adhanSetting = it.adhanSetting.copy(enabledAdhans = setOf(AdhanType.Fajr, AdhanType.Maghrib)))
            }
        }
        // The test WorkManager is installed before the broadcast, so the work the receiver
        // enqueues runs at once.
        runWorkAtOnce()
        // setPackage makes the broadcast explicit to this app, so it reaches the receiver
        // registered in the manifest.
        app.sendBroadcast(android.content.Intent(MidnightReceiver.MIDNIGHT_TRIGGER).setPackage(app.packageName))

        // The wait goes by the unique work name the program enqueues under, since this test holds
        // no request id.
        assertEquals(WorkInfo.State.SUCCEEDED, awaitUniqueWork("AdhanAlarmReschedule").state)
        val adhans = shadowOf(app.getSystemService(android.app.AlarmManager::class.java)).scheduledAlarms
            .map { shadowOf(it.operation!!).savedIntent }.filter { it.component?.className == AdhanAlarmReceiver::class.java.name }
        // The set comparison demands exactly Fajr and Maghrib, in any order.
        assertEquals(setOf("Fajr", "Maghrib"), adhans.map { it.getStringExtra("adhanType") }.toSet())
    }
}
