/*
 * Handles one value from each of the reminder view model's two flows, using kind to tell them
 * apart. Player states are copied into the UI state, and queue sections start the download work.
 */
package reminder

import adhan.ui.AdhanReminderViewModel
import androidx.work.ExistingWorkPolicy
import app.content.DownloadQueueSection
import download.downloadWorkRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update
import playback.PlayerState

/**
 * The reminder picker's two collectors, as the first commit's view model starts them (SuspendAction's
 * kind 4: AdhanReminderAction(0, ...) on the preview player, (1, ...) on the download queue), the
 * twin of the muezzin picker's ui.adhan.DownloadStateUpdater: kind 0 copies the player's state into
 * the UI state, kind 1 wakes the download worker while the queue has items.
 */
class AdhanReminderAction(private val kind: Int, private val viewModel: AdhanReminderViewModel, completion: Continuation<*>?) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            // update copies the state atomically, so a write made at the same moment from
            // elsewhere is not lost.
            0 -> viewModel.uiStateFlow.update { it.copy(playerState = value as PlayerState) }
            else -> if ((value as DownloadQueueSection).queue.isNotEmpty()) {
                // APPEND_OR_REPLACE leaves a running download alone, and an empty queue enqueues
                // nothing. The name must match DownloadScope.WORK_NAME for that job to be the one
                // watched and appended to.
                viewModel.workManager.enqueueUniqueWork("DownloadWorkName", ExistingWorkPolicy.APPEND_OR_REPLACE, downloadWorkRequest())
            }
        }
    }
}
