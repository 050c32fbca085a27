/*
 * Fetches the remote config and the banners from ApiService and writes them into the remote config
 * DataStore, and exposes parts of the store as flows. The two syncs pass app.adhan3 update objects
 * to updateData, after update casts them to transform functions. updateRegisterStatus uses an
 * inline copy instead. DataStore runs these transforms one at a time, each on the latest stored
 * data.
 */
package app.adhan

import androidx.datastore.core.DataStore
import app.adhan3.RamadanConfigUpdate
import app.adhan3.RemoteWidgetsUpdate
import ir.obronix.android.core.datastore.model.DataStoreDynamicBanner
import ir.obronix.android.core.datastore.model.DataStoreEventRemoteConfig
import ir.obronix.android.core.datastore.model.DataStoreObronixMessage
import ir.obronix.android.core.datastore.model.DataStoreRamadanConfig
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import ir.obronix.android.core.network.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The remote config and the dynamic banners of the API server, kept in the remote config
 * DataStore through the settings updates of app.adhan3.
 */
class RemoteConfigRepository(
    private val networkDataSource: ApiService,
    private val remoteConfigStore: DataStore<DataStoreRemoteConfig>,
) {
    /** Fetches the remote config and stores the event, log flags, invitation url, Ramadan bounds and messages in one update. */
    /** The stored Ramadan window, as the remote config gives it. */
    val settingsFlow: Flow<DataStoreRamadanConfig> get() = remoteConfigStore.data.map { it.ramadanConfig }

    suspend fun syncRemoteConfig() {
        // The fetch happens before updateData, so a network failure leaves the store unchanged.
        val config = networkDataSource.fetchAndroidConfigAsync()
        val ramadan = DataStoreRamadanConfig(config.ramadanConfig.showTelralorItem, config.ramadanConfig.startMillis, config.ramadanConfig.endMillis)
        val messages = config.messages.map {
            DataStoreObronixMessage(it.imageUrl, it.timeMillis, it.title, it.description, it.destination, it.buttonText)
        }
        // Everything from this config goes into one RamadanConfigUpdate, so a single updateData
        // stores it all. The arguments are positional, so two of the same type, such as the urls,
        // must not be swapped.
        remoteConfigStore.updateData(
            update(
                RamadanConfigUpdate(
                    config.pilgrimage.status, config.pilgrimage.url, config.adhanLogsEnabledV3.status,
                    config.notificationLogsEnabled.isEnabled, config.shareUrl.url, ramadan, ArrayList(messages), null,
                )
            )
        )
    }

    /** Fetches the dynamic banners and stores them in place of the previous ones. */
    suspend fun syncDynamicBanner() {
        // The banners come from fetchAndroidConfig, not the Async call that syncRemoteConfig uses;
        // each banner keeps its target url and image.
        val banners = networkDataSource.fetchAndroidConfig().banners.map { DataStoreDynamicBanner(it.targetUrl, it.image) }
        remoteConfigStore.updateData(update(RemoteWidgetsUpdate(ArrayList(banners), null, 0)))
    }

    /** The stored event registration: whether the user registered and whether that was sent. */
    fun remoteConfigFlow(): Flow<DataStoreEventRemoteConfig> = remoteConfigStore.data.map { it.event }

    /** Sends the user's id to the event the user registered for. */
    suspend fun sendUserUuid(uuid: String) = networkDataSource.subscribe(uuid)

    /** Marks the registration as sent, so it is not sent again. */
    suspend fun updateRegisterStatus() {
        // copy changes only isRegisterStatusSynced; the other event fields and the rest of the
        // config stay as stored.
        remoteConfigStore.updateData { it.copy(event = it.event.copy(isRegisterStatusSynced = true)) }
    }

    /**
     * The cast does not check the function's parameter and result types, so a transform of the
     * wrong types fails only when updateData calls it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun update(lambda: Any) = lambda as suspend (DataStoreRemoteConfig) -> DataStoreRemoteConfig
}
