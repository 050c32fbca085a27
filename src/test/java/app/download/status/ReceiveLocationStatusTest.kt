/*
 * Maps a one-item WorkInfo list through getStatus. A running job gives LoadingState, a finished
 * one Success, and a failed one Failure. The last two carry the PermissionState read from the
 * "receive_location_output" int.
 */
package app.download.status

import androidx.work.Data
import androidx.work.WorkInfo
import app.result.Failure
import app.result.LoadingState
import app.result.Success
import app.sync.PermissionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.UUID

/** The location worker's run state and stored output become the location status the screens read. */
class ReceiveLocationStatusTest {
    /**
     * Each WorkInfo gets a random id and no tags. A null output leaves its data empty, so no int
     * is stored.
     */
    private fun status(state: WorkInfo.State, output: Int?) = listOf(
        WorkInfo(UUID.randomUUID(), state, emptySet(),
            if (output == null) Data.EMPTY else Data.Builder().putInt("receive_location_output", output).build())
    ).getStatus()

    @Test
    fun runStateAndOutputMapToTheStatus() {
        // A running job is loading whatever its output holds.
        assertTrue(status(WorkInfo.State.RUNNING, null) is LoadingState)
        // A run that stored nothing reads as UnKnown, and so does a number no state has.
        assertEquals(Success(PermissionState.UnKnown), status(WorkInfo.State.SUCCEEDED, null))
        assertEquals(PermissionState.UnKnown, (status(WorkInfo.State.SUCCEEDED, 9) as Success).value)
        // Storing LocationIsOff's own value makes the check go through the int and back to the
        // state.
        val failed = status(WorkInfo.State.FAILED, PermissionState.LocationIsOff.value) as Failure
        assertEquals(PermissionState.LocationIsOff, failed.value)
    }
}
