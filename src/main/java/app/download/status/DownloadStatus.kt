package app.download.status

/**
 * The download job's outcome as its work info gives it (getStatus): [value] is what the worker
 * leaves under "download_worker_output", 1 when it leaves none.
 */
enum class DownloadStatus(val value: Int) { Running(0), Success(1), Failed(2), Timeout(3) }
