/*
 * Runs the qibla route end to end under Robolectric. It seeds one district row directly into the
 * app's database, points the stored location settings at it and registers fake accelerometer and
 * magnetometer sensors, then navigates to the route and reads the texts it renders. The database
 * rows and the DataStore write finish before the activity is built, so they are in place when the
 * screen first reads them. The shadow sensors are added before setup so the screen can find and
 * listen to them. Every check polls with await, because navigation and sensor events reach the UI
 * only as the main looper runs.
 */
package sytaro

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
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
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** The qibla route opens the qibla finder in MainActivity, which shows the stored place and the qibla's bearing from it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class QiblaRouteTest {
    @Test
    fun theFinderShowsTheStoredPlaceAndItsBearing() {
        // @Config makes the application an OwnRowsApp; it is read here as a GraphApp to reach the
        // dependency graph.
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        (app.graph.database.get() as ObronixDatabase).openHelper.writableDatabase.apply {
            // The ids chain the rows country 1, state 1, city 1, district 7. District 7 carries
            // the coordinates that the settings below point at.
            execSQL("INSERT INTO location_countries (id, name) VALUES (1, 'Iran')")
            execSQL("INSERT INTO location_states (id, name, country_id) VALUES (1, 'Khorasan', 1)")
            execSQL("INSERT INTO location_cities (id, state_id, name) VALUES (1, 1, 'Mashhad')")
            execSQL("INSERT INTO location_districts (id, city_id, name, latitude, longitude) VALUES (7, 1, 'Mashhad', 36.3, 59.6)")
        }
        @Suppress("UNCHECKED_CAST")
        val store = app.graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>
        // autoFindLocation is off, so the stored latitude, longitude and districtId are the place
        // shown. runBlocking makes the write complete before the activity exists.
        runBlocking { store.updateData { it.copy(locationSetting = it.locationSetting.copy(autoFindLocation = false, latitude = 36.3, longitude = 59.6, districtId = 7)) } }
        // The ShadowSensorManager adds fake sensors and pushes events to whatever listeners the
        // screen has registered.
        val sensors = Shadows.shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        // addSensor makes the sensor manager return this sensor for its type. The two handles are
        // kept to stamp the events sent below.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also { sensors.addSensor(it) }
        // setup() takes the activity through create, start and resume, so the composition exists
        // before navigation.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The decor view is the root that texts() searches, covering everything drawn in the
        // activity's window.
        val view = controller.get().window.decorView
        // The home's qibla tile opens this route (AnalyticsTrackerTest takes that path).
        controller.get().deepLinkHandler!!.navigate("qibla")
        // The heading is 0 until a sensor reports: the deviation shown is the shorter way to the qibla's bearing from Mashhad (235).
        await { texts(view).any { it.startsWith("125 ") } }
        assertEquals("qibla", controller.get().deepLinkHandler!!.currentDestination?.route)
        // The failure message is the full text list, so a miss shows what the screen held.
        assertTrue(texts(view).toString(), texts(view).any { "Mashhad" in it } && texts(view).any { it.startsWith("125 ") })

        // A heading that turns from north to 340 degrees moves the short way, past north (0 + 15% of -20 = 357), not round through east.
        await { sensors.listeners.isNotEmpty() }
        // The device lies flat; with no field yet the heading reads north, then the field turns to 340 degrees.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.81f)).build())
        val turn = Math.toRadians(340.0)
        // The horizontal field has strength 30 and is rotated by 340 degrees: x = -30·sin 340° ≈
        // 10.26 and y = 30·cos 340° ≈ 28.19, with -40 downward. With gravity along +z, the azimuth
        // works out as atan2(-x, y) = 340°.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, floatArrayOf((-30 * Math.sin(turn)).toFloat(), (30 * Math.cos(turn)).toFloat(), -40f)).build())
        // A heading of 357 is 122 degrees from the qibla's 235 (the long way round gives 51, 176 degrees from it).
        await { texts(view).any { it.startsWith("122 ") } }
        assertTrue(texts(view).toString(), texts(view).any { it.startsWith("122 ") })
        // Ends the activity's life cycle once the checks are done.
        controller.destroyAndSettle()
    }
}
