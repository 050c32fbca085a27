package ir.obronix.android.core.network.model.reciter

import kotlinx.serialization.Serializable

/**
 * Represents a reciter
 */
@Serializable
data class NetworkReciter(
    val id: Int,
    val name: String,
    val image: String,
)
