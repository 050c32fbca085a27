package locationsearch

import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.adhan.SettingsRepositoryImpl
import app.data.DataStoreHolder
import app.data.testSettingsStore
import app.version.AdhanTimeProvider
import ir.obronix.android.core.database.ObronixDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Searching a state's districts by name, and picking one. */
@RunWith(RobolectricTestRunner::class)
class LocationSearchViewModelTest {
    @Test
    fun districtsOfTheStateMatchEachNameAndThePickIsKept() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ObronixDatabase::class.java)
            .allowMainThreadQueries().build()
        val sql = db.openHelper.writableDatabase
        sql.execSQL("INSERT INTO location_countries (id, name) VALUES (1, 'Iran')")
        sql.execSQL("INSERT INTO location_states (id, name, country_id) VALUES (1, 'Tehran', 1), (2, 'Isfahan', 1)")
        sql.execSQL("INSERT INTO location_cities (id, state_id, name) VALUES (1, 1, 'Tehran'), (2, 2, 'Isfahan')")
        sql.execSQL("INSERT INTO location_districts (id, city_id, name, latitude, longitude) VALUES " +
            "(1, 1, 'Tajrish', 35.8, 51.4), (2, 1, 'Shemiran', 35.79, 51.45), (3, 1, 'Rey', 35.6, 51.43), (4, 2, 'Tajrish Isfahan', 32.6, 51.6)")
        val places = AdhanTimeProvider(6, db.getDownloadDao())
        val settings = SettingsRepositoryImpl(DataStoreHolder(testSettingsStore(ApplicationProvider.getApplicationContext(), "settings")), places)
        val viewModel = LocationSearchViewModel(SavedStateHandle(mapOf("stateId" to "1")), app.adhan.NoAnalytics, settings, places)

        fun found(query: String?): List<String> {
            val before = viewModel.uiStateFlow.value.locations
            viewModel.searchQueryChanged(query)
            repeat(500) {
                ShadowLooper.idleMainLooper()
                viewModel.uiStateFlow.value.locations.takeIf { it != before }?.let { return it.map { d -> d.name } }
                Thread.sleep(10)
            }
            throw AssertionError("nothing found")
        }

        // Only the state's districts; several names separated by commas find each, name by name.
        assertEquals(listOf("Tajrish"), found("taj"))
        assertEquals(listOf("Tajrish", "Shemiran"), found("taj, shem"))
        val picked = viewModel.uiStateFlow.value.locations.last()
        assertEquals("Tehran" to "Iran", picked.stateName to picked.countryName)

        val saved = async(Dispatchers.Unconfined) { viewModel.locationSavedEvents.first() }
        viewModel.saveLocation(picked)
        ShadowLooper.idleMainLooper()
        saved.await()
        assertEquals(picked, places.preferredLocation.value)
        db.close()
    }
}
