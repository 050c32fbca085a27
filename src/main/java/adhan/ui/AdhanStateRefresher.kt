/*
 * Rebuilds a view model's whole audio list in its UI state and stores the given selected id. The
 * inputs are the download queue, the last download status and the audio catalog. Each audio's
 * state comes from three checks: whether its file exists in storage, whether it is the current
 * download, and whether it waits in the queue. The two classes differ only in the view model they
 * write to, the UI state type they build, and which audios get a null state.
 */
package adhan.ui

import ui.adhan.AdhanAlarmViewModel
import app.content.AdhanAudio
import app.content.AdhanAudioDownloadItem
import app.content.ContentStates
import app.content.DownloadQueueSection
import app.content.SelectedState as DownloadingState
import ui.adhan.AdhanAudioUiState as MuezzinAudioUiState
import app.content.NoneState
import app.download.status.DownloadStatus
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlin.math.abs

class AdhanReminderStateRefresher(
    private val owner: AdhanReminderViewModel
) {
    suspend operator fun invoke(
        selectedIndex: Int,
        queue: DownloadQueueSection,
        status: DownloadStatus,
        audios: List<AdhanAudio>
    ) {
        owner.uiStateFlow.update {
            it.copy(
                selectedAdhanId = selectedIndex,
                adhanReminderAudios = audios.mapIndexed { _, audio ->
                    val id = audio.id
                    // Uses the same path scheme as the player: id -3 checks user_adhans/003.mp3
                    // and id 25 checks adhans/025.mp3.
                    val downloaded = owner.fileStorage.resolve(
                        (if (id < 0) "user_adhans" else "adhans") + "/" +
                            abs(id).toString().padStart(3, '0') + ".mp3"
                    ).exists()
                    val isCurrent = queue.currentDownload == AdhanAudioDownloadItem(id)
                    val isQueued = queue.queue.contains(AdhanAudioDownloadItem(id))
                    // Bundled adhans carry no download state
                    val updateState = when {
                        // Entries for which isAdhanSelected is true get a null state before any
                        // queue or status check.
                        runBlocking { owner.isAdhanSelected(audio.id) } -> null
                        (status == DownloadStatus.Failed || status == DownloadStatus.Timeout) &&
                            (isQueued || isCurrent) -> ContentStates.Failed
                        // An audio that is neither queued nor current lands here under any status.
                        // The current download lands here only while the status is Running.
                        // Anything else falls to Queued, such as a queued audio under a
                        // non-failure status, or the current one under a status that is neither
                        // Running nor a failure.
                        !isQueued && (status == DownloadStatus.Running || !isCurrent) ->
                            if (isCurrent) {
                                // Requires the queue to report progress for the running current
                                // download.
                                DownloadingState(queue.progress!!)
                            } else if (downloaded) {
                                NoneState.instance
                            } else {
                                ContentStates.None
                            }
                        else -> ContentStates.Queued
                    }
                    AdhanAudioUiState(audio, updateState)
                }
            )
        }
    }
}

class AdhanStateRefresher(
    private val owner: AdhanAlarmViewModel
) {
    suspend operator fun invoke(
        selectedIndex: Int,
        queue: DownloadQueueSection,
        status: DownloadStatus,
        audios: List<AdhanAudio>
    ) {
        owner.observableUiState.update {
            it.copy(
                selectedAdhanId = selectedIndex,
                adhanAudios = audios.mapIndexed { _, audio ->
                    val id = audio.id
                    val downloaded = owner.storage.resolve(
                        (if (id < 0) "user_adhans" else "adhans") + "/" +
                            abs(id).toString().padStart(3, '0') + ".mp3"
                    ).exists()
                    val isCurrent = queue.currentDownload == AdhanAudioDownloadItem(id)
                    val isQueued = queue.queue.contains(AdhanAudioDownloadItem(id))
                    // Adhan 1 is bundled and carries no download state
                    val updateState = when {
                        id == 1 -> null
                        (status == DownloadStatus.Failed || status == DownloadStatus.Timeout) &&
                            (isQueued || isCurrent) -> ContentStates.Failed
                        // Same branch rules as the reminder refresher. For example, with status
                        // Failed a queued id 5 becomes ContentStates.Failed, while an unqueued,
                        // non-current id 5 whose file exists becomes NoneState.instance.
                        !isQueued && (status == DownloadStatus.Running || !isCurrent) ->
                            if (isCurrent) {
                                DownloadingState(queue.progress!!)
                            } else if (downloaded) {
                                NoneState.instance
                            } else {
                                ContentStates.None
                            }
                        else -> ContentStates.Queued
                    }
                    MuezzinAudioUiState(audio, updateState)
                }
            )
        }
    }
}
