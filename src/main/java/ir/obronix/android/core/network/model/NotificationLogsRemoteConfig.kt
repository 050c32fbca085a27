/*
 * Serializable remote config flag; when isEnabled is absent, decoding sets it to false.
 */
package ir.obronix.android.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NotificationLogsRemoteConfig(
    val isEnabled: Boolean = false
)
