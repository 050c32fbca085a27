package sytaro

import androidx.datastore.core.DataStore
import androidx.test.core.app.ApplicationProvider
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.await
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.datastore.model.SettingPreferences
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The qibla route opens the qibla finder in MainActivity, which shows the stored place and the qibla's bearing from it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class QiblaRouteTest {
    @Test
    fun theFinderShowsTheStoredPlaceAndItsBearing() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        (app.graph.database.get() as ObronixDatabase).openHelper.writableDatabase.apply {
            execSQL("INSERT INTO location_countries (id, name) VALUES (1, 'Iran')")
            execSQL("INSERT INTO location_states (id, name, country_id) VALUES (1, 'Khorasan', 1)")
            execSQL("INSERT INTO location_cities (id, state_id, name) VALUES (1, 1, 'Mashhad')")
            execSQL("INSERT INTO location_districts (id, city_id, name, latitude, longitude) VALUES (7, 1, 'Mashhad', 36.3, 59.6)")
        }
        @Suppress("UNCHECKED_CAST")
        val store = app.graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>
        runBlocking { store.updateData { it.copy(locationSetting = it.locationSetting.copy(autoFindLocation = false, latitude = 36.3, longitude = 59.6, districtId = 7)) } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = controller.get().window.decorView
        // The home's qibla tile opens this route (AnalyticsTrackerTest takes that path).
        controller.get().deepLinkHandler!!.navigate("qibla")
        // The heading is 0 until a sensor reports: the deviation shown is the shorter way to the qibla's bearing from Mashhad (235).
        await { texts(view).any { it.startsWith("125 ") } }
        assertEquals("qibla", controller.get().deepLinkHandler!!.currentDestination?.route)
        assertTrue(texts(view).toString(), texts(view).any { "Mashhad" in it } && texts(view).any { it.startsWith("125 ") })
        controller.destroyAndSettle()
    }
}
