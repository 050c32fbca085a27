/*
 * Holds one banner's image and target URL, serialized under their property names.
 */
package ir.obronix.android.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkDynamicBanner(
    val targetUrl: String,
    val image: String,
)
