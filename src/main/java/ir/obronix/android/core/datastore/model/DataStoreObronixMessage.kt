/*
 * Serializable record of one message: optional image URL, timestamp, title, description,
 * destination and button text.
 */
package ir.obronix.android.core.datastore.model

import kotlinx.serialization.Serializable

@Serializable
data class DataStoreObronixMessage(
    val imageUrl: String?,
    val timeMillis: Long,
    val title: String,
    val description: String,
    val destination: String,
    val buttonText: String,
)
