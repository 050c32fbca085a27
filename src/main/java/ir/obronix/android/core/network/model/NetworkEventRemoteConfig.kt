/*
 * Holds remote event settings; missing keys decode as status false and a null url.
 */
package ir.obronix.android.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkEventRemoteConfig(
    val status: Boolean = false,
    val url: String? = null,
)
