package app.search.ui2

import app.book.audio.QuranChapterViewModel
import app.content.ViewState
import app.content.ChapterAudioDownloadItem
import app.content.ContentStates
import app.content.DownloadQueueSection
import app.content.NoneState
import app.content.SelectedState
import app.sync.SyncStatus
import kotlinx.coroutines.flow.update

/**
 * Maps the download queue status and synchronization status to a specific UI state
 * for a chapter's content selection and updates the view model's UI state.
 *
 * @param queryResult Provides the current download status and progress information.
 * @param searchStatus The current synchronization status (running, failed, timed out, ...).
 * @param state The view model to be updated with the new content state.
 */
private suspend fun SearchStateUpdate(
    queryResult: DownloadQueueSection,
    searchStatus: SyncStatus,
    state: QuranChapterViewModel,
) {
    // No title counts as not present, so that case cannot give NoneState.
    val hasTitle = state.chapterTitle?.let { state.navigator.exists(it) } ?: false

    // selectedIndex must be set before this is called; a null throws here.
    val isDownloading = queryResult.currentDownload == ChapterAudioDownloadItem(state.selectedIndex!!)
    val isQueued = queryResult.queue.contains(ChapterAudioDownloadItem(state.selectedIndex!!))

    // Order matters: a present title wins unless it is downloading, and a failure or timeout beats
    // queued for an item in the queue or downloading.
    val currentState: ViewState = when {
        hasTitle && !isDownloading -> NoneState
        (searchStatus == SyncStatus.Failed || searchStatus == SyncStatus.Timeout) && (isQueued || isDownloading) -> SelectedState.Failed
        // Downloading while sync is not Running shows as queued, not as progress.
        isQueued || (searchStatus != SyncStatus.Running && isDownloading) -> SelectedState.Queued
        // Reached only while downloading with sync Running; currentDownloadProgress must be
        // non-null then.
        isDownloading-> ContentStates(queryResult.currentDownloadProgress!!)
        else  -> SelectedState.NotDownloaded
    }

    state.uiState.update { it.copy(selectedContent = currentState) }
}
