/*
 * Drives the two location screens directly, with view models built by the graph's factory instead
 * of through MainActivity. Place rows are inserted into the content database, and the stored
 * setting points at district 12, so the settings screen can resolve country, state and city names
 * from them. Each screen is composed in its own ComponentActivity by compose() and recorded in
 * activities, which the test destroys at the end. The await() here returns the first non-null
 * value, so callers pass expressions that stay null until the state they need arrives.
 */
package app.location

import ir.obronix.android.worker.jobs.workers.runWorkAtOnce
import ir.obronix.android.Reader
import ir.obronix.android.destroyAndSettle
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.adhan3.LocationSettingUpdate
import app.adhan3.SettingsFlagUpdate
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import app.result.Success
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.datastore.model.SettingPreferences
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ir.obronix.android.nodes

/** The location settings show the stored place and open the city chooser on it; the place picker stores the district chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class LocationSettingRouteTest {

    @Test
    fun showsTheStoredPlaceAndStoresTheChosenDistrict() {
        val graph = (RuntimeEnvironment.getApplication() as GraphApp).graph
        // GraphApp's WorkManager runs no work: the test's runs the location job.
        runWorkAtOnce()
        (graph.database.get() as ObronixDatabase).openHelper.writableDatabase.apply {
            execSQL("INSERT INTO location_countries (id, name) VALUES (1, 'Iran')")
            execSQL("INSERT INTO location_states (id, name, country_id) VALUES (4, 'Fars', 1)")
            execSQL("INSERT INTO location_cities (id, state_id, name) VALUES (9, 4, 'Shiraz')")
            // The rows form one chain: districts 12 and 13 in city 9, in state 4, in country 1.
            // District 13 is the one the picker chooses later.
            execSQL("INSERT INTO location_districts (id, city_id, name, latitude, longitude) VALUES (12, 9, 'Shiraz', 29.6, 52.5), (13, 9, 'Marvdasht', 29.9, 52.8)")
        }
        val settings = graph.provideRequestFactory()
        @Suppress("UNCHECKED_CAST")
        runBlocking {
            // The update objects are cast to the function type updateData takes. runBlocking makes
            // both writes finish before any view model reads the store.
            settings.holder.dataStore.updateData(SettingsFlagUpdate(false, null, 2) as suspend (SettingPreferences) -> SettingPreferences)
            // The coordinates are district 12's latitude and longitude as inserted above.
            settings.holder.dataStore.updateData(LocationSettingUpdate(29.6, 52.5, 12, null) as suspend (SettingPreferences) -> SettingPreferences)
        }

        // The graph's view models, as its view-model factory builds them for the two routes.
        val factory = app.di.AppDependencyFactory(graph, app.di.ComponentModule(graph), androidx.lifecycle.SavedStateHandle())
        val settingsModel = factory.getHiltViewModelMap()[LocationSettingViewModel::class.java]!!.get() as LocationSettingViewModel
        // The picker's model reads stateId and countryId as strings from its own handle, so it
        // needs a factory of its own.
        val pickerFactory = app.di.AppDependencyFactory(graph, app.di.ComponentModule(graph), androidx.lifecycle.SavedStateHandle(mapOf("stateId" to "4", "countryId" to "1")))
        val pickerModel = pickerFactory.getHiltViewModelMap()[SelectLocationViewModel::class.java]!!.get() as SelectLocationViewModel
        // The state is shared while a screen collects it; the screens are drawn once it has come.
        settingsModel.viewModelScope.launch { settingsModel.uiState.collect {} }
        // Returns once the state's city is no longer null.
        await { settingsModel.uiState.value.city }
        val chooser = mutableListOf<Pair<String?, String?>>()
        // Records each country and state pair the screen passes to the chooser callback.
        val settingsView = compose { LocationSettingRoute(settingsModel, { country, state -> chooser += country to state }, {}, {}) }
        val shown = texts(settingsView)
        // The shown texts are the failure message.
        assertTrue(shown.toString(), listOf("Iran", "Fars", "Shiraz").all { it in shown })
        // The city row opens the city chooser on the country and state picked before.
        nodes(settingsView).first { it.config.contains(SemanticsActions.OnClick) && it.children.any { c -> c.text == "Shiraz" } }.config[SemanticsActions.OnClick].action!!.invoke()
        // The ids arrive as strings: country 1, state 4.
        assertEquals(listOf("1" to "4"), chooser)

        // The picker for the state lists its districts; choosing one stores it and ends the picker.
        val location = Reader(settings.locationSettings)
        // The cast gives null until the districts have loaded as Success, which keeps await
        // waiting.
        await { pickerModel.uiState.value.locations as? Success }
        val picker = compose { SelectLocationRoute({}, {}, {}, { _, _ -> }, pickerModel) }
        nodes(picker).first { it.text == "Marvdasht" }.config[SemanticsActions.OnClick].action!!.invoke()
        // takeIf turns any other district id into null, so await waits until 13 is stored.
        assertEquals(13, await { location.value.districtId.takeIf { it == 13 } })
        location.close()
        // Each activity compose() created is torn down here.
        activities.forEach { it.destroyAndSettle() }
    }

    /**
     * Filled by compose() and emptied by the test's own teardown at its end.
     */
    private val activities = mutableListOf<org.robolectric.android.controller.ActivityController<ComponentActivity>>()

    /** Runs the main looper until [what] gives a value. */
    private fun <T> await(what: () -> T?): T {
        // The deadline is 20 seconds. Each turn idles the main looper for 50 ms, checks, then
        // sleeps 10 ms so background work can go on.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            what()?.let { return it }
            Thread.sleep(10)
        }
        // Reached only when every check returned null before the deadline.
        throw AssertionError("nothing came")
    }

    /** An activity showing [content] in the program's theme; its window's view. */
    private fun compose(content: @Composable () -> Unit): View {
        // setup() takes the activity through to resumed, and it is recorded for teardown.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { activities += it }
        val activity = controller.get()
        activity.setContent { ObronixTheme(darkTheme = false, dynamicColor = false) { content() } }
        // Runs the first composition, so the caller can read semantics right away.
        ShadowLooper.idleMainLooper()
        return activity.window.decorView
    }

    private fun texts(view: View) = nodes(view).mapNotNull { it.text }

    /**
     * Only the first text entry counts, and a node with no text gives null.
     */
    private val SemanticsNode.text get() = config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text

    /** The semantics nodes of the composition under [view]. */}
