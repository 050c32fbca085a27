package app.adhan2

import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.adhan.NoAnalytics
import app.adhan.QuickAccessRepository
import app.adhan.SettingsRepositoryImpl
import app.adhan.settingsStore
import app.content.AdhanTime
import app.content.AdhanType
import app.content.CalculationMethod
import app.content.Coordinate
import app.data.DataStoreHolder
import app.result.Success
import app.session.SessionState
import app.sync.AdhanTimeProvider
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.network.ApiService
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import app.version.AdhanTimeProvider as Places

/** The home screen's state: today's prayer times and the place's name, from the stored location. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    @Test
    fun todaysPrayerTimesShowForTheStoredDistrict() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val database = Room.inMemoryDatabaseBuilder(context, ObronixDatabase::class.java).allowMainThreadQueries().build()
        database.openHelper.writableDatabase.run {
            execSQL("INSERT INTO location_countries (id, name) VALUES (?, ?)", arrayOf(1, "Iran"))
            execSQL("INSERT INTO location_states (id, name, country_id) VALUES (?, ?, ?)", arrayOf(1, "Khorasan", 1))
            execSQL("INSERT INTO location_cities (id, state_id, name) VALUES (?, ?, ?)", arrayOf(1, 1, "Mashhad"))
            execSQL("INSERT INTO location_districts (id, city_id, name, latitude, longitude) VALUES (?, ?, ?, ?, ?)", arrayOf(7, 1, "Mashhad", 36.3, 59.6))
        }
        val store = settingsStore(File(context.filesDir, "home_settings"))
        store.updateData { it.copy(locationSetting = it.locationSetting.copy(latitude = 36.3, longitude = 59.6, districtId = 7)) }
        val holder = DataStoreHolder(store)
        val repository = SettingsRepositoryImpl(holder, Places(6, database.getDownloadDao()))
        repository.setCalcMethod(CalculationMethod.Jafari.ordinal)

        val viewModel = HomeViewModel(NoAnalytics, repository, AdhanTimeProvider(), Places(6, database.getDownloadDao()),
            QuickAccessRepository(ApiService(Json, SessionState(holder)), holder))

        val end = System.currentTimeMillis() + 5_000
        while (viewModel.uiState.value.prayers !is Success) {
            check(System.currentTimeMillis() < end) { "state stayed ${viewModel.uiState.value}" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        val state = viewModel.uiState.value
        assertEquals(Success("Mashhad"), state.cityName)
        // The day's times at the stored place by the stored method, without Asr and Isha.
        val expected = AdhanTimeProvider().calculateTimes(Coordinate(36.3, 59.6), Calendar.getInstance(), CalculationMethod.Jafari)
            .filterNot { it.type == AdhanType.Asr || it.type == AdhanType.Isha }
        @Suppress("UNCHECKED_CAST")
        val shown = (state.prayers as Success).value as List<AdhanTime>
        assertEquals(expected.map { it.type to it.hour * 60 + it.minute }, shown.map { it.type to it.hour * 60 + it.minute })
        viewModel.viewModelScope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
        database.close()
    }
}
