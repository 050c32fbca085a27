package ir.obronix.android.core.datastore.model

import app.datastore.provider.QueueItemHolder
import kotlinx.serialization.Serializable

/**
 * Defaults give an empty queue, no current download and null progress.
 */
@Serializable
data class DataStoreSurahSection(
    val queue: List<QueueItemHolder> = emptyList(),
    val currentDownload: QueueItemHolder? = null,
    val currentDownloadProgress: Int? = null,
)
