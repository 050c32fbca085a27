package ir.obronix.android.core.network.model.reciter

import kotlinx.serialization.Serializable

/**
 * The themes a market offers, each with its light and dark colours.
 */
@Serializable
data class NetworkThemes(
    val themes: List<NetworkTheme> = emptyList()
)

@Serializable
data class NetworkTheme(
    val id: Int,
    val name: String,
    val price: Int = 0,
    val productId: String = "",
    val lightColors: NetworkColors,
    val darkColors: NetworkColors,
    val sponsoredPrice: Int = 0,
    val sponsoredProductId: String = "",
    val thumbnail: String = "",
    val screenshots: List<String> = emptyList(),
    val label: String? = null,
    val discount: Int = 0,
    val order: Float = 0f,
)
