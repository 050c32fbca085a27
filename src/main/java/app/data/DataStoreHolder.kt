package app.data

import androidx.datastore.core.DataStore
import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import java.util.UUID

/**
 * Holds the settings DataStore and the reads and writes made through it.
 */
class DataStoreHolder(val dataStore: DataStore<SettingPreferences>) {
    val settings: Flow<SettingPreferences> get() = dataStore.data

    /**
     * The stored user id, or a new random one that is stored first.
     */
    suspend fun getOrCreateUuid(): String {
        settings.first().uuid?.let { return it }
        return dataStore.updateData { current ->
            if (current.uuid != null) current else current.copy(uuid = UUID.randomUUID().toString())
        }.uuid!!
    }
}
