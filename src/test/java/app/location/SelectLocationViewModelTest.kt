package app.location

import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.adhan.NoAnalytics
import app.adhan.SettingsRepositoryImpl
import app.content.Country
import app.content.Province
import app.data.DataStoreHolder
import app.data.testSettingsStore
import app.result.Success
import app.version.AdhanTimeProvider
import ir.obronix.android.core.database.ObronixDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Choosing a place lists the countries, then the chosen country's states, from the location tables. */
@RunWith(RobolectricTestRunner::class)
class SelectLocationViewModelTest {
    @Test
    fun countriesFirstThenTheStatesOfTheChosenCountry() {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ObronixDatabase::class.java)
            .allowMainThreadQueries().build()
        val sql = db.openHelper.writableDatabase
        sql.execSQL("INSERT INTO location_countries (id, name) VALUES (1, 'Iran'), (2, 'Iraq')")
        sql.execSQL("INSERT INTO location_states (id, name, country_id) VALUES (1, 'Tehran', 1), (2, 'Isfahan', 1), (3, 'Basra', 2)")
        val places = AdhanTimeProvider(6, db.getDownloadDao())
        val settings = SettingsRepositoryImpl(DataStoreHolder(testSettingsStore(ApplicationProvider.getApplicationContext(), "settings")), places)
        fun shown(vararg arguments: Pair<String, String>): Any? {
            val viewModel = SelectLocationViewModel(SavedStateHandle(mapOf(*arguments)), NoAnalytics, settings, places)
            repeat(2000) {
                ShadowLooper.idleMainLooper()
                (viewModel.uiState.value.locations as? Success)?.let { return it.value }
                Thread.sleep(10)
            }
            throw AssertionError("no places came")
        }

        assertEquals(listOf(Country(1, "Iran"), Country(2, "Iraq")), shown())
        assertEquals(listOf(Province(2, 1, "Isfahan"), Province(1, 1, "Tehran")), shown("countryId" to "1"))
        db.close()
    }
}
