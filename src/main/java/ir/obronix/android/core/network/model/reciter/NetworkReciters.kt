package ir.obronix.android.core.network.model.reciter

import kotlinx.serialization.Serializable

/**
 * Represents a network response call for reciters
 */
@Serializable
data class NetworkReciters(
    val reciters: List<NetworkReciter> = emptyList(),
    val bookReciters: List<NetworkBookReciter> = emptyList(),
    val bookChapterReciters: List<NetworkBookChapterReciter> = emptyList(),
)
