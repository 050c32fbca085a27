package sytaro

import ir.obronix.android.destroyAndSettle
import android.hardware.SensorManager
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.Room
import app.actions.NavigateAction
import app.adhan.SettingsRepositoryImpl
import app.content.Coordinate
import app.data.DataStoreHolder
import app.data.testSettingsStore
import app.sensors.CompassSensor
import app.sensors.CompassSensorListener
import app.version.AdhanTimeProvider
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The qibla finder: the stored place, the qibla's bearing from it and the compass sensor's reports. */
@RunWith(RobolectricTestRunner::class)
class SytaRoScreenTest {

    @Test
    fun theScreenShowsThePlaceAndTheDeviationFromTheQibla(): Unit = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val database = Room.inMemoryDatabaseBuilder(context, ObronixDatabase::class.java).allowMainThreadQueries().build()
        database.openHelper.writableDatabase.run {
            execSQL("INSERT INTO location_countries (id, name) VALUES (?, ?)", arrayOf(1, "Iran"))
            execSQL("INSERT INTO location_states (id, name, country_id) VALUES (?, ?, ?)", arrayOf(1, "Khorasan", 1))
            execSQL("INSERT INTO location_cities (id, state_id, name) VALUES (?, ?, ?)", arrayOf(1, 1, "Mashhad"))
            execSQL("INSERT INTO location_districts (id, city_id, name, latitude, longitude) VALUES (?, ?, ?, ?, ?)", arrayOf(7, 1, "Mashhad", 36.3, 59.6))
        }
        val store = testSettingsStore(context, "qibla_settings")
        store.updateData { it.copy(locationSetting = it.locationSetting.copy(latitude = 36.3, longitude = 59.6, districtId = 7)) }
        val repository = SettingsRepositoryImpl(DataStoreHolder(store), AdhanTimeProvider(6, database.getDownloadDao()))
        val viewModel = ScreenAction(repository, CompassSensor(context, CompassSensorListener()))
        val end = System.currentTimeMillis() + 20_000
        while (viewModel.uiState.value.location == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }

        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            ObronixTheme(darkTheme = false, dynamicColor = false) {
                SytaRoScreen({}, NavigateAction(androidx.navigation.NavHostController(context), 22), viewModel)
            }
        }
        ShadowLooper.idleMainLooper()
        val shown = texts(controller.get().window.decorView)
        // The heading is 0 until the sensor reports: the deviation is the qibla's bearing from Mashhad.
        assertTrue(shown.toString(), shown.any { it.contains("Mashhad") })
        assertTrue(shown.toString(), shown.any { it.startsWith("235 ") })
        // Robolectric's device has no accelerometer or magnetometer: the screen says so once resumed.
        assertTrue(viewModel.compassState.value.isSensorUnsupported)
        controller.destroyAndSettle()
    }

    @Test
    fun theQiblaBearingAndTheSensorsReportsReachTheState() {
        assertEquals(218.4f, ScreenAction.qiblaBearing(Coordinate(35.6892, 51.3890)), 0.1f)
        assertEquals(136.1f, ScreenAction.qiblaBearing(Coordinate(30.0444, 31.2357)), 0.1f)

        val listener = CompassSensorListener()
        val viewModel = ScreenAction(SettingsRepositoryImpl(DataStoreHolder(testSettingsStore(RuntimeEnvironment.getApplication(), "qibla_sensor")), AdhanTimeProvider(6)),
            CompassSensor(RuntimeEnvironment.getApplication(), listener))
        listener.onAccuracyChanged(null, SensorManager.SENSOR_STATUS_ACCURACY_HIGH)
        assertEquals(SensorManager.SENSOR_STATUS_ACCURACY_HIGH, viewModel.compassState.value.sensorAccuracy)
    }

    private fun texts(view: View): List<String> {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val top = root(view)!!.semanticsOwner.unmergedRootSemanticsNode
        return generateSequence(listOf(top)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text } }.toList()
    }
}
