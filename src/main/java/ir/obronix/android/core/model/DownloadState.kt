package ir.obronix.android.core.model

/** Where a surah's audio stands in the Quran's download manager. */
sealed interface DownloadState

/** All of its files are on disk. */
data object Downloaded : DownloadState

/** The download worker is fetching it, [percent] done. */
data class Downloading(val percent: Int) : DownloadState

/** The states that carry no value: not on disk, waiting in the queue, or cut short (to fetch again). */
sealed interface DownloadStatus : DownloadState {
    data object NotDownloaded : DownloadStatus
    data object Pending : DownloadStatus
    data object Failed : DownloadStatus
}
