/*
 * Wraps a DataStore<SettingPreferences>. Reads take the first emission of settings. Writes go
 * through updateData, which applies each transform to the latest stored value one at a time. Some
 * writes use prebuilt update objects cast to the transform type, and others copy nested settings
 * inline.
 */
package app.data

import androidx.datastore.core.DataStore
import app.adhan3.StringSettingUpdate
import app.adhan3.SyncedDataUpdate
import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.util.UUID

/**
 * Holds the settings DataStore and the reads and writes made through it.
 */
@Suppress("UNCHECKED_CAST")
class DataStoreHolder(val dataStore: DataStore<SettingPreferences>) {
    val settings: Flow<SettingPreferences> get() = dataStore.data

    /** The app version that the reciters were last synced under. */
    suspend fun getAppVersion(): String = settings.first().syncedData.appVersionCode

    suspend fun updateAppVersion(version: String) {
        // The unchecked cast makes StringSettingUpdate usable as updateData's transform; a
        // non-function object would fail here at runtime.
        dataStore.updateData(StringSettingUpdate(version, null, 1) as suspend (SettingPreferences) -> SettingPreferences)
    }

    /** When the reciters were last synced; -1 before the first sync or after a new version. */
    suspend fun getSync(): Long = settings.first().syncedData.bookRecitersLastUpdateInMillis

    suspend fun updateSync(time: Long) {
        // Passes 1 as the last argument, while updateLastAdhanAudioSyncTime passes 0 to the same
        // update class for the adhan time.
        dataStore.updateData(SyncedDataUpdate(time, null, 1) as suspend (SettingPreferences) -> SettingPreferences)
    }

    /** Stores [districtId] as the chosen place at [latitude], [longitude]. */
    suspend fun setCityLocation(districtId: Int, latitude: Double, longitude: Double) {
        // The copy runs inside updateData, so every other setting, and every other location field,
        // keeps the value stored at write time.
        dataStore.updateData { it.copy(locationSetting = it.locationSetting.copy(latitude = latitude, longitude = longitude, districtId = districtId)) }
    }

    /** When the adhan audios were last synced; -1 before the first sync. */
    val lastAdhanAudioSyncTime: Flow<Long> get() = settings.map { it.syncedData.adhanAudiosLastUpdateInMillis }

    suspend fun updateLastAdhanAudioSyncTime(time: Long) {
        dataStore.updateData(SyncedDataUpdate(time, null, 0) as suspend (SettingPreferences) -> SettingPreferences)
    }

    suspend fun updateDownloadingAdhanAudioId(audioId: Int) {
        dataStore.updateData { it.copy(adhanSetting = it.adhanSetting.copy(downloadingAdhanAudioId = audioId)) }
    }

    /** Stores district [id] at its coordinates as the chosen place. */
    suspend fun saveDistrict(id: Int, latitude: Double, longitude: Double) {
        // Writes the same three fields as setCityLocation, so both calls leave the same stored
        // state.
        dataStore.updateData { it.copy(locationSetting = it.locationSetting.copy(latitude = latitude, longitude = longitude, districtId = id)) }
    }

    /**
     * The stored user id, or a new random one that is stored first.
     */
    suspend fun getOrCreateUuid(): String {
        settings.first().uuid?.let { return it }
        // The null check is repeated inside the transform because another caller may have stored
        // an id between the read above and this write. Since updateData runs transforms one at a
        // time, racing calls all return the same id. The !! holds because the transform always
        // returns a value with a uuid.
        return dataStore.updateData { current ->
            if (current.uuid != null) current else current.copy(uuid = UUID.randomUUID().toString())
        }.uuid!!
    }
}
