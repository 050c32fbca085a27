/*
 * Remote configuration held as one serializable record of nested config sections plus a list of
 * messages.
 */
package ir.obronix.android.core.network.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing a section still decodes, using a default
 * object or an empty list.
 */
@Serializable
data class NetworkRemoteConfig(
    val ramadanConfig: RamadanConfig = RamadanConfig(),
    val pilgrimage:NetworkEventRemoteConfig = NetworkEventRemoteConfig(),
    val adhanLogsEnabledV3 : AdhanLogsRemoteConfig = AdhanLogsRemoteConfig(),
    val notificationLogsEnabled : NotificationLogsRemoteConfig = NotificationLogsRemoteConfig(),
    val shareUrl : InvitationUrl = InvitationUrl(),
    val menuItemRamedan : MenuItemHome = MenuItemHome(),
    val messages : List<NetworkObronixMessage> = emptyList()
)
