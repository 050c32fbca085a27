package ir.obronix.android.core.model

/** Where a downloadable item stands. */
enum class DownloadState { NotDownloaded, Enqueued, Downloading, Downloaded, UpdateAvailable }
