/*
 * Wraps a banner list, which decodes as empty when the JSON has no banners key.
 */
package ir.obronix.android.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkDynamicBanners(
    val banners: List<NetworkDynamicBanner> = emptyList(),
)
