/*
 * Serializable audio entry with id, title, float ordering value, integer duration, sound URL and
 * type string.
 */
package ir.obronix.android.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkAdhanAudio(
    @SerialName("id") val id: Int,
    val title: String,
    val order: Float,
    val duration: Int,
    val soundUrl: String,
    val type: String
)
