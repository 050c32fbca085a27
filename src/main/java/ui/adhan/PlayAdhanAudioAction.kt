/*
 * Enqueues one muezzin audio by id into the view model's download queue, at the back or front per
 * Case.
 */
package ui.adhan

import app.content.AdhanAudioDownloadItem

class PlayAdhanAudioAction(
    private val viewModel: AdhanAlarmViewModel,
    private val uiState: AdhanAudioUiState,
    private val case: Case
) {
    /**
     * Builds a fresh download item from the audio id per run.
     */
    suspend fun run() {
        when (case) {
            Case.ENQUEUE -> viewModel.player.enqueue(AdhanAudioDownloadItem(uiState.audio.id))
            Case.ENQUEUE_FIRST -> viewModel.player.enqueueFirst(
                AdhanAudioDownloadItem(
                    uiState.audio.id
                )
            )
        }
    }

    enum class Case {
        ENQUEUE, ENQUEUE_FIRST
    }
}
