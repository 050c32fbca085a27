/*
 * Seeds two reminder audios into the app database and a Fajr alarm with its own per-alarm config
 * into the settings DataStore, then launches MainActivity and reaches the alarm settings by
 * clicking the home screen's alarms tile. Both seeds are written before the activity is set up, so
 * the screen starts from them. A Reader follows the store's data, so the test can wait for the
 * screen's own write of the default reminder id.
 */
package adhan

import androidx.compose.ui.semantics.SemanticsActions
import androidx.datastore.core.DataStore
import app.content.AdhanType
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.Reader
import ir.obronix.android.await
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.datastore.model.DataStoreAdhanAlarmStatus
import ir.obronix.android.core.datastore.model.DataStorePerAlarmConfig
import ir.obronix.android.core.datastore.model.SettingPreferences
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.nodes
import ir.obronix.android.text
import ir.obronix.android.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The per-prayer alarm settings, opened from the home's alarms tile: the default reminder stored, and each alarm's own audio shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class, qualifiers = "h1200dp")
class AlarmSettingScreenTest {
    @Test
    fun noReminderChosenStoresTheDefaultAndAnAlarmsOwnAudioShows() {
        // The cast to GraphApp must hold for the configured application, or the test fails here
        // before anything is seeded.
        val graph = (RuntimeEnvironment.getApplication() as GraphApp).graph
        // Two reminder audios: 5, shipped in the assets and so the default of its type, and 6.
        (graph.database.get() as ObronixDatabase).openHelper.writableDatabase.execSQL("INSERT INTO adhan_audios (id, name, path, duration, `order`, type) VALUES " +
            "(5, 'Bell', 'asset:///r/5.mp3', 30, 1, 'AdhanReminderAlarm'), (6, 'Chime', 'r/6.mp3', 40, 2, 'AdhanReminderAlarm')")
        // The provider's value is untyped, so the cast to the SettingPreferences store is
        // unchecked and the warning is suppressed.
        @Suppress("UNCHECKED_CAST")
        val store = graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>
        // Fajr's own config points at audio 6, the 'Chime' row, and not at 5, so seeing 'Chime'
        // proves the screen shows the alarm's own audio and not the type's default.
        runBlocking { store.updateData { it.copy(adhanSetting = it.adhanSetting.copy(alarms = mapOf(AdhanType.Fajr to DataStoreAdhanAlarmStatus(true, 20)),
            perAlarmConfigs = mapOf(AdhanType.Fajr to DataStorePerAlarmConfig(6, 0.3f)))) } }
        // The Reader lets settings.value be polled inside await, and it is closed at the end of
        // the test.
        val settings = Reader(store.data)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val view = activity.window.decorView
        val alarms = "\u0647\u0634\u062f\u0627\u0631\u0647\u0627"
        // The tile is the first clickable node with the label anywhere beneath it. The
        // generateSequence call walks the tree level by level: it starts with the node itself and
        // maps each level to all of its children. ifEmpty returns null when a level has no
        // children, which ends the sequence, and flatten then gives every descendant, so a label
        // two levels down still matches.
        fun tile() = nodes(view).firstOrNull { node ->
            node.config.contains(SemanticsActions.OnClick) && generateSequence(listOf(node)) { l -> l.flatMap { it.children }.ifEmpty { null } }
                .flatten().any { text(it) == alarms }
        }
        // Composition runs asynchronously after setup, so the tile may not exist yet.
        await { tile() != null }
        // The OnClick action is invoked directly on the semantics node, without a simulated touch.
        tile()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Fajr has its own settings, so they show at start: its own reminder audio.
        await { activity.deepLinkHandler!!.currentDestination?.route == "setting/adhan-alarm-setting" && "Chime" in texts(view) }
        // The message lists every text on screen, which shows what was there if the assertion
        // fails.
        assertTrue(texts(view).toString(), "Chime" in texts(view))
        // No reminder audio was chosen: the default of its type is stored.
        await { settings.value.adhanSetting.adhanReminderId == 5 }
        assertEquals(5, settings.value.adhanSetting.adhanReminderId)
        // The Reader is closed before the activity is destroyed, so it stops following the store
        // first.
        settings.close()
        controller.destroyAndSettle()
    }
}
