/*
 * Derives a display state for one chapter's audio download from the download queue section and the
 * latest download status. It returns NoneState, one of the ContentStates values, or a
 * SelectedState carrying progress. Invoking the object delegates to check, which tests its cases
 * in a fixed order, so the earliest match wins.
 */
package app.book2

import app.download.status.DownloadStatus
import app.content.BookChapterReciterWithTimings
import app.content.ChapterAudioDownloadItem
import app.content.ContentStates
import app.content.DownloadQueueSection
import app.content.NoneState
import app.content.SelectedState

class ChapterAvailability(
    private val chapterInfo: BookChapterReciterWithTimings,
    private val repository: BookReaderViewModel,
    private val cacheKey: String,
) : suspend (List<String>?, DownloadQueueSection, DownloadStatus?) -> Any {
    override suspend operator fun invoke(
        snapshot: List<String>?,
        section: DownloadQueueSection,
        status: DownloadStatus?,
    ): Any = check(section, status)

    fun check(
        section: DownloadQueueSection,
        status: DownloadStatus?,
    ): Any {
        val download = ChapterAudioDownloadItem(chapterInfo.detail.id)
        val isCurrent = section.currentDownload == download
        val contains = section.queue.contains(download)
        // A cached chapter reports NoneState unless it is the current download, which falls
        // through to the status checks.
        if (repository.downloadScope.isCached(cacheKey) && !isCurrent) {
            return NoneState.instance
        }
        if ((status == DownloadStatus.Failed || status == DownloadStatus.Timeout) && (contains || isCurrent)) {
            return ContentStates.first
        }
        // Progress is only reported for the running current download that is not queued again
        if (!contains && (status == DownloadStatus.Running || !isCurrent)) {
            if (isCurrent) {
                // The non-null assertion assumes the section carries progress whenever this
                // chapter is current, unqueued and Running.
                val progress = section.currentDownloadProgress!!
                return SelectedState(progress)
            }
            return ContentStates.third
        }
        // A queued chapter that has not failed ends here, for example one that is queued with
        // status Running.
        return ContentStates.second
    }
}
