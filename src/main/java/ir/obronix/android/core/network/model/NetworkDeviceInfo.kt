/*
 * Serializes device details (fcmToken, OS, app version, model, manufacturer and NetworkLoggingInfo
 * settings), with snake_case JSON keys set by SerialName.
 */
package ir.obronix.android.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkDeviceInfo(
    @SerialName("fcm_token")
    val fcmToken: String?,
    val os: String,
    @SerialName("os_version")
    val osVersion: String?,
    @SerialName("app_version")
    val appVersion: String?,
    val model: String?,
    val manufacturer: String?,
    val settings: NetworkLoggingInfo,
)
