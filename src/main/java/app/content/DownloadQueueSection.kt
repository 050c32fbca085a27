package app.content

/**
 * Progress is nullable and independent of currentDownload; either may be null alone.
 */
data class DownloadQueueSection(
    val queue: ArrayList<DownloadItem>,
    val currentDownload: DownloadItem?,
    val currentDownloadProgress: Int?
) {
    /** The current download's percent, as the adhan pickers' state refresh reads it. */
    val progress: Int? get() = currentDownloadProgress
}
