/*
 * Tests the muezzin and reminder pickers in a Robolectric MainActivity, from the settings screens
 * down to AdhanAlarmService playing the chosen file. Each test seeds audio rows and files, then
 * reaches a picker through deepLinkHandler routes. It clicks Compose semantics nodes found by
 * their own or a child's text, and waits for the stored settings through a Reader over the
 * preferences DataStore. Where a result is only visible in a view model, the test fetches that
 * view model from the current back stack entry. After destroying the activity, the test starts the
 * service with an intent naming the adhan and alarm type. It then compares the player's media path
 * after "files/", so the check does not depend on where the app's files directory lies.
 */
package ui.adhan

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.core.DataStore
import androidx.test.core.app.ApplicationProvider
import app.content.AdhanAudioDownloadItem
import app.content.AdhanType
import app.content.NoneState
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.datastore.model.SettingPreferences
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ir.obronix.android.text
import ir.obronix.android.Reader
import ir.obronix.android.worker.jobs.workers.runWorkAtOnce

/**
 * The muezzin picker, opened for Dhuhr from the adhan settings (the root's adhans row, then, each
 * adhan customized, Dhuhr's own muezzin row: NavigationAction kind 3 through AdhanSettingsEventHandler's
 * onBack), lists the API's muezzins: the one downloaded and picked there is the one Dhuhr's alarm plays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class ChooseMuezzinScreenTest {
    /**
     * The tests below that carry no Config of their own run under OwnRowsApp, the class's
     * application. The cast to GraphApp is what gives them app.graph.
     */
    private val app: GraphApp = ApplicationProvider.getApplicationContext()

    @Test
    @Config(application = GraphApp::class)
    fun aPickedMuezzinIsStoredAndPlaysAtTheAlarm() {
        // The API's muezzins, synced as the contents sync syncs them beside the bundled adhan 1; the first is downloaded already, and work runs at once.
        runBlocking { app.graph.provideDataStoreRepository().updateLastAdhanAudioSyncTime(-1); app.graph.adhanAudioRepository().refreshAudiosIfStale() }
        // The muezzin rows have to be stored before the picker opens, or the screen would list
        // none.
        runWorkAtOnce()
        File(app.filesDir, "adhans").mkdirs()
        // Only audio 2 has its file under files/adhans, so it counts as downloaded and audio 3
        // does not until the worker writes 003.mp3.
        File(app.filesDir, "adhans/002.mp3").writeBytes(ByteArray(16))
        @Suppress("UNCHECKED_CAST")
        val store = app.graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>
        // Enabling only Dhuhr makes "Dhuhr adhan" the row the test waits for on the adhan screen.
        runBlocking { store.updateData { it.copy(adhanSetting = it.adhanSetting.copy(enabledAdhans = setOf(AdhanType.Dhuhr))) } }

        // Opened before the activity, so every change the screens store is seen.
        val settings = Reader(store.data)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate("setting/adhan-root")
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "Adhans" } } }
        click(activity) { it.children.any { c -> text(c) == "Adhans" } }
        // The row's click has to reach the adhan screen's route before its rows are searched.
        waitFor { activity.deepLinkHandler!!.currentDestination?.route?.takeIf { it == "setting/adhan" } }
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "Dhuhr adhan" } } }
        // Takes the first toggleable node after the "Customize each adhan" label, which is its
        // switch. Turning it on shows each adhan's own settings.
        nodes(activity).dropWhile { text(it) != "Customize each adhan" }.first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The general muezzin row hides; Dhuhr's own (with its volume's Less and More) is the one left.
        fun dhuhrsMuezzinRow() = nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.children.any { c -> text(c) == "Choose muezzin" } }
            .singleOrNull()?.takeIf { nodes(activity).any { text(it) == "Less" } }
        waitFor { dhuhrsMuezzinRow() }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "Muezzin 3" } } }

        // The second is not downloaded: its button queues it, which wakes the download worker (the view
        // model's DownloadStateUpdater, kind 1), which fetches the API's file into files/adhans.
        click(activity) { it.children.any { c -> text(c) == "Download" } }
        // The expected bytes are read from the stub server's data, relative to the test's working
        // directory.
        val served = File("stubs/apiserver/data/files/static/azans/3.mp3").readBytes()
        // A matching file at the right path shows the worker fetched the served file rather than
        // leaving a partial one.
        waitFor { File(app.filesDir, "adhans/003.mp3").takeIf { it.isFile && it.readBytes().contentEquals(served) } }

        // Downloaded (its download done), it is picked for Dhuhr.
        val viewModel = androidx.lifecycle.ViewModelProvider(activity.deepLinkHandler!!.currentBackStackEntry!!)[AdhanAlarmViewModel::class.java]
        // Picking waits until audio 3 is in the done state.
        waitFor { viewModel.observableUiState.value.muezzins.single { it.audio.id == 3 }.takeIf { it.downloadState == NoneState.instance } }
        click(activity) { it.children.any { c -> text(c) == "Muezzin 3" } }
        // The choice goes into Dhuhr's per-adhan config, not the general adhanAudioId.
        val stored = waitFor { settings.value.adhanSetting.perAdhanConfigs[AdhanType.Dhuhr]?.adhanAudioId }
        assertEquals(3, stored)
        // Dhuhr's own config keeps the adhans' volume until one is set for it.
        settings.value.adhanSetting.let { assertEquals(it.adhanVolumePercentage, it.perAdhanConfigs[AdhanType.Dhuhr]!!.volumePercentage) }
        settings.close()
        controller.destroyAndSettle()

        val ring = Intent(app, AdhanAlarmService::class.java).putExtra("adhanType", "Dhuhr").putExtra("adhanAlarmType", "AdhanAlarm")
        // Flags 0 and start id 1 deliver the ring intent the way a single system start would.
        val service = Robolectric.buildService(AdhanAlarmService::class.java, ring).create().startCommand(0, 1).get()
        val played = waitFor { service.audioPlayer.currentMediaItem?.localConfiguration?.uri?.path }
        assertEquals("adhans/003.mp3", played.substringAfter("files/"))
        service.onDestroy()
    }

    /** An audio imported from the muezzin picker is copied to files/user_adhans, chosen, and the adhan plays it from there. */
    @Test
    fun anImportedAudioIsCopiedAndPlaysAtTheAlarm() {
        // Thirty-two distinct byte values make the copy comparison catch a truncated or reordered
        // file.
        val picked = File(app.cacheDir, "own.mp3").apply { writeBytes(ByteArray(32) { it.toByte() }) }
        @Suppress("UNCHECKED_CAST")
        val store = app.graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>
        runBlocking { store.updateData { it.copy(adhanSetting = it.adhanSetting.copy(enabledAdhans = setOf(AdhanType.Dhuhr))) } }
        val settings = Reader(store.data)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate("setting/qiraat/muezzin")
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "Import adhan" } } }
        click(activity) { it.children.any { c -> text(c) == "Import adhan" } }
        // The system picker answers with the picked file.
        val request = shadowOf(activity).peekNextStartedActivityForResult()
        // Answers the picker's pending request with a file URI, as the system picker would.
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picked)))
        // Imported audios get negative ids, and the first one is −1. The wait is for any value
        // other than 1, then checks that it is −1.
        assertEquals(-1, waitFor { settings.value.adhanSetting.adhanAudioId.takeIf { it != 1 } })
        // The copy with id −1 is stored as user_adhans/001.mp3.
        assertEquals(picked.readBytes().toList(), File(app.filesDir, "user_adhans/001.mp3").readBytes().toList())
        // The picker's bar is the first commit's (app.adhan2.ScreenContent): its title, and its back arrow leaves the picker.
        assertTrue(nodes(activity).any { text(it) == "Choose muezzin" })
        // The back arrow is found by its "Back" content description, since it has no text.
        click(activity) { it.children.any { c -> c.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Back") } }
        waitFor { activity.deepLinkHandler!!.currentDestination?.route?.takeIf { it != "setting/qiraat/muezzin" } }
        // The reminder picker's import copies it the same way, under the next id.
        activity.deepLinkHandler!!.navigate("setting/adhan-reminder")
        waitFor { activity.deepLinkHandler!!.currentDestination?.route?.takeIf { it.startsWith("setting/adhan-reminder") } }
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "Import adhan" } } }
        assertTrue(nodes(activity).any { text(it) == "Choose reminder" })
        click(activity) { it.children.any { c -> text(c) == "Import adhan" } }
        shadowOf(activity).receiveResult(shadowOf(activity).peekNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picked)))
        // The reminder picker's import takes the next id, −2, and its copy lands at 002.mp3.
        assertEquals(-2, waitFor { settings.value.adhanSetting.adhanReminderId.takeIf { it == -2 } })
        settings.close()
        assertEquals(picked.readBytes().toList(), File(app.filesDir, "user_adhans/002.mp3").readBytes().toList())
        controller.destroyAndSettle()

        val ring = Intent(app, AdhanAlarmService::class.java).putExtra("adhanType", "Dhuhr").putExtra("adhanAlarmType", "AdhanAlarm")
        val service = Robolectric.buildService(AdhanAlarmService::class.java, ring).create().startCommand(0, 1).get()
        // With no per-adhan config for Dhuhr, the alarm plays the general choice, −1, from
        // user_adhans.
        assertEquals("user_adhans/001.mp3", waitFor { service.audioPlayer.currentMediaItem?.localConfiguration?.uri?.path }.substringAfter("files/"))
        service.onDestroy()
    }

    /**
     * The reminder picker, opened for Dhuhr's alarm: the audio picked there is the one Dhuhr's
     * reminder rings; one not downloaded is queued, and taken out again while it waits.
     */
    @Test
    fun aPickedReminderAudioIsStoredAndRingsAtTheReminder() {
        // Writes the rows through SQL, so the picker lists Bell and Chime as reminder audios
        // without any sync.
        val sql = (app.graph.database.get() as ObronixDatabase).openHelper.writableDatabase
        sql.execSQL("INSERT INTO adhan_audios (id, name, path, duration, `order`, type) VALUES (5, 'Bell', 'adhans/005.mp3', 10, 1, 'AdhanReminderAlarm')")
        sql.execSQL("INSERT INTO adhan_audios (id, name, path, duration, `order`, type) VALUES (6, 'Chime', 'adhans/006.mp3', 10, 2, 'AdhanReminderAlarm')")
        File(app.filesDir, "adhans").mkdirs()
        // Only Bell has its file, so it is downloaded and Chime is not.
        File(app.filesDir, "adhans/005.mp3").writeBytes(ByteArray(16))
        @Suppress("UNCHECKED_CAST")
        val store = app.graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>
        val settings = Reader(store.data)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Opened with adhanType=Dhuhr, the picker stores its choice in Dhuhr's perAlarmConfigs.
        activity.deepLinkHandler!!.navigate("setting/adhan-reminder?adhanType=Dhuhr")
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "Bell" } } }
        click(activity) { it.children.any { c -> text(c) == "Bell" } }
        assertEquals(5, waitFor { settings.value.adhanSetting.perAlarmConfigs[AdhanType.Dhuhr]?.adhanAudioId })
        settings.close()
        // Its preview plays its file (AdhanSourceLoader).
        val viewModel = androidx.lifecycle.ViewModelProvider(activity.deepLinkHandler!!.currentBackStackEntry!!)[adhan.ui.AdhanReminderViewModel::class.java]
        // Waits for the view model to hold Bell, so the play button previews Bell and not an
        // earlier choice.
        waitFor { viewModel.uiState.value.selectedReminderAdhanAudio?.takeIf { it == 5 } }
        click(activity) { it.children.any { c -> text(c) == "▶" } }
        assertEquals("adhans/005.mp3", waitFor { viewModel.audioPlayer.player.currentMediaItem?.localConfiguration?.uri?.path }.substringAfter("files/"))

        // Chime, not downloaded, is queued (AdhanDownloadTask); queued, its button takes it out (AdhanCancelTask).
        val downloads = Reader(app.graph.downloadRepository().currentDownloadFlow())
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "Chime" } } }
        // Clears any earlier work, so an unfinished DownloadWorkName job seen afterwards must have
        // been enqueued by this click.
        androidx.work.WorkManager.getInstance(app).cancelAllWork().result.get()
        click(activity) { it.children.any { c -> text(c) == "Download" } }
        waitFor { downloads.value.takeIf { AdhanAudioDownloadItem(6) in it.queue } }
        // The queue with an item wakes the download worker (the view model's AdhanReminderAction, kind 1).
        waitFor { androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWork("DownloadWorkName").get().takeIf { w -> w.any { !it.state.isFinished } } }
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "Downloading…" } } }
        // While Chime is queued, its button reads "Downloading…", and clicking it removes the item
        // from the queue.
        click(activity) { it.children.any { c -> text(c) == "Downloading…" } }
        waitFor { downloads.value.takeIf { AdhanAudioDownloadItem(6) !in it.queue } }
        downloads.close()
        controller.destroyAndSettle()

        // Dhuhr's reminder is on, ten minutes before the adhan.
        runBlocking { store.updateData { it.copy(adhanSetting = it.adhanSetting.copy(alarms = mapOf(AdhanType.Dhuhr to ir.obronix.android.core.datastore.model.DataStoreAdhanAlarmStatus(true, 10)))) } }
        val ring = Intent(app, AdhanAlarmService::class.java).putExtra("adhanType", "Dhuhr").putExtra("adhanAlarmType", "AdhanReminderAlarm")
        val service = Robolectric.buildService(AdhanAlarmService::class.java, ring).create().startCommand(0, 1).get()
        // The reminder rings Bell, from Dhuhr's perAlarmConfigs set above.
        assertEquals("adhans/005.mp3", waitFor { service.audioPlayer.currentMediaItem?.localConfiguration?.uri?.path }.substringAfter("files/"))
        service.onDestroy()
    }

    /**
     * The reminder picker's delete: the chosen, downloaded audio's file is deleted and the alarm
     * falls back to the reminders' default, bundled in the assets, which previews and rings from
     * there.
     */
    @Test
    fun aDeletedReminderAudioFallsBackToTheBundledDefault() {
        val sql = (app.graph.database.get() as ObronixDatabase).openHelper.writableDatabase
        sql.execSQL("INSERT INTO adhan_audios (id, name, path, duration, `order`, type) VALUES (5, 'Bell', 'adhans/005.mp3', 10, 1, 'AdhanReminderAlarm')")
        // Tone's path is an asset URI, so it needs no file under filesDir.
        sql.execSQL("INSERT INTO adhan_audios (id, name, path, duration, `order`, type) VALUES (7, 'Tone', 'asset:///r/7.mp3', 10, 2, 'AdhanReminderAlarm')")
        val bell = File(app.filesDir, "adhans/005.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) }
        @Suppress("UNCHECKED_CAST")
        val store = app.graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>
        // Bell starts as the chosen reminder, so deleting it forces the fallback.
        runBlocking { store.updateData { it.copy(adhanSetting = it.adhanSetting.copy(adhanReminderId = 5)) } }
        val settings = Reader(store.data)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate("setting/adhan-reminder")
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "Delete download" } } }
        // AdhanReminderReset deletes the file and stores the fallback in a coroutine of its own.
        click(activity) { it.children.any { c -> text(c) == "Delete download" } }
        waitFor { bell.takeIf { !it.exists() } }
        // The fallback is 7, the asset-backed Tone row.
        waitFor { settings.value.adhanSetting.adhanReminderId.takeIf { it == 7 } }
        settings.close()
        val viewModel = androidx.lifecycle.ViewModelProvider(activity.deepLinkHandler!!.currentBackStackEntry!!)[adhan.ui.AdhanReminderViewModel::class.java]
        waitFor { viewModel.uiState.value.selectedReminderAdhanAudio?.takeIf { it == 7 } }
        click(activity) { it.children.any { c -> text(c) == "▶" } }
        // An asset URI has no files path, so the whole URI string is compared.
        assertEquals("asset:///r/7.mp3", waitFor { viewModel.audioPlayer.player.currentMediaItem?.localConfiguration?.uri?.toString() })
        controller.destroyAndSettle()

        // Dhuhr's reminder rings it from the assets too.
        runBlocking { store.updateData { it.copy(adhanSetting = it.adhanSetting.copy(alarms = mapOf(AdhanType.Dhuhr to ir.obronix.android.core.datastore.model.DataStoreAdhanAlarmStatus(true, 10)))) } }
        val ring = Intent(app, AdhanAlarmService::class.java).putExtra("adhanType", "Dhuhr").putExtra("adhanAlarmType", "AdhanReminderAlarm")
        val service = Robolectric.buildService(AdhanAlarmService::class.java, ring).create().startCommand(0, 1).get()
        assertEquals("asset:///r/7.mp3", waitFor { service.audioPlayer.currentMediaItem?.localConfiguration?.uri?.toString() })
        service.onDestroy()
    }

    /** A stored reminder audio that stands in neither audios table falls back to audio 0 when the picker opens (its check at start). */
    @Test
    fun anUnknownStoredReminderAudioFallsBackToAudioZero() {
        val sql = (app.graph.database.get() as ObronixDatabase).openHelper.writableDatabase
        // Only id 0 exists, so the stored 9 below matches no row.
        sql.execSQL("INSERT INTO adhan_audios (id, name, path, duration, `order`, type) VALUES (0, 'Default', 'asset:///r/0.mp3', 10, 1, 'AdhanReminderAlarm')")
        @Suppress("UNCHECKED_CAST")
        val store = app.graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>
        runBlocking { store.updateData { it.copy(adhanSetting = it.adhanSetting.copy(adhanReminderId = 9)) } }
        val settings = Reader(store.data)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().deepLinkHandler!!.navigate("setting/adhan-reminder")
        // The picker's check at start replaces the unknown 9 with 0 without any click.
        waitFor { settings.value.adhanSetting.adhanReminderId.takeIf { it == 0 } }
        settings.close()
        controller.destroyAndSettle()
    }

    /**
     * Clicks the first clickable node the predicate accepts. first throws if none match, failing
     * the test.
     */
    private fun click(activity: MainActivity, which: (SemanticsNode) -> Boolean) =
        nodes(activity).first { it.config.getOrNull(SemanticsActions.OnClick) != null && which(it) }.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Collects the semantics nodes under the activity's decor view.
     */
    private fun nodes(activity: MainActivity) = ir.obronix.android.nodes(activity.window.decorView)

    /** Runs the main looper until [value] gives something, for up to twenty seconds (as the shared await). */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing came")
    }
}
