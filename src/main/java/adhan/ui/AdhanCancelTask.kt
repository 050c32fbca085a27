/*
 * Wraps one adhan audio's download item in two invokable tasks: one enqueues it on the view
 * model's download scope, and the other asks that scope to cancel it.
 */
package adhan.ui

import app.content.AdhanAudioDownloadItem

class AdhanDownloadTask(
    private val viewModel: AdhanReminderViewModel,
    private val item: AdhanAudioUiState
) {
    suspend operator fun invoke() {
        viewModel.downloadScope.enqueue(
            AdhanAudioDownloadItem(item.audio.id)
        )
    }
}

class AdhanCancelTask(
    private val viewModel: AdhanReminderViewModel,
    private val item: AdhanAudioUiState
) {
    suspend operator fun invoke() {
        viewModel.downloadScope.cancelDownload(
            AdhanAudioDownloadItem(item.audio.id)
        )
    }
}
