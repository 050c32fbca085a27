/*
 * Combines a remote config syncer with the remote config DataStore. The event config is read
 * through a wrapper around the store, refresh syncs from the network, and both holder properties
 * give direct access to the same store.
 */
package repository

import androidx.datastore.core.DataStore
import app.adhan.RemoteConfigRepository
import app.content.EventRemoteConfig
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import kotlinx.coroutines.flow.Flow

/**
 * The remote config as the event screen's view model (app.audio.RemoteConfigViewModel) reads it:
 * the stored event, a fresh fetch of the config from the API ([refresh]), and the remote config
 * store that its reminder switch and registration write ([localSource], [settingsStore]).
 */
class AudioPlayerRepository(
    private val remoteConfigRepository: RemoteConfigRepository,
    remoteConfigStore: DataStore<DataStoreRemoteConfig>,
) {
    /**
     * The wrapper reads the same store that localSource exposes, so writes through the holder
     * appear in eventRemoteConfig.
     */
    private val events = app.adhan.AudioPlayerRepository(remoteConfigStore)

    /** The holder of the remote config store, under the names its callers read it by. */
    class StoreHolder(val dataStore: DataStore<DataStoreRemoteConfig>)

    val localSource = StoreHolder(remoteConfigStore)
    /**
     * The same holder object under a second name; the store is not copied.
     */
    val settingsStore = localSource

    fun eventRemoteConfig(): Flow<EventRemoteConfig> = events.eventConfig()

    /**
     * Suspends until the sync finishes and returns whatever the syncer returns.
     */
    suspend fun refresh() = remoteConfigRepository.syncRemoteConfig()
}
