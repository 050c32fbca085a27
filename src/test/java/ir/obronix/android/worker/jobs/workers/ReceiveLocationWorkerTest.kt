/*
 * Runs ReceiveLocationWorker on the OwnRowsApp application with auto-find turned on, after setting
 * up the shadow LocationManager, the permissions and the location tables that each case needs. The
 * resulting WorkInfo is checked two ways: by its state, and by the status that getStatus derives
 * from it. That status is either Success with PermissionState.Success or a Failure that carries
 * the reason.
 */
package ir.obronix.android.worker.jobs.workers

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.work.WorkInfo
import app.adhan3.settingsDataStore
import app.download.status.getStatus
import app.result.Failure
import app.result.Success
import app.sync.PermissionState
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.core.database.ObronixDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The location job, found by DelegatingWorker in the graph, stores the device's fix as the place's coordinates, with the stored district nearest to it, and reports the step that ended it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class ReceiveLocationWorkerTest {
    private val app get() = RuntimeEnvironment.getApplication() as GraphApp

    /** Runs the location job through DelegatingWorker, with the place found from the device. */
    private fun runLocationJob(): WorkInfo {
        // The flag is written before the request is enqueued, so the job reads it as set.
        runBlocking { app.settingsDataStore.updateData { it.copy(locationSetting = it.locationSetting.copy(autoFindLocation = true)) } }
        return runDelegated(ReceiveLocationWorker::class)
    }

    @Test
    fun theFixIsStored() {
        // Both fine and coarse permissions are granted before the fix is simulated.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // A GPS fix stamped with the current time.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 36.3; longitude = 59.6; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)

        (app.graph.database.get() as ObronixDatabase).openHelper.writableDatabase.apply {
            execSQL("INSERT INTO location_countries (id, name) VALUES (1, 'Iran')")
            execSQL("INSERT INTO location_states (id, name, country_id) VALUES (4, 'Khorasan', 1)")
            execSQL("INSERT INTO location_cities (id, state_id, name) VALUES (9, 4, 'Mashhad')")
            // The fix at 36.3, 59.6 is 0.1 degrees from district 13's 36.2, 59.5 on each axis.
            // District 12 is 0.8 degrees away in longitude alone (59.6 against 58.8). So district
            // 13 is the nearest.
            execSQL("INSERT INTO location_districts (id, city_id, name, latitude, longitude) VALUES (12, 9, 'Neyshabur', 36.2, 58.8), (13, 9, 'Mashhad', 36.2, 59.5)")
        }

        val info = runLocationJob()

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        // getStatus is called on a one-item list of WorkInfo.
        assertEquals(Success(PermissionState.Success), listOf(info).getStatus())
        val stored = runBlocking { app.settingsDataStore.data.first() }.locationSetting
        assertEquals(listOf(36.3, 59.6), listOf(stored.latitude, stored.longitude))
        assertEquals(13, stored.districtId)
    }

    /** With the device's location off the job fails, and the status asks for the location settings. */
    @Test
    fun locationOffAsksForTheSettings() {
        // Only the location switch is set. No permissions, fix or districts are given.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(false)

        val info = runLocationJob()

        assertEquals(WorkInfo.State.FAILED, info.state)
        assertEquals(PermissionState.LocationIsOff, (listOf(info).getStatus() as Failure).value)
    }
}
