/*
 * Serializable payload that pairs device and app details and granted permissions with a list of
 * adhan log entries.
 */
package ir.obronix.android.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties named phoneBrand and phoneModel are written under the JSON keys manufacturer and
 * model, so renaming them leaves the wire format unchanged.
 */
@Serializable
data class NetworkAdhanLogs(
    @SerialName("user_id")
    val userId: String,
    @SerialName("manufacturer")
    val phoneBrand: String,
    @SerialName("model")
    val phoneModel: String,
    @SerialName("os")
    val os: String,
    @SerialName("os_version")
    val osVersion: Int,
    @SerialName("app_version_code")
    val appVersionCode: Long,
    @SerialName("permissions")
    val permissions: List<String>,
    @SerialName("logs")
    val logs: List<NetworkAdhanLog>,
)
