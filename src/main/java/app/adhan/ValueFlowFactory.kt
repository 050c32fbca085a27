/*
 * Turns a flow of DataStoreDownload values into one of two download views, chosen by kind. Each
 * upstream value yields exactly one downstream value, built on the collecting coroutine without
 * buffering. The queue list is rebuilt as a new ArrayList every time.
 */
package app.adhan

import app.content.DownloadManagerData
import app.content.DownloadQueueSection
import app.content.DownloadTrack
import app.download.DownloadMappers
import ir.obronix.android.core.datastore.model.DataStoreDownload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The downloads store's values ([source]) as the download queue's views, by [kind]: 3 the track
 * manager (the current track being fetched, the cancel request), 4 the queue section (the queued
 * items, the current one and its progress).
 */
class ValueFlowFactory(private val source: Flow<*>, private val kind: Int) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // An upstream value that is not a DataStoreDownload throws ClassCastException and ends
        // collection.
        source.collect { value ->
            val download = value as DataStoreDownload
            // A missing current track or current download becomes null in the view; the emission
            // still happens.
            collector.emit(
                when (kind) {
                    // Only 3 picks the manager view; every other kind, not just 4, builds a
                    // DownloadQueueSection.
                    3 -> DownloadManagerData(
                        ArrayList(download.queueSection.queue.map { DownloadMappers.toItem(it) }),
                        download.downloadManager.currentTrackDownload?.let { DownloadTrack(it.sourceLink, it.destinationFilePath) },
                        download.downloadManager.cancelCurrentRequest,
                    )
                    else -> DownloadQueueSection(
                        ArrayList(download.queueSection.queue.map { DownloadMappers.toItem(it) }),
                        download.queueSection.currentDownload?.let { DownloadMappers.toItem(it) },
                        download.queueSection.currentDownloadProgress,
                    )
                },
            )
        }
    }
}
