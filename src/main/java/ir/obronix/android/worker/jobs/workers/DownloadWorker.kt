/*
 * Works through a download queue held by DownloadRepository, starting at most one item per run.
 * doWork reads the repository's current-download state. If no item is current and the queue has
 * entries, it hands the queue head to insertDownloadItem, resolves the head's tracks and downloads
 * them with progress stored. If an item is already current, the run does nothing. If nothing is
 * current and the queue is empty, it removes the leftover file of the current track. Tracks are
 * resolved by item kind into pairs of source URL and local path.
 */
package ir.obronix.android.worker.jobs.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.content.AdhanAudio
import app.content.BookChapterReciter
import app.content.DownloadItem
import app.content.DownloadTrack
import app.content.QuranSurah
import app.adhan.AdhanAudioRepository
import data.BookContentRepository
import app.content.AdhanAudioDownloadItem
import app.content.ChapterAudioDownloadItem
import app.content.SurahDownloadItem
import app.adhan.BookReciterRepository
import app.adhan.DownloadRepository
import app.adhan.WidgetUpdateListener
import storage.FileManager
import app.result.AdhanUtils
import app.download.TrackDownloader

class DownloadWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val downloadRepository: DownloadRepository,
    private val fileManager: FileManager,
    private val bookContentRepository: BookContentRepository,
    private val bookChapterRepository: WidgetUpdateListener,
    private val bookReciterRepository: BookReciterRepository,
    private val adhanAudioRepository: AdhanAudioRepository,
    private val obronixDownloadManager: TrackDownloader,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return withContext(ioDispatcher) {
            // Traced cases: a current item set means neither branch acts; no current item with
            // queue [A, B] starts A; no current item with an empty queue runs cleanup.
            if (!isNothingToDownload()) {
                if (isNotDownloaded()) {
                    val item = firstReciter()
                    obronixDownloadManager.download(item)
                }
            } else {
                clearDownloadedFile()
            }
            Result.success()
        }
    }

    /**
     * Downloads [item]: its tracks still to fetch, with the progress stored; the finished item then
     * leaves the current slot, so the next run takes the next one.
     */
    private suspend fun TrackDownloader.download(item: DownloadItem) {
        // Each progress update goes to the repository. The current slot is cleared only after
        // downloadAll returns. An item of an unmatched kind yields no tracks, but its slot is
        // still cleared.
        downloadAll(tracksOf(item)) { downloadRepository.updateProgress(it) }
        downloadRepository.cancelDownload(null)
    }

    /** The tracks of [item] still to fetch: a surah's parts by its reciter, a chapter's audio, an adhan. */
    private suspend fun tracksOf(item: DownloadItem): List<DownloadTrack> = when (item) {
        is SurahDownloadItem -> filterNewDownloadItems(item.getSurahId(), item.getReciterPath())
        is ChapterAudioDownloadItem -> bookReciterRepository.getBookChapterReciter(item.pivotId)?.let { reciterToDownloadItems(it) }.orEmpty()
        is AdhanAudioDownloadItem -> bookToDownloadItems(adhanAudioRepository.findAudioById(item.adhanAudioId))
        else -> emptyList()
    }

    /**
     * Builds one relative reciter path per chapter part, in the order the repository returns the
     * parts. The chapter number is shifted by the fixed offset before the path is built. A book
     * with no parts gives an empty list.
     */
    private suspend fun fetchDownloadItems(
        bookId: Int,
        reciterName: String,
    ): List<String> {
        val allChapters = bookContentRepository.getChapterParts(bookId)

        return allChapters.map { ch ->
            val path = AdhanUtils.buildReciterFilePath(reciterName, ch.chapterNumber - 540, ch.partNumber)
            path
        }
    }

    private suspend fun filterNewDownloadItems(
        surah: Int,
        reciterName: String
    ): List<DownloadTrack> {
        val allPaths = fetchDownloadItems(bookId = surah, reciterName = reciterName)

        // filter to send only files that are not downloaded
        val needsDownload = allPaths.filter { !fileManager.isDownloaded(it) }

        // Each remaining relative path becomes a remote URL through toAbsoluteUrl and a local
        // target through fileManager.path.
        return needsDownload.map { item ->
            val natName = AdhanUtils.toAbsoluteUrl(item)
            val natPath = fileManager.path(item)
            DownloadTrack(
                name = natName,
                path = natPath
            )
        }
    }

    /**
     * Always yields exactly one track. The leading slash is stripped so that toAbsoluteUrl
     * receives a relative path.
     */
    private fun bookToDownloadItems(book: AdhanAudio): List<DownloadTrack> {
        val adhanPath = AdhanUtils.getAdhanPath(book.id)
        return listOf(DownloadTrack(
            name = AdhanUtils.toAbsoluteUrl(book.path.removePrefix("/")),
            // Adhans lie under the files directory itself, where the alarm service plays them.
            path = java.io.File(applicationContext.filesDir, adhanPath).path
        ))
    }

    private fun reciterToDownloadItems(reciter: BookChapterReciter): List<DownloadTrack> {
        // strip the storage host to get the relative file path
        val relativePath = reciter.getAudio().substringAfter("https://media.example/storage", reciter.getAudio())
        return listOf(DownloadTrack(
            name = reciter.getAudio(),
            path = fileManager.path(relativePath)
        ))
    }

    /**
     * The current track recorded in the queue flow has its file deleted and its record cleared. If
     * a current download is still set afterwards, it is cancelled as well.
     */
    private suspend fun clearDownloadedFile() {
        val currentDownloaded = downloadRepository.downloadQueueFlow().first()
        currentDownloaded.currentTrackDownload?.let { itemId ->
            fileManager.delete(itemId.path)

            // clear unsuccessful download request
            downloadRepository.clearCurrentDownload()
        }

        // stop it from future downloads
        if (downloadRepository.currentDownloadFlow().first().currentDownload != null) {
            downloadRepository.cancelDownload(null)
        }
    }

    /**
     * Returns true only when no item is current and the queue is empty. Each first() call takes a
     * fresh snapshot of the flow.
     */
    private suspend fun isNothingToDownload(): Boolean {
        val downloadQueue = downloadRepository.currentDownloadFlow().first().currentDownload
        if (downloadQueue != null) {
            return false
        }

        val queue = downloadRepository.currentDownloadFlow().first().queue
        return queue.isEmpty()
    }

    private suspend fun isNotDownloaded(): Boolean {
        val download = downloadRepository.currentDownloadFlow().first().currentDownload
        return download == null
    }

    /**
     * Called only after the checks found no current item and a non-empty queue. On an empty list,
     * queue.first() throws NoSuchElementException.
     */
    private suspend fun firstReciter(): DownloadItem {
        val queue = downloadRepository.currentDownloadFlow().first().queue
        return queue.first().also {
            downloadRepository.insertDownloadItem(it)
        }
    }
}
