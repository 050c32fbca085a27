/*
 * Reads the auto-find-location setting and stops with a plain success when it is off. Otherwise it
 * checks the device location settings through the worker's provider, then reads the last known
 * location and saves its latitude and longitude through the setting repository. Each outcome after
 * the setting check is reported as a ReceiveLocationStatus in the output Data. The status starts
 * as SettingsCheckFailed and is only replaced on the paths that reach a more specific outcome.
 */
package app.download

import android.location.Location
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import app.sync.ReceiveLocationStatus
import app.sync.putStatus
import com.google.android.gms.common.api.ApiException
import ir.obronix.android.worker.jobs.workers.ReceiveLocationWorker
import kotlinx.coroutines.flow.first
import app.result.Failure
import app.result.Success

class ReceiveLocationJob(private val worker: ReceiveLocationWorker) {
    suspend fun run(): Result {
        val locationProvider = worker.locationProvider
        val settingRepository = worker.settingRepository
        // first() takes just the current setting value from the flow, suspending until one is
        // emitted.
        val isLocationEnabled = settingRepository.locationSettingFlow.first().autoFindLocation
        // This early success carries no output Data, so callers cannot count on a status always
        // being present.
        if (!isLocationEnabled) {
            return Result.success()
        }
        val output = Data.Builder()
        // Preset so that any failed settings check keeps this status unless the ApiException case
        // below overrides it.
        output.putStatus(ReceiveLocationStatus.SettingsCheckFailed)
        val settingsResult = locationProvider.checkLocationSettings()
        // A result that is neither Success nor Failure also lands here and fails with
        // SettingsCheckFailed.
        if (settingsResult !is Success) {
            if (settingsResult is Failure) {
                val throwable = settingsResult.error
                // Status code 6: location settings need to be resolved by the user
                if (throwable is ApiException && throwable.statusCode == 6) {
                    output.putStatus(ReceiveLocationStatus.ResolutionRequired)
                }
            }
            return Result.failure(output.build())
        }
        val location = locationProvider.lastLocation()
        // Any non-Success result from lastLocation gives LocationUnavailable, replacing the preset
        // status.
        if (location !is Success) {
            output.putStatus(ReceiveLocationStatus.LocationUnavailable)
            return Result.failure(output.build())
        }
        // The value is read as an android Location, and its coordinates become the stored
        // location.
        settingRepository.updateLocation(lat = (location.value as Location).latitude, lng = (location.value as Location).longitude)
        output.putStatus(ReceiveLocationStatus.Success)
        return Result.success(output.build())
    }

}
