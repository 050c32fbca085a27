package app.download

import app.content.DownloadTrack
import app.datasource.DownloadScope
import ir.obronix.android.core.datastore.model.DataStoreTrackDownload
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

internal class TrackDownloader(
    val dataStoreHolder: DownloadScope,
    val okHttpClient: OkHttpClient,
) {
    suspend fun isQueueEmpty(): Boolean =
        dataStoreHolder.downloadQueue().first().tracks.isEmpty()

    suspend fun insertDownload(): DownloadTrack {
        // Throws NoSuchElementException on an empty queue, so callers check isQueueEmpty first.
        val downloadTrack = dataStoreHolder.downloadQueue().first().tracks.first()
        dataStoreHolder.dataSource.dataStore.updateData {
            it.copy(
                download = DataStoreTrackDownload(
                    downloadTrack.id, downloadTrack.url
                )
            )
        }
        return downloadTrack
    }

    suspend fun downloadAll(
        downLoadQueue: List<DownloadTrack>,
        progress: suspend (Int) -> Unit
    ) {
        val dataStore = dataStoreHolder.dataSource.dataStore
        val trackCount = downLoadQueue.size

        var downloadedCount = 0

        // Replaces downloadList with the passed queue before any track starts.
        dataStore.updateData {
            it.copy(
                downloadList = downLoadQueue.map {
                    DataStoreTrackDownload(it.id, it.url)
                }
            )
        }

        // The loop ends only when the queue in downloadQueue empties, not after trackCount passes,
        // so trackCount must match the queue or progress can pass 100.
        while (!isQueueEmpty()) {
            val download = insertDownload()

            dataStore.updateData {
                it.copy(
                    download = DataStoreTrackDownload(
                        download.id,
                        download.url
                    )
                )
            }

            // A null result means the track could not be fetched in time
            withContext(Dispatchers.IO) {
                download(
                    download.url,
                    download.id,
                    this@TrackDownloader,
                ) { percent: Int ->
                    progress(((downloadedCount + percent / 100f) / trackCount * 100).toInt())
                }
            } ?: throw TimeoutException()
            // Completing a track reports whole-track progress, e.g. 2 done of 4 gives 3 / 4 * 100
            // = 75.
            progress(((downloadedCount + 1) / trackCount.toFloat() * 100).toInt())
            downloadedCount++
        }
        // Clears the current download only after every track succeeds; a timeout throws and leaves
        // it set.
        dataStore.updateData {
            it.copy(download = null)
        }
    }
}
