package app.adhan4

import adhan.PerAlarmConfig
import app.content.AdhanType
import app.location.LocationSettingUiState
import app.result.Failure
import app.result.LoadingState
import app.result.Success
import app.sync.PermissionState
import ir.obronix.android.R

/**
 * The wizard's state once its sources have all emitted: the place as the location settings show
 * it, the adhans turned on, the general audio's name and volume, and the per-adhan configs (empty
 * while those are off). The location step's message and loading come from the location job's
 * state: finding the place, found, or failed (location turned off among them).
 */
class AdhanSuccessState(
    val location: LocationSettingUiState,
    val adhanAudioName: String,
    val adhanTypes: Set<AdhanType>,
    val isAdhanEnabled: Boolean,
    val volume: Float,
    val perAdhanConfigEnabled: Boolean,
    val perAdhanConfigs: Map<AdhanType, PerAlarmConfig>,
) : WizardUiState(
    when (location.receivingLocation) {
        is LoadingState -> R.string.message_locating
        // Location turned off is a run that found nothing, as the view model's collector tells it.
        is Success -> if (location.receivingLocation.value == PermissionState.LocationIsOff) R.string.message_failed_getting_location
            else R.string.message_success_getting_location
        is Failure -> R.string.message_failed_getting_location
        else -> null
    },
    location.receivingLocation is LoadingState,
    location.coordinate?.latitude ?: 0.0,
    location.coordinate?.longitude ?: 0.0,
)
