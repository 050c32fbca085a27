package app.adhan4

import ir.obronix.android.destroyAndSettle
import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.adhan.SettingsRepositoryImpl
import ir.obronix.android.worker.jobs.workers.settingsStore
import app.content.AdhanType
import app.data.DataStoreHolder
import app.version.AdhanTimeProvider
import ir.obronix.android.core.database.ObronixDatabase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import org.robolectric.Robolectric
import androidx.datastore.core.DataStore
import ir.obronix.android.core.datastore.model.SettingPreferences

/** The first-run wizard's steps store their choices in the settings and read them back. */
@RunWith(RobolectricTestRunner::class)
class WizardViewModelTest {

    @Test
    fun stepsStoreTheDetectedPlaceTheAdhansAndTheEnd() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val database = Room.inMemoryDatabaseBuilder(context, ObronixDatabase::class.java).allowMainThreadQueries().build()
        database.openHelper.writableDatabase.run {
            execSQL("INSERT INTO location_countries (id, name) VALUES (?, ?)", arrayOf(1, "Iran"))
            execSQL("INSERT INTO location_states (id, name, country_id) VALUES (?, ?, ?)", arrayOf(1, "Iran", 1))
            execSQL("INSERT INTO location_cities (id, state_id, name) VALUES (?, ?, ?)", arrayOf(1, 1, "Iran"))
            execSQL("INSERT INTO location_districts (id, city_id, name, latitude, longitude) VALUES (?, ?, ?, ?, ?)", arrayOf(7, 1, "Mashhad", 36.3, 59.6))
            execSQL("INSERT INTO location_districts (id, city_id, name, latitude, longitude) VALUES (?, ?, ?, ?, ?)", arrayOf(8, 1, "Tehran", 35.7, 51.4))
        }
        val store = settingsStore(File(context.filesDir, "wizard_settings"))
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val viewModel = WizardViewModel(SettingsRepositoryImpl(DataStoreHolder(store), AdhanTimeProvider(6, database.getDownloadDao())), locationManager)

        // With location off, the screen is asked to show its dialog and nothing is stored.
        shadowOf(locationManager).setLocationEnabled(false)
        val event = async(Dispatchers.Unconfined) { viewModel.events.first() }
        viewModel.detectLocation()
        assertEquals(WizardEvent.TurnOnLocation, withTimeout(5_000) { event.await() })

        // On the wizard's location step, finding the place stores it with its nearest district.
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 35.6; longitude = 51.3; time = System.currentTimeMillis() })
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = screen.get()
        activity.setContent { ObronixTheme(darkTheme = false, dynamicColor = false) { WizardScreen(viewModel, {}, { _, _ -> }, {}, {}, {}) } }
        ShadowLooper.idleMainLooper()
        click(activity.window.decorView, context.getString(R.string.auto_find_location))
        var stored = waitFor(store) { it.locationSetting.districtId == 8 && it.locationSetting.autoFindLocation }
        assertEquals(35.6, stored.locationSetting.latitude, 1e-9)

        // The adhan step's choices and the end of the wizard.
        viewModel.onAction(ToggleAdhanAction(AdhanType.Dhuhr))
        waitFor(store) { AdhanType.Dhuhr in it.adhanSetting.enabledAdhans }
        viewModel.onAction(AdjustVolumeAction(0.3f))
        viewModel.completeWizard()
        stored = waitFor(store) { !it.adhanSetting.showAdhanConfigAlert && it.adhanSetting.adhanVolumePercentage == 0.3f }
        assertEquals(setOf(AdhanType.Dhuhr), stored.adhanSetting.enabledAdhans)

        // The screen's state reads the choices back.
        ShadowLooper.idleMainLooper()
        val state = viewModel.uiState.value as WizardUiState.Success
        assertEquals(setOf(AdhanType.Dhuhr), state.enabledAdhans)
        assertEquals(35.6, state.latitude, 1e-9)
        screen.destroyAndSettle()
        viewModel.viewModelScope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
        database.close()
    }

    /** Clicks the control that shows [text] in the composition under [view]. */
    private fun click(view: View, text: String) {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val top = root(view)!!.semanticsOwner.unmergedRootSemanticsNode
        fun SemanticsNode.shows(): Boolean = config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || children.any { it.shows() }
        val node = generateSequence(listOf(top)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
            .last { SemanticsActions.OnClick in it.config && it.shows() }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The stored settings once [test] holds, running the view model's main-thread work meanwhile. */
    private fun waitFor(store: DataStore<SettingPreferences>, test: (SettingPreferences) -> Boolean): SettingPreferences {
        val end = System.currentTimeMillis() + 5_000
        while (true) {
            ShadowLooper.idleMainLooper()
            val settings = runBlocking { store.data.first() }
            if (test(settings)) return settings
            check(System.currentTimeMillis() < end) { "settings stayed $settings" }
            Thread.sleep(10)
        }
    }
}
