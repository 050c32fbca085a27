package app.adhan

import androidx.datastore.core.DataStore
import app.adhan3.DataStoreUpdateLambda
import app.adhan3.DownloadSurahUpdate
import app.book.DataStoreUpdateContinuation
import app.book.updateData
import app.adhan3.TrackDownloadUpdate
import app.content.AdhanAudioDownloadItem
import app.content.ChapterAudioDownloadItem
import app.content.DownloadItem
import app.content.DownloadManagerData
import app.content.DownloadQueueSection
import app.content.DownloadTrack
import app.content.SurahDownloadItem
import ir.obronix.android.core.datastore.model.DataStoreDownload
import ir.obronix.android.core.datastore.model.DataStoreQueueItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** The download queue that DownloadWorker works through: the queued items, the current one and its tracks. */
interface DownloadRepository {
    /** The track manager: the current track being fetched. */
    fun downloadQueueFlow(): Flow<DownloadManagerData>

    /** The queued items, the current item and its progress. */
    fun currentDownloadFlow(): Flow<DownloadQueueSection>

    /** Forgets the current track (its partial file is deleted by the caller). */
    suspend fun clearCurrentDownload()

    /** Takes [item] out of the queue; null (or the current item) empties the current slot. */
    suspend fun cancelDownload(item: DownloadItem?)

    /** Makes [item] the current download, out of the queue, at progress 0. */
    suspend fun insertDownloadItem(item: DownloadItem)

    suspend fun updateProgress(percent: Int)

    /** Puts [item] at the queue's end, unless it is queued or current already. */
    suspend fun enqueue(item: DownloadItem)

    /** Puts [item] at the queue's head, ahead of what waits, unless it is current already. */
    suspend fun enqueueFirst(item: DownloadItem)

    /** Takes every surah download of the reciter at [tag] (its path) out of the queue, the current one too. */
    suspend fun refreshWorkTag(tag: String)
}

/** The queue kept in the downloads DataStore (download_preferences). */
class DownloadRepositoryImpl(private val dataStore: DataStore<DataStoreDownload>) : DownloadRepository {
    override fun downloadQueueFlow(): Flow<DownloadManagerData> = dataStore.data.map { d ->
        DownloadManagerData(
            ArrayList(d.queueSection.queue.map { it.toItem() }),
            d.downloadManager.currentTrackDownload?.let { DownloadTrack(it.sourceLink, it.destinationFilePath) },
            d.downloadManager.cancelCurrentRequest,
        )
    }

    override fun currentDownloadFlow(): Flow<DownloadQueueSection> = dataStore.data.map { d ->
        DownloadQueueSection(ArrayList(d.queueSection.queue.map { it.toItem() }), d.queueSection.currentDownload?.toItem(), d.queueSection.currentDownloadProgress)
    }

    override suspend fun clearCurrentDownload() {
        // The first commit's order: the cancel request is cleared (DataStoreUpdateContinuation kind 3),
        // then the current track.
        dataStore.updateData(DataStoreUpdateContinuation(3, null))
        dataStore.updateData(TrackDownloadUpdate(null, null, 1).edit())
    }

    override suspend fun cancelDownload(item: DownloadItem?) {
        dataStore.updateData { d ->
            val section = d.queueSection
            if (item == null || section.currentDownload?.toItem() == item) {
                // DataStoreUpdateContinuation kind 2: the current slot emptied, and the running
                // download asked to stop (its track queue emptied).
                DataStoreUpdateContinuation(2).edit()(d)
            } else {
                DownloadSurahUpdate(item.toStored(), null, 1).edit()(d)
            }
        }
    }

    override suspend fun insertDownloadItem(item: DownloadItem) {
        dataStore.updateData { d ->
            d.copy(queueSection = d.queueSection.copy(queue = d.queueSection.queue.filter { it.toItem() != item }, currentDownload = item.toStored(), currentDownloadProgress = 0))
        }
    }

    override suspend fun updateProgress(percent: Int) {
        dataStore.updateData { it.copy(queueSection = it.queueSection.copy(currentDownloadProgress = percent)) }
    }

    override suspend fun enqueue(item: DownloadItem) {
        dataStore.updateData { d ->
            val section = d.queueSection
            if (section.currentDownload?.toItem() == item || section.queue.any { it.toItem() == item }) d
            else DownloadSurahUpdate(item.toStored(), null, 0).edit()(d)
        }
    }

    override suspend fun enqueueFirst(item: DownloadItem) {
        dataStore.updateData { d ->
            val section = d.queueSection
            if (section.currentDownload?.toItem() == item) d
            else d.copy(queueSection = section.copy(queue = listOf(item.toStored()) + section.queue.filter { it.toItem() != item }))
        }
    }

    override suspend fun refreshWorkTag(tag: String) {
        dataStore.updateData(DataStoreUpdateLambda(tag, 0).edit())
        // Reads the current section once. A second update is sent only when the current item is a
        // SurahDownloadItem whose reciter path equals tag.
        val section = currentDownloadFlow().first()
        val item = section.currentDownload
        if (item is SurahDownloadItem && item.getReciterPath() == tag) {
            dataStore.updateData(DataStoreUpdateContinuation(2))
        }
    }

    /** A compiled queue edit (TrackDownloadUpdate, DownloadSurahUpdate) as the edit updateData takes. */
    @Suppress("UNCHECKED_CAST")
    private fun Any.edit() = this as suspend (DataStoreDownload) -> DataStoreDownload

    private fun DataStoreQueueItem.toItem(): DownloadItem = when (this) {
        is DataStoreQueueItem.DataStoreSurahDownload -> SurahDownloadItem(surahId, reciterPath)
        is DataStoreQueueItem.DataStoreChapterAudioDownload -> ChapterAudioDownloadItem(pivotId)
        is DataStoreQueueItem.DataStoreAdhanAudioDownload -> AdhanAudioDownloadItem(adhanAudioId)
    }

    private fun DownloadItem.toStored(): DataStoreQueueItem = when (this) {
        is SurahDownloadItem -> DataStoreQueueItem.DataStoreSurahDownload(getSurahId(), getReciterPath())
        is ChapterAudioDownloadItem -> DataStoreQueueItem.DataStoreChapterAudioDownload(pivotId)
        is AdhanAudioDownloadItem -> DataStoreQueueItem.DataStoreAdhanAudioDownload(adhanAudioId)
        else -> throw IllegalArgumentException("not a download item: $this")
    }
}
