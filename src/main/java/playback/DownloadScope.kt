/*
 * Gathers the chapter audio download pieces behind one object. Enqueued items go into the
 * repository's queue, and then the unique WorkManager job named by WORK_NAME is started. status
 * watches that same unique name, so status() and enqueue() must keep to one name. File queries go
 * through fileManager, where each relative path is resolved under the audios' folder, which is
 * fileManager.path of the empty string.
 */
package playback

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.adhan.DownloadRepository
import app.content.DownloadItem
import app.content.DownloadQueueSection
import app.download.status.DownloadStatus
import app.download.status.getStatus
import download.downloadWorkRequest
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import storage.FileManager

/**
 * The book chapters' audio files: the download queue ([downloadRepository]), the download job's
 * status (its unique work) and the files on disk ([fileManager], paths relative to its audios' folder).
 */
class DownloadScope(
    private val downloadRepository: DownloadRepository,
    val fileManager: FileManager,
    private val workManager: WorkManager,
) {
    /** The queue and its current download. */
    fun queue(): Flow<DownloadQueueSection> = downloadRepository.currentDownloadFlow()

    /** How the download job stands. */
    fun status(): Flow<DownloadStatus?> = workManager.getWorkInfosForUniqueWorkFlow(WORK_NAME).map { getStatus(it) }

    /** The audios' folder, under which each file stands at its relative path. */
    val rootDir: File get() = File(fileManager.path(""))

    /** The names of the files in [dir], now and after each change there (the folder is made first, so that it can be watched before a file's download). */
    fun observeDirectory(dir: File): Flow<List<String>> = fileManager.observeDirectory(dir.apply { mkdirs() })

    /**
     * Passes the relative path to the file manager as it is, with no resolving to an absolute path
     * first, unlike localPath and delete.
     */
    fun isCached(relativePath: String): Boolean = fileManager.isDownloaded(relativePath)

    /** The downloaded file's place. */
    fun localPath(relativePath: String): String = fileManager.path(relativePath)

    /** Puts [item] first in the download queue and wakes the download job. */
    suspend fun enqueue(item: DownloadItem) {
        // The item is queued before the work is enqueued, so a job that starts at once already
        // finds it.
        downloadRepository.enqueueFirst(item)
        // APPEND_OR_REPLACE chains the new request after a download job that is still running
        // instead of cancelling it, and starts fresh when the earlier job has failed or been
        // cancelled.
        workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, downloadWorkRequest())
    }

    /**
     * Resolves the relative path to an absolute one first, because the file manager's delete takes
     * a full path.
     */
    fun delete(relativePath: String): Boolean = fileManager.delete(fileManager.path(relativePath))

    /**
     * relativePath keeps everything after the storage host, including the leading slash, and
     * returns an address that lacks the host unchanged.
     */
    companion object {
        const val WORK_NAME = "DownloadWorkName"

        /** The file's place under the audios' folder: its address less the storage host, as the download job stores it. */
        fun relativePath(url: String): String = url.substringAfter("https://media.example/storage", url)
    }
}
