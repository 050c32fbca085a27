package app.book2

import download.DownloadSnapshot
import download.DownloadStatus
import app.content.BookChapterReciterWithTimings
import app.content.ChapterAudioDownloadItem
import app.content.ContentStates
import app.content.DownloadQueueSection
import app.content.NoneState
import app.content.SelectedState

class ChapterAvailability(
    private val chapterInfo: BookChapterReciterWithTimings,
    private val repository: ViewModelHolder,
    private val cacheKey: String,
) {
    suspend operator fun invoke(
        snapshot: DownloadSnapshot?,
        section: DownloadQueueSection,
        status: DownloadStatus?,
    ): Any = check(section, status)

    /**
     * The order of checks decides the result. A cached chapter reports none unless it is the
     * current download. A failure or timeout counts only when the chapter is queued or current.
     * Everything left over is pending.
     */
    fun check(
        section: DownloadQueueSection,
        status: DownloadStatus?,
    ): Any {
        val download = ChapterAudioDownloadItem(chapterInfo.detail.bookId)
        val isCurrent = section.currentDownload == download
        val contains = section.queue.contains(download)
        if (repository.downloadCache.isCached(cacheKey) && !isCurrent) {
            return NoneState
        }
        if ((status == DownloadStatus.Failed || status == DownloadStatus.Timeout) && (contains || isCurrent)) {
            return ContentStates.Failed
        }
        // Progress is only reported for the running current download that is not queued again
        if (!contains && (status == DownloadStatus.Running || !isCurrent)) {
            if (isCurrent) {
                // This is reached only for the current running download, so progress is expected
                // to be set. A null value throws.
                val progress = section.currentDownloadProgress!!
                return SelectedState(progress)
            }
            return ContentStates.NotDownloaded
        }
        return ContentStates.Pending
    }
}
