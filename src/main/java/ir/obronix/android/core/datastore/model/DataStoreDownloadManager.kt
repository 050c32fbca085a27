/*
 * Serializable download state: a queue of track downloads, an optional current download and a
 * cancel flag, all empty or false by default.
 */
package ir.obronix.android.core.datastore.model

import kotlinx.serialization.Serializable

@Serializable
data class DataStoreDownloadManager(
    val trackQueue: List<DataStoreTrackDownload> = emptyList(),
    val currentTrackDownload: DataStoreTrackDownload? = null,
    val cancelCurrentRequest: Boolean = false,
)
