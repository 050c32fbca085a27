/*
 * Serializable download state: a queue, plus an optional current download and its progress.
 */
package ir.obronix.android.core.datastore.model

import kotlinx.serialization.Serializable

@Serializable
data class DataStoreSurahSection(
    val queue: List<DataStoreQueueItem> = emptyList(),
    val currentDownload: DataStoreQueueItem? = null,
    val currentDownloadProgress: Int? = null,
)
