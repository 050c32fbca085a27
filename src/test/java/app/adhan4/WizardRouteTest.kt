/*
 * Drives MainActivity under Robolectric through the adhan setup wizard and checks what it writes
 * to the settings DataStore. Each test seeds the database and the store before the activity
 * starts. It then finds Compose semantics nodes by their text and calls their click, scroll or
 * set-progress actions directly. Navigation and recomposition happen only while the main looper
 * runs, so every step goes through waitFor until the next screen's text shows. The final settings
 * are read through a Reader once showAdhanConfigAlert turns false.
 */
package app.adhan4

import ir.obronix.android.Reader
import android.Manifest
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.core.DataStore
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.content.AdhanType
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.datastore.model.DataStorePerAdhanConfig
import ir.obronix.android.core.datastore.model.SettingPreferences
import ir.obronix.android.destroyAndSettle
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ir.obronix.android.text

/**
 * The first-run wizard as the home's adhan tile opens it (the graph's "wizard" route, while the adhan setup is not done), on LocationSettingsViewModel: its
 * location step runs the location job, its adhan page turns an adhan on and sets an adhan's own volume,
 * and leaving it stores the adhan choices and ends the wizard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class WizardRouteTest {
    /**
     * Typed GraphApp while the test runs under OwnRowsApp, so the configured application has to be
     * a GraphApp for graph to be reached.
     */
    private val app: GraphApp = ApplicationProvider.getApplicationContext()

    /**
     * Adds adhan audio 2 by raw SQL on the writable database, so the adhanAudioId of 2 seeded
     * below names an existing row.
     */
    @Test
    fun theWizardFindsThePlaceAndStoresItsChoices() {
        (app.graph.database.get() as ObronixDatabase).openHelper.writableDatabase
            .execSQL("INSERT INTO adhan_audios (id, name, path, duration, `order`, type) VALUES (2, 'Second', 'adhans/002.mp3', 60, 1, 'AdhanAlarm')")
        @Suppress("UNCHECKED_CAST")
        val store = app.graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>
        // Seeded before the activity is built, so the wizard starts from Dhuhr on, a general
        // volume of 0.4, audio 2 and a stored Asr config.
        runBlocking {
            store.updateData {
                it.copy(adhanSetting = it.adhanSetting.copy(enabledAdhans = setOf(AdhanType.Dhuhr), adhanVolumePercentage = 0.4f, adhanAudioId = 2,
                    perAdhanConfigs = mapOf(AdhanType.Asr to DataStorePerAdhanConfig(2, 0.7f))))
            }
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val settings = Reader(store.data)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The home's adhan tile opens the wizard while the adhan setup is not done (the stored alert).
        // The dashboard's tiles sit below the day's card: the home's list scrolls to them.
        waitFor { nodes(activity).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null } }
            .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 3000f)
        waitFor { nodes(activity).firstOrNull { text(it) == "\u0627\u0630\u0627\u0646\u200c\u06af\u0648" } }
        click(activity, "\u0627\u0630\u0627\u0646\u200c\u06af\u0648")
        assertEquals("wizard", activity.deepLinkHandler!!.currentBackStackEntry?.destination?.route)

        // A place chosen by hand reads as found; the location job is enqueued (GraphApp runs no work).
        waitFor { nodes(activity).firstOrNull { text(it) == "Location found." } }
        click(activity, "Find location automatically")
        // get() blocks until WorkManager answers. The list stays empty until unique work named
        // LocationWorkName exists, so firstOrNull keeps waitFor polling.
        waitFor { WorkManager.getInstance(app).getWorkInfosForUniqueWork("LocationWorkName").get().firstOrNull() }

        // The adhan page (the first commit's AdhanWizardPage) turns Fajr on beside the stored Dhuhr.
        click(activity, "Next")
        // With each adhan's own settings on (Asr's is stored), the turned-on Dhuhr shows its own
        // volume, which keeps the general audio.
        waitFor { nodes(activity).takeIf { n -> n.none { text(it) == VOLUME } && n.any { text(it) == "Customize each adhan" } } }
        // single() also checks that exactly one slider shows. The 0.9 set here is expected back as
        // Dhuhr's stored volume.
        nodes(activity).single { it.config.getOrNull(SemanticsActions.SetProgress) != null }
            .config[SemanticsActions.SetProgress].action!!.invoke(0.9f)
        click(activity, "Fajr adhan")
        click(activity, "Next")
        waitFor { nodes(activity).firstOrNull { text(it) == activity.getString(ir.obronix.android.R.string.label_permission_des) } }
        // The permissions page (AccessibilityWizardPage): the battery row opens its system setting.
        click(activity, activity.getString(ir.obronix.android.R.string.label_permission_battery))
        // nextStartedActivity takes the intent the shadow recorded for the next start, so the
        // battery row must have launched this system request.
        assertEquals(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(activity).nextStartedActivity.action)
        click(activity, "Next")
        waitFor { nodes(activity).firstOrNull { text(it) == "Leave" } }
        click(activity, "Leave")
        // The settings are taken only once showAdhanConfigAlert reads false after leaving.
        val stored = waitFor { settings.value.adhanSetting.takeIf { !it.showAdhanConfigAlert } }
        settings.close()
        assertEquals(setOf(AdhanType.Fajr, AdhanType.Dhuhr), stored.enabledAdhans)
        assertEquals(0.4f, stored.adhanVolumePercentage)
        // Worked values: Asr keeps its stored (2, 0.7). Dhuhr gets audio 2, the general id seeded
        // above, and 0.9 from the slider. Fajr, turned on without a slider move, has no entry, and
        // the general volume stays 0.4.
        assertEquals(mapOf(AdhanType.Asr to DataStorePerAdhanConfig(2, 0.7f), AdhanType.Dhuhr to DataStorePerAdhanConfig(2, 0.9f)), stored.perAdhanConfigs)
        controller.destroyAndSettle()
    }

    /**
     * The adhan page's muezzin choice opens the picker for its prayer; the muezzin picked there comes
     * into the open wizard, whose moved volume stays, and leaving stores both.
     */
    @Test
    fun theMuezzinPickedForAPrayerComesInAndItsShownVolumeStays() {
        // The stored muezzin is one of the audios (the wizard's loader names it); the second is downloaded.
        (app.graph.database.get() as ObronixDatabase).openHelper.writableDatabase
            .execSQL("INSERT INTO adhan_audios (id, name, path, duration, `order`, type) VALUES (1, 'First', 'adhans/001.mp3', 60, 1, 'AdhanAlarm'), (2, 'Second', 'adhans/002.mp3', 60, 2, 'AdhanAlarm')")
        // Only audio 2 gets a file under filesDir, written before the activity starts.
        java.io.File(app.filesDir, "adhans").mkdirs()
        java.io.File(app.filesDir, "adhans/002.mp3").writeBytes(ByteArray(16))
        @Suppress("UNCHECKED_CAST")
        val store = app.graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>
        // Maghrib on with its own config of audio 1 and volume 0.7; the wizard changes both below.
        runBlocking {
            store.updateData {
                it.copy(adhanSetting = it.adhanSetting.copy(enabledAdhans = setOf(AdhanType.Maghrib),
                    perAdhanConfigs = mapOf(AdhanType.Maghrib to DataStorePerAdhanConfig(1, 0.7f))))
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navigator = activity.deepLinkHandler!!
        // Opens the wizard route directly, without the home tile the first test uses.
        navigator.navigate("wizard")
        waitFor { nodes(activity).firstOrNull { text(it) == "Next" } }
        click(activity, "Next")
        // With each adhan's own settings on, the general muezzin and volume hide and the turned-on
        // Maghrib shows its own muezzin row.
        waitFor { nodes(activity).takeIf { n -> n.none { text(it) == VOLUME } && n.any { text(it) == "Choose muezzin" } } }
        // Maghrib's volume is moved on the page, then its muezzin is picked.
        nodes(activity).single { it.config.getOrNull(SemanticsActions.SetProgress) != null }
            .config[SemanticsActions.SetProgress].action!!.invoke(0.3f)
        // The volume was moved to 0.3 just before, so returning from the picker has to keep a
        // value set before leaving the page.
        click(activity, "Choose muezzin")
        // startsWith, because the route carries arguments after this prefix, such as the adhanType
        // read next.
        waitFor { navigator.currentBackStackEntry?.destination?.route?.takeIf { it.startsWith("setting/qiraat/muezzin") } }
        assertEquals("Maghrib", navigator.currentBackStackEntry?.arguments?.getString("adhanType"))
        waitFor { nodes(activity).firstOrNull { text(it) == "Second" } }
        click(activity, "Second")
        @Suppress("UNCHECKED_CAST")
        val settings = Reader((app.graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>).data)
        // Maghrib's config must hold audio 2 in the store while the wizard is still on the back
        // stack.
        waitFor { settings.value.adhanSetting.perAdhanConfigs[AdhanType.Maghrib]?.adhanAudioId?.takeIf { it == 2 } }
        navigator.popBackStack()
        // Back in the wizard, the moved volume still shows.
        val slider = waitFor { nodes(activity).singleOrNull { it.config.getOrNull(SemanticsActions.SetProgress) != null } }
        // Within 0.01 of 0.3, so the page shows its moved volume rather than the seeded 0.7.
        assertEquals(0.3f, slider.config[androidx.compose.ui.semantics.SemanticsProperties.ProgressBarRangeInfo].current, 0.01f)
        click(activity, "Next")
        waitFor { nodes(activity).firstOrNull { text(it) == activity.getString(ir.obronix.android.R.string.label_permission_des) } }
        click(activity, "Next")
        waitFor { nodes(activity).firstOrNull { text(it) == "Leave" } }
        click(activity, "Leave")
        val stored = waitFor { settings.value.adhanSetting.takeIf { !it.showAdhanConfigAlert } }
        settings.close()
        // Audio 2 from the picker and 0.3 from the page end up in one config.
        assertEquals(DataStorePerAdhanConfig(2, 0.3f), stored.perAdhanConfigs[AdhanType.Maghrib])
        controller.destroyAndSettle()
    }

    /**
     * Read from resources through app, so it has to stay declared after app.
     */
    private val VOLUME = app.getString(ir.obronix.android.R.string.label_volume_adhan)

    /**
     * Takes the last match among clickable nodes labelled by their own text or a direct child's.
     * last throws NoSuchElementException when nothing matches, failing at once without waiting.
     */
    private fun click(activity: MainActivity, label: String) =
        nodes(activity).last { it.config.getOrNull(SemanticsActions.OnClick) != null && (text(it) == label || it.children.any { c -> text(c) == label }) }
            .config[SemanticsActions.OnClick].action!!.invoke()

    private fun nodes(activity: MainActivity) = ir.obronix.android.nodes(activity.window.decorView)

    /** Runs the main looper, a frame at a time, until [value] gives something, for up to ten seconds. */
    private fun <T> waitFor(value: () -> T?): T {
        // Worked budget: 1000 rounds of 10 ms real sleep make about ten seconds. Each round also
        // moves the main looper's clock 16 ms, about one frame at 60 Hz, and the sleep gives
        // background threads time to run.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // The return inside let leaves waitFor itself, since repeat's lambda is inline.
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing came")
    }
}
