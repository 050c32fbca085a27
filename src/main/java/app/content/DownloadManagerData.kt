/*
 * Bundles the download queue, current track download and a cancellation flag.
 */
package app.content

data class DownloadManagerData(
    val downloadQueue: ArrayList<DownloadItem>,
    val currentTrackDownload: DownloadTrack?,
    val cancelCurrentRequest: Boolean
)
