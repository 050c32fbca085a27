/*
 * Serializable snapshot of remote configuration; since every property has a default, decoding data
 * that lacks a key still succeeds and that property takes its default, including default-built
 * nested configs.
 */
package ir.obronix.android.core.datastore.model

import kotlinx.serialization.Serializable

@Serializable
data class DataStoreRemoteConfig(
    val event: DataStoreEventRemoteConfig = DataStoreEventRemoteConfig(),
    val themeAwareness: Int = 0,
    val adhanLogsEnabled: Boolean = false,
    val notificationLogsEnabled: Boolean = false,
    val dynamicBanners: List<DataStoreDynamicBanner> = emptyList(),
    val invitationUrl: String = "",
    val ramadanConfig: DataStoreRamadanConfig = DataStoreRamadanConfig(),
    val messages: List<DataStoreObronixMessage> = emptyList(),
)
