/*
 * Serializable pairing of a download's source link with its destination file path.
 */
package ir.obronix.android.core.datastore.model

import kotlinx.serialization.Serializable

@Serializable
data class DataStoreTrackDownload (
    val sourceLink: String,
    val destinationFilePath: String,
)
