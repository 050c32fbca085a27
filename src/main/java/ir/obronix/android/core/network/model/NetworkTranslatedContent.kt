package ir.obronix.android.core.network.model

import kotlinx.serialization.Serializable

/**
 * The translation of one book content (id) by one translator.
 */
@Serializable
data class NetworkTranslatedContent(
    val id: Int,
    val text: String
)
