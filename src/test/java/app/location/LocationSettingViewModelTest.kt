package app.location

import android.app.Application
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.adhan.NoAnalytics
import app.adhan.SettingsRepositoryImpl
import app.adhan3.LocationSettingUpdate
import app.content.Country
import app.content.Province
import app.data.DataStoreHolder
import app.data.testSettingsStore
import app.version.AdhanTimeProvider
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.viewModelScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The location settings show the stored district with its state and country, and turning automatic location on is stored and runs the location job. */
@RunWith(RobolectricTestRunner::class)
class LocationSettingViewModelTest {
    @Test
    fun storedDistrictShowsItsPlacesAndAutoLocationRunsTheJob() {
        val app = RuntimeEnvironment.getApplication() as Application
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        val db = Room.inMemoryDatabaseBuilder(app, ObronixDatabase::class.java).allowMainThreadQueries().build()
        db.openHelper.writableDatabase.apply {
            execSQL("INSERT INTO location_countries (id, name) VALUES (1, 'Iran')")
            execSQL("INSERT INTO location_states (id, name, country_id) VALUES (4, 'Fars', 1)")
            execSQL("INSERT INTO location_cities (id, state_id, name) VALUES (9, 4, 'Shiraz')")
            execSQL("INSERT INTO location_districts (id, city_id, name, latitude, longitude) VALUES (12, 9, 'Shiraz', 29.6, 52.5)")
        }
        val places = AdhanTimeProvider(6, db.getDownloadDao(), app)
        val holder = DataStoreHolder(testSettingsStore(app, "location-settings"))
        val settings = SettingsRepositoryImpl(holder, places)
        @Suppress("UNCHECKED_CAST")
        runBlocking { holder.dataStore.updateData(LocationSettingUpdate(29.6, 52.5, 12, null) as suspend (SettingPreferences) -> SettingPreferences) }

        val viewModel = LocationSettingViewModel(WorkManager.getInstance(app), settings, places, places, NoAnalytics)
        // The view model works on the main looper: run it until the place is shown.
        fun <T> await(what: () -> T?): T {
            repeat(500) {
                ShadowLooper.idleMainLooper()
                what()?.let { return it }
                Thread.sleep(10)
            }
            throw AssertionError("nothing came")
        }
        // The state is shared while the screen collects it.
        viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
        val shown = await { viewModel.uiState.value.takeIf { it.city != null } }
        assertEquals("Shiraz", shown.city!!.name)
        assertEquals(Province(4, 1, "Fars"), shown.state)
        assertEquals(Country(1, "Iran"), shown.country)

        viewModel.onAction(LocationSettingAction.SetAutoFindLocation(true))
        await { WorkManager.getInstance(app).getWorkInfosForUniqueWork("LocationWorkName").get().firstOrNull() }
        assertTrue(runBlocking { settings.locationSettings.first().autoFindLocation })
        db.close()
    }
}
