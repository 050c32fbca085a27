/*
 * Declares the download queue's state and the calls that change it. Two flows expose the current
 * track and the queue with its current item. Items join the queue through enqueue or enqueueFirst,
 * become current through insertDownloadItem, and advance through updateProgress; cancelDownload
 * and refreshWorkTag take them out.
 */
package app.adhan

import app.content.DownloadItem
import app.content.DownloadManagerData
import app.content.DownloadQueueSection
import kotlinx.coroutines.flow.Flow

/** The download queue that DownloadWorker works through: the queued items, the current one and its tracks (app.data.DownloadScope, kind 4). */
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

    /**
     * Sets the current item's percentage, which insertDownloadItem starts at 0.
     */
    suspend fun updateProgress(percent: Int)

    /** Puts [item] at the queue's end, unless it is queued or current already. */
    suspend fun enqueue(item: DownloadItem)

    /** Puts [item] at the queue's head, ahead of what waits, unless it is current already. */
    suspend fun enqueueFirst(item: DownloadItem)

    /** Takes every surah download of the reciter at [tag] (its path) out of the queue, the current one too. */
    suspend fun refreshWorkTag(tag: String)
}
