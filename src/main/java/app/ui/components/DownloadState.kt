package app.ui.components

/** Where a downloadable item stands. */
enum class DownloadState { NotDownloaded, Enqueued, Downloading, Downloaded, UpdateAvailable }
