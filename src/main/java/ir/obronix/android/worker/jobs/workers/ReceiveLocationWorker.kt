package ir.obronix.android.worker.jobs.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.sync.PermissionState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.delegate.LocationProvider
import app.adhan.SettingRepository

/**
 * Reads the device's current location once per run and stores it through the setting repository.
 */
class ReceiveLocationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val locationProvider: LocationProvider,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(
    appContext = appContext,
    params = workerParams
) {

    override suspend fun doWork() = withContext(ioDispatcher) {

        // The result is passed on unchecked; whatever getCurrentLocation returns, including on no
        // fix, reaches saveLocation as is.
        val location = locationProvider.getCurrentLocation()
        settingRepository.saveLocation(location)
        // Success is reported whenever both calls return normally, under the key that the location
        // status (getStatus) reads; an exception from either fails the run.
        Result.success(workDataOf("receive_location_output" to PermissionState.Success.value))
    }
}
