/*
 * Maps each ending step of a location job to the number that putStatus writes into its WorkManager
 * output data.
 */
package app.sync

import androidx.work.Data

/**
 * The step that ended a location job (app.download.ReceiveLocationJob); each is stored as the
 * [PermissionState] that the location status (getStatus) reads back: a location check that the
 * user must resolve reads as LocationIsOff, for which the home opens the location settings.
 */
enum class ReceiveLocationStatus(val state: PermissionState) {
    Success(PermissionState.Success),
    /**
     * SettingsCheckFailed and LocationUnavailable both store 3, so a reader of the output cannot
     * tell them apart.
     */
    SettingsCheckFailed(PermissionState.UnKnown),
    ResolutionRequired(PermissionState.LocationIsOff),
    LocationUnavailable(PermissionState.UnKnown),
}

/** Puts [status] under "receive_location_output", the key the location status reads. */
fun Data.Builder.putStatus(status: ReceiveLocationStatus): Data.Builder =
    putInt("receive_location_output", status.state.value)
