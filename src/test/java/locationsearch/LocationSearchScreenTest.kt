/*
 * Launches MainActivity on OwnRowsApp, navigates its deep-link controller to the location settings
 * and then to the search screen, and drives the Compose UI through semantics nodes. It sets the
 * search text, waits for the result labels and clicks the first radio button. The seeded rows give
 * two states with one district each, so each searched name has one match. The private await polls
 * until a condition yields a value.
 */
package locationsearch

import ir.obronix.android.worker.jobs.workers.runWorkAtOnce
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.core.DataStore
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.Reader
import ir.obronix.android.nodes
import ir.obronix.android.texts
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.datastore.model.SettingPreferences
import ir.obronix.android.destroyAndSettle
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The location settings' search (location/search in the graph) finds districts by name, stores the one picked and goes back to the settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class LocationSearchScreenTest {

    @Test
    fun aSearchedDistrictIsStoredAndTheSettingsShowAgain() {
        val graph = (RuntimeEnvironment.getApplication() as GraphApp).graph
        // The location settings' view model reads the location job's state from WorkManager.
        runWorkAtOnce()
        (graph.database.get() as ObronixDatabase).openHelper.writableDatabase.apply {
            execSQL("INSERT INTO location_countries (id, name) VALUES (1, 'Iran')")
            execSQL("INSERT INTO location_states (id, name, country_id) VALUES (4, 'Fars', 1), (5, 'Yazd', 1)")
            execSQL("INSERT INTO location_cities (id, state_id, name) VALUES (9, 4, 'Shiraz'), (10, 5, 'Yazd')")
            // Mehriz belongs to Yazd and Shiraz to Fars, and each result label pairs a district
            // with its state.
            execSQL("INSERT INTO location_districts (id, city_id, name, latitude, longitude) VALUES (12, 9, 'Shiraz', 29.6, 52.5), (14, 10, 'Mehriz', 31.5, 54.4)")
        }
        @Suppress("UNCHECKED_CAST")
        val settings = Reader((graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>).data)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.deepLinkHandler!!
        // Navigating to the settings first puts them under the search screen on the back stack,
        // which is where the pick returns.
        navController.navigate("setting/location")
        navController.navigate("location/search")
        // The search field is the first node that offers SetText.
        val field = await { nodes(activity.window.decorView).firstOrNull { it.config.contains(SemanticsActions.SetText) } }
        // Every state's districts are searched, each comma-separated name in its turn (the field's text, once typing stops).
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("mehr, shir"))
        await { listOf("Mehriz، Yazd", "Shiraz، Fars").takeIf { texts(activity.window.decorView).containsAll(it) } }
        // Picking Mehriz (its radio button) stores it; the screen then goes back to the location settings.
        nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals("setting/location", await { navController.currentDestination?.route?.takeIf { it == "setting/location" } })
        // await returns only on 14, so an earlier district value keeps it polling instead of
        // failing at once.
        assertEquals(14, await { settings.value.locationSetting.districtId?.takeIf { it == 14 } })
        settings.close()
        controller.destroyAndSettle()
    }

    /**
     * Returns the first non-null result of what. Between tries it flushes snapshot changes,
     * advances the main looper by 50 ms and sleeps 10 ms. It throws AssertionError after 20
     * seconds.
     */
    private fun <T> await(what: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // Sends pending snapshot writes out, so recomposition sees them when the looper runs.
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            what()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing came")
    }

}
