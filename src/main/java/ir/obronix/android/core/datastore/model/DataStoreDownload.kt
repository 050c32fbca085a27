/*
 * Groups the queued surah section and download manager state into one serializable record, each
 * defaulting to its no-argument constructor.
 */
package ir.obronix.android.core.datastore.model

import kotlinx.serialization.Serializable

@Serializable
data class DataStoreDownload(
    val queueSection: DataStoreSurahSection = DataStoreSurahSection(),
    val downloadManager: DataStoreDownloadManager = DataStoreDownloadManager(),
)
