package ir.obronix.android.worker.jobs.workers

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.adhan3.settingsDataStore
import ir.obronix.android.GraphApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The location job, found by DelegatingWorker in the graph, stores the device's fix as the place's coordinates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class ReceiveLocationWorkerTest {
    @Test
    fun theFixIsStored() {
        val app = RuntimeEnvironment.getApplication() as GraphApp
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 36.3; longitude = 59.6; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)

        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        val request = OneTimeWorkRequestBuilder<DelegatingWorker>().setInputData(ReceiveLocationWorker::class.delegatedData()).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        val deadline = System.currentTimeMillis() + 30_000
        var info: WorkInfo?
        do {
            check(System.currentTimeMillis() < deadline) { "the worker did not end" }
            shadowOf(Looper.getMainLooper()).idle()
            info = workManager.getWorkInfoById(request.id).get()
        } while (info?.state?.isFinished != true)

        assertEquals(WorkInfo.State.SUCCEEDED, info!!.state)
        val stored = runBlocking { app.settingsDataStore.data.first() }.locationSetting
        assertEquals(listOf(36.3, 59.6), listOf(stored.latitude, stored.longitude))
    }
}
