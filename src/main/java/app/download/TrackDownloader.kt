/*
 * Moves a list of tracks through a queue stored in a DataStore and fetches each one over HTTP into
 * a file. downloadAll writes the whole list as the queue, then loops: isQueueEmpty checks the
 * stored queue, insertDownload pops its head into currentTrackDownload, and download streams the
 * body to disk on the IO dispatcher while reporting percents. Overall progress blends the finished
 * tracks with the running track's percent, and the current-track slot is cleared only after every
 * track succeeds.
 */
package app.download

import androidx.datastore.core.DataStore
import app.content.DownloadTrack
import ir.obronix.android.core.datastore.model.DataStoreDownload
import ir.obronix.android.core.datastore.model.DataStoreTrackDownload
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** Fetches a list of tracks one by one through the downloads store's track queue. */
class TrackDownloader(
    val dataStoreHolder: DataStore<DataStoreDownload>,
    val okHttpClient: OkHttpClient,
) {
    suspend fun isQueueEmpty(): Boolean =
        dataStoreHolder.data.first().downloadManager.trackQueue.isEmpty()

    suspend fun insertDownload(): DataStoreTrackDownload {
        // first() throws on an empty queue, so callers must check isQueueEmpty before calling, as
        // downloadAll does.
        val downloadTrack = dataStoreHolder.data.first().downloadManager.trackQueue.first()
        // The track leaves the queue as it becomes the current one.
        dataStoreHolder.updateData {
            it.copy(
                downloadManager = it.downloadManager.copy(
                    trackQueue = it.downloadManager.trackQueue.drop(1), currentTrackDownload = downloadTrack
                )
            )
        }
        return downloadTrack
    }

    suspend fun downloadAll(
        downLoadQueue: List<DownloadTrack>,
        progress: suspend (Int) -> Unit
    ) {
        val dataStore = dataStoreHolder
        val trackCount = downLoadQueue.size

        var downloadedCount = 0

        // Replaces any queue already stored with the given list; with an empty list the loop below
        // never runs, so trackCount is never used as a divisor of zero.
        dataStore.updateData {
            it.copy(
                downloadManager = it.downloadManager.copy(trackQueue = downLoadQueue.map {
                    DataStoreTrackDownload(it.name, it.path)
                })
            )
        }

        while (!isQueueEmpty()) {
            val download = insertDownload()

            // A null result means the track could not be fetched in time
            withContext(Dispatchers.IO) {
                // Partial progress counts finished tracks plus this track's fraction: with 4
                // tracks, 1 done and 50 percent, (1 + 0.5) / 4 * 100 gives 37.
                download(
                    download.sourceLink,
                    download.destinationFilePath,
                    this@TrackDownloader,
                ) { percent: Int ->
                    progress(((downloadedCount + percent / 100f) / trackCount * 100).toInt())
                }
            } ?: throw TimeoutException()
            // Marks this track as fully done before the counter moves on, e.g. 2 of 4 gives 50.
            progress(((downloadedCount + 1) / trackCount.toFloat() * 100).toInt())
            downloadedCount++
        }
        // A thrown error skips this step and leaves the failed track stored as current.
        dataStore.updateData {
            it.copy(downloadManager = it.downloadManager.copy(currentTrackDownload = null))
        }
    }
}

/**
 * Fetches [url] into the file [path] with [downloader]'s client, reporting whole percents to
 * [progress]; null when the server answers with no body or an error.
 */
suspend fun download(url: String, path: String, downloader: TrackDownloader, progress: suspend (Int) -> Unit): File? {
    val response = downloader.okHttpClient.newCall(Request.Builder().url(url).build()).execute()
    response.use {
        val body = it.body
        if (!it.isSuccessful || body == null) return null
        val file = File(path)
        file.parentFile?.mkdirs()
        val total = body.contentLength()
        var read = 0L
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    read += n
                    // contentLength is -1 when the size is unknown, so percents are sent only for
                    // a known size; 4096 of 16384 bytes gives 25.
                    if (total > 0) progress((read * 100 / total).toInt())
                }
            }
        }
        return file
    }
}
