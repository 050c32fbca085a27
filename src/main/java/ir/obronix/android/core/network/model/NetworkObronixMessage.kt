/*
 * Serializable message payload with a time, texts, destination and button text; only imageUrl may
 * be null, and no field has a default.
 */
package ir.obronix.android.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkObronixMessage(
    val imageUrl: String?,
    val timeMillis: Long,
    val title: String,
    val description: String,
    val destination: String,
    val buttonText: String
)
