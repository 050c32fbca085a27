/*
 * A suspend callback for each location job state. It turns a Success or a Failure into one
 * LocationSettingEvent and emits that event on the view model's events flow.
 */
package app.location

import app.result.Chapter
import app.result.Failure
import app.result.Success
import app.sync.PermissionState
import ir.obronix.android.R

/**
 * The location settings' reaction to the location job's state ([kind] 23): a run that ended tells
 * the screen its result, and location turned off asks for the dialog that opens the settings.
 */
class LocationWorkerScheduler(
    private val kind: Int,
    private val viewModel: LocationSettingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (Chapter) -> Unit {
    override suspend fun invoke(state: Chapter) {
        // States other than Success and Failure return early and emit nothing.
        val event = when (state) {
            is Success -> when (state.value) {
                // Only these two values are named; any other success value falls through to the
                // failure message.
                PermissionState.Success -> LocationSettingEvent.ShowMessage(R.string.message_success_getting_location)
                PermissionState.LocationIsOff -> LocationSettingEvent.LocationDisabled
                else -> LocationSettingEvent.ShowMessage(R.string.message_failed_getting_location)
            }
            is Failure -> LocationSettingEvent.ShowMessage(R.string.message_failed_getting_location)
            else -> return
        }
        // emit is a suspending call, so handling this state finishes only once the flow has taken
        // the event.
        viewModel.events.emit(event)
    }
}
