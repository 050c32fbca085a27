/*
 * Holds a subscriber count decoded from JSON.
 */
package ir.obronix.android.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key is subscribers_count, not the property name.
 */
@Serializable
data class NetworkSubscribeCount(
    @SerialName("subscribers_count")
    val subscribersCount : Int
)
