package app.location

import ir.obronix.android.worker.jobs.workers.runWorkAtOnce
import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.room.Room
import androidx.work.WorkManager
import app.adhan.NoAnalytics
import app.adhan.SettingsRepositoryImpl
import app.data.DataStoreHolder
import app.adhan3.settingsDataStore
import app.version.AdhanTimeProvider
import ir.obronix.android.R
import ir.obronix.android.core.database.ObronixDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Turning automatic location on in the location settings is stored and runs the location job, whose
 * status the screen reads as success.
 */
@RunWith(RobolectricTestRunner::class)
class LocationSettingViewModelTest {
    @Test
    fun autoLocationIsStoredAndRunsTheJob() {
        val app = RuntimeEnvironment.getApplication() as Application
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 36.3; longitude = 59.6; time = System.currentTimeMillis() }
        // The device's location is on (the job checks it first) and has a fix.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).apply { setLocationEnabled(true); simulateLocation(fix) }
        runWorkAtOnce()
        val db = Room.inMemoryDatabaseBuilder(app, ObronixDatabase::class.java).allowMainThreadQueries().build()
        val places = AdhanTimeProvider(6, db.getDownloadDao(), app)
        // The store the program keeps, which the location job (found in the graph) reads too.
        val holder = DataStoreHolder(app.settingsDataStore)
        val settings = SettingsRepositoryImpl(holder, places)
        val viewModel = LocationSettingViewModel(WorkManager.getInstance(app), settings, places, places, NoAnalytics)
        val events = mutableListOf<LocationSettingEvent>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.events.collect { events += it } }
        // The view model works on the main looper (its status is debounced): run it until the job's status comes.
        fun <T> await(what: () -> T?): T {
            repeat(2000) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                what()?.let { return it }
                Thread.sleep(10)
            }
            throw AssertionError("nothing came")
        }
        viewModel.onAction(LocationSettingAction.SetAutoFindLocation(true))
        val event = await { events.firstOrNull() }
        assertEquals(LocationSettingEvent.ShowMessage(R.string.message_success_getting_location), event)
        assertTrue(runBlocking { settings.locationSettings.first().autoFindLocation })
        collecting.cancel()
        db.close()
    }
}
