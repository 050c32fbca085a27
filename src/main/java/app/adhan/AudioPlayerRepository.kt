package app.adhan

import androidx.datastore.core.DataStore
import app.content.InvitationStatus
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The invitation that the settings screen shows, from the remote config store: its status (the
 * store keeps none, so null) and its link (null while the remote config gave none).
 */
class AudioPlayerRepository(private val remoteConfigStore: DataStore<DataStoreRemoteConfig>) {
    val invitationFlow: Flow<Pair<InvitationStatus?, String?>> =
        remoteConfigStore.data.map { null to it.invitationUrl.ifEmpty { null } }.distinctUntilChanged()
}
