/*
 * Removes a downloaded adhan for two different view models in the same order of steps. If the
 * removed id is the selected one, a replacement selection is launched first. Then the audio file
 * is deleted from storage and the repository entry is removed. Only when the file delete returned
 * true is the matching UI entry reset to ContentStates.None, while other entries keep their state
 * and order.
 */
package adhan.ui

import androidx.lifecycle.viewModelScope
import ui.adhan.AdhanAlarmViewModel
import app.result.AdhanUtils
import app.content.ContentStates
import ui.adhan.AdhanAudioUiState as MuezzinAudioUiState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File

class AdhanReminderReset(
    private val viewModel: AdhanReminderViewModel,
    private val adhanId: Int
) {
    suspend operator fun invoke() {
        // Deleting the selected adhan falls back to the reminder alarm's adhan
        if (viewModel.uiStateFlow.value.selectedAdhanId == adhanId) {
            val fallbackId = viewModel.adhanRepository.getAdhanAudio("AdhanReminderAlarm").id
            // The replacement runs in its own coroutine on the view model's scope, so invoke does
            // not wait for it, and it may finish after the file is gone.
            viewModel.viewModelScope.launch {
                AdhanPlaybackStarter(viewModel, fallbackId)()
            }
        }

        val fileName = AdhanUtils.getAdhanPath(adhanId)
        val deleted = File(viewModel.fileStorage, fileName).delete()
        // The repository entry is removed even when the file delete returned false, for example
        // when no file existed; in that case the UI list is left untouched.
        viewModel.adhanRepository.deleteAdhan(adhanId)
        if (deleted) {
            viewModel.uiStateFlow.update { currentState ->
                val updatedAdhanReminderAudios = currentState.adhanReminderAudios.map { uiState ->
                    if (uiState.audio.id == adhanId) {
                        AdhanAudioUiState(uiState.audio, ContentStates.None)
                    } else {
                        uiState
                    }
                }
                currentState.copy(
                    adhanReminderAudios = updatedAdhanReminderAudios
                )
            }
        }
    }
}

class AdhanAlarmReset(
    private val viewModel: AdhanAlarmViewModel,
    private val adhanId: Int
) {
    suspend operator fun invoke() {
        // Deleting the selected adhan falls back to adhan 1
        if (viewModel.observableUiState.value.selectedAdhanId == adhanId) {
            // Same fallback pattern as the reminder reset, but the replacement id is fixed at 1
            // and is applied through selectAdhan.
            viewModel.viewModelScope.launch {
                viewModel.selectAdhan(1)
            }
        }

        val fileName = AdhanUtils.getAdhanPath(adhanId)
        val deleted = File(viewModel.storage, fileName).delete()
        viewModel.audioRepository.deleteAdhan(adhanId)
        if (deleted) {
            viewModel.observableUiState.update { currentState ->
                val updatedAdhanAudios = currentState.adhanAudios.map { uiState ->
                    if (uiState.audio.id == adhanId) {
                        MuezzinAudioUiState(uiState.audio, ContentStates.None)
                    } else {
                        uiState
                    }
                }
                currentState.copy(
                    adhanAudios = updatedAdhanAudios
                )
            }
        }
    }
}
