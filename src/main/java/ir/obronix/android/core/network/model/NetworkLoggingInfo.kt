package ir.obronix.android.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The settings part of a device registration: the granted permissions and the user's adhan
 * settings.
 */
@Serializable
data class NetworkLoggingInfo(
    val permissions: List<String>,
    @SerialName("user_setting")
    val userSetting: NetworkUserSetting?
)
