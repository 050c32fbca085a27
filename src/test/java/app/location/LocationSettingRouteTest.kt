package app.location

import ir.obronix.android.destroyAndSettle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.actions.NavRoute
import androidx.work.Configuration
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.adhan3.LocationSettingUpdate
import app.adhan3.SettingsFlagUpdate
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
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

/** The location settings, opened by their route in MainActivity, show the stored place; the place picker stores the district chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class LocationSettingRouteTest {

    @Test
    fun showsTheStoredPlaceAndStoresTheChosenDistrict() {
        val graph = (RuntimeEnvironment.getApplication() as GraphApp).graph
        // The program's Application configures WorkManager; GraphApp does not, so the test does.
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(graph.appContext, config, WorkManagerTaskExecutor(config.taskExecutor)))
        (graph.database.get() as ObronixDatabase).openHelper.writableDatabase.apply {
            execSQL("INSERT INTO location_countries (id, name) VALUES (1, 'Iran')")
            execSQL("INSERT INTO location_states (id, name, country_id) VALUES (4, 'Fars', 1)")
            execSQL("INSERT INTO location_cities (id, state_id, name) VALUES (9, 4, 'Shiraz')")
            execSQL("INSERT INTO location_districts (id, city_id, name, latitude, longitude) VALUES (12, 9, 'Shiraz', 29.6, 52.5), (13, 9, 'Marvdasht', 29.9, 52.8)")
        }
        val settings = graph.provideRequestFactory()
        @Suppress("UNCHECKED_CAST")
        runBlocking {
            settings.holder.dataStore.updateData(SettingsFlagUpdate(false, null, 2) as suspend (SettingPreferences) -> SettingPreferences)
            settings.holder.dataStore.updateData(LocationSettingUpdate(29.6, 52.5, 12, null) as suspend (SettingPreferences) -> SettingPreferences)
        }

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        val navController = activity.deepLinkHandler!!
        fun shownAfter(what: (List<SemanticsNode>) -> Boolean): List<SemanticsNode> {
            val end = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                nodes(activity.window.decorView).takeIf(what)?.let { return it }
                Thread.sleep(10)
            }
            throw AssertionError(nodes(activity.window.decorView).map { it.text }.toString())
        }

        navController.navigate(NavRoute.LOCATION.subtitle)
        shownAfter { shown -> listOf("Iran", "Fars", "Shiraz").all { name -> shown.any { it.text == name } } }

        // The picker for the state lists its districts; choosing one stores it and goes back.
        navController.navigate("location?stateId=4&countryId=1")
        val district = shownAfter { shown -> shown.any { it.text == "Marvdasht" } }.first { it.text == "Marvdasht" }
        district.config[SemanticsActions.OnClick].action!!.invoke()
        shownAfter { navController.currentDestination?.route == NavRoute.LOCATION.subtitle && it.any { node -> node.text == "Marvdasht" } }
        assertEquals(13, runBlocking { settings.locationSettings.first().districtId })
        controller.destroyAndSettle()
    }

    private val SemanticsNode.text get() = config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text

    /** The semantics nodes of the composition under [view]. */
    private fun nodes(view: View): List<SemanticsNode> {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val top = root(view)!!.semanticsOwner.unmergedRootSemanticsNode
        return generateSequence(listOf(top)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }
}
