package app.adhan

import datasource.DataStoreHolder
import app.content.CityInfo
import app.content.Coordinate
import app.content.LocationSetting
import app.content.PerAdhanConfig
import app.content.PrayerOffsetSource
import app.content.QuranAudioType
import ir.obronix.android.core.datastore.model.DataStorePerAdhanConfig
import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.version.AdhanTimeProvider
import java.util.UUID
import java.util.concurrent.TimeUnit

// ═══════════════════════════════════════════════════════
// SettingRepository implementation backed by DataStore
// ═══════════════════════════════════════════════════════

class SettingsRepositoryImpl(
    val holder: DataStoreHolder,
    val scope: AdhanTimeProvider,
) : SettingRepository {

    /**
     * Each of these flows maps one field of the settings and, where distinctUntilChanged is
     * applied, emits only when that field changes, not on every settings write.
     */
    val settingsUuid: Flow<String?> = holder.settings.map { it.uuid }.distinctUntilChanged()
    val settingsLaunchCounter: Flow<Int> = holder.settings.map { it.appLaunchCounter }.distinctUntilChanged()
    val settingsShowReviewDialog: Flow<Boolean> = holder.settings.map { it.isThemeIntroShown }.distinctUntilChanged()
    val settingsIsNotificationSound: Flow<Boolean> = holder.settings.map { it.isShowPopupSoundSetting }.distinctUntilChanged()
    val calcMethod: Flow<Int?> = holder.settings.map { it.adhanSetting.calcMethod }.distinctUntilChanged()
    val locationSettings: Flow<LocationSetting> = holder.settings.map { it.locationSetting }.distinctUntilChanged()
    val asrMethod: Flow<Int?> = holder.settings.map { it.adhanSetting.asrMethod }.distinctUntilChanged()
    val lastTimeDisMissInvitation: Flow<Long?> = holder.settings.map { it.lastTimeDisMissInvitation }.distinctUntilChanged()
    val adhanPerConfig: Flow<Map<String, PerAdhanConfig>?> = holder.settings.map { it.adhanSetting.configs }.distinctUntilChanged()
    val offset: Flow<Float?> = holder.settings.map { it.adhanSetting.offset }.distinctUntilChanged()
    val lastSelectedCity: Flow<CityInfo?> = holder.settings.map { it.locationSetting.city }.distinctUntilChanged()
    val lastSelectedZone: Flow<QuranAudioType?> = holder.settings.map { it.locationSetting.zone }.distinctUntilChanged()
    val adhanAlarmsEnabled: Flow<Boolean> = holder.settings.map { it.isAdhanAlarmsSetEnabled }.distinctUntilChanged()
    /**
     * Unlike the flows above, these two have no distinctUntilChanged, so they emit on every
     * settings write even when the value is unchanged.
     */
    val monthExpireTimeStamp: Flow<Long> = holder.settings.map { it.monthExpireTimeStamp }
    val silentModeEnabled: Flow<Boolean> = holder.settings.map { it.silentModeEnabled }

    /** Settings flow that only emits on change; a new flow per call. */
    fun getSettingsFlow(): Flow<SettingPreferences> = holder.settings.distinctUntilChanged()

    /** Get or create UUID. */
    suspend fun getOrCreateUuid(): String {
        // The read and the write below are separate steps, so two concurrent first calls can each
        // see null and store different UUIDs; the later write wins.
        val existing = holder.settings.first().uuid
        if (existing != null) return existing
        val newUuid = UUID.randomUUID().toString()
        holder.dataStore.updateData { it.copy(uuid = newUuid) }
        return newUuid
    }

    /** Increment launch counter, then update again while the counter is at most 4. */
    suspend fun recordLaunchAndCheck() {
        // The counter is read back through the flow after this write, so count is the value
        // already incremented.
        holder.dataStore.updateData { it.copy(appLaunchCounter = it.appLaunchCounter + 1) }
        val count = settingsLaunchCounter.first()
        // With a stored counter of 0, this first write makes 1, the check passes and a second
        // write makes 2; once the incremented count is 5 or more only one increment happens per
        // call.
        if (count <= 4) {
            holder.dataStore.updateData { it.copy(appLaunchCounter = it.appLaunchCounter + 1) }
        }
    }

    /** Store the online flag; when not online, resolve and save the district of the stored location. */
    suspend fun refreshPrayerTimes(isOnline: Boolean) {
        holder.dataStore.updateData { s -> s.copy(lastUpdateFromInternet = isOnline) }
        // When online, only the flag is stored and the district is left as it was.
        if (isOnline) return
        // The district is looked up from the coordinates of auto() on the stored location setting,
        // and its own id and coordinates are what gets saved.
        val loc = locationSettings.first().auto()
        val coord = Coordinate(loc.latitude, loc.longitude)
        val district = scope.findDistrict(coord)
        val adhanData = district
        holder.saveDistrict(adhanData.id, adhanData.coordinate.latitude, adhanData.coordinate.longitude)
    }

    /** Set adhan alarms enabled. */
    suspend fun setAdhanEnabled(isEnabled: Boolean) {
        holder.dataStore.updateData { s -> s.copy(isAdhanAlarmsSetEnabled = isEnabled) }
    }

    /** Extend month expiry. */
    suspend fun extendExpiry(expiryTime: Long) {
        // The new expiry counts from the given time, not from the stored one: 7 days is
        // 604,800,000 ms added to expiryTime.
        val newExpiry = expiryTime + TimeUnit.DAYS.toMillis(7)
        holder.dataStore.updateData { s -> s.copy(monthExpireTimeStamp = newExpiry) }
    }

    /** Set silent mode. */
    suspend fun setSilentMode(silent: Boolean) {
        holder.dataStore.updateData { it.copy(silentModeEnabled = silent) }
    }

    /** Set reminder time. */
    suspend fun setReminderTime(timestamp: Long) {
        holder.dataStore.updateData { it.copy(oneTimeReminderWillRespectTimeEpochTimeStampUtc = timestamp) }
    }

    /** Save adhan configs. */
    suspend fun saveConfigs(configs: Map<String, PerAdhanConfig>) {
        // Only adhanAudioId and volumePercentage are carried into the stored config; the map keys
        // stay as given.
        val dsConfigs = configs.mapValues { (_, c) ->
            DataStorePerAdhanConfig(
                adhanAudioId = c.adhanAudioId,
                volumePercentage = c.volumePercentage,
            )
        }
        // The whole configs map is replaced, so keys absent from the argument are dropped from
        // storage.
        holder.dataStore.updateData { it.copy(adhanSetting = it.adhanSetting.copy(configs = dsConfigs)) }
    }

    /** Save adhan configs. */
    suspend fun saveConfigsWithContext(configs: Map<String, PerAdhanConfig>) {
        val dsConfigs = configs.mapValues { (_, c) ->
            DataStorePerAdhanConfig(
                adhanAudioId = c.adhanAudioId,
                volumePercentage = c.volumePercentage,
            )
        }
        holder.dataStore.updateData { it.copy(adhanSetting = it.adhanSetting.copy(configs = dsConfigs)) }
    }

    /** Update calc method. */
    suspend fun setCalcMethod(method: Int) {
        holder.dataStore.updateData { it.copy(adhanSetting = it.adhanSetting.copy(calcMethod = method)) }
    }

    /** Update asr method. */
    suspend fun setAsrMethod(method: Int) {
        holder.dataStore.updateData { it.copy(adhanSetting = it.adhanSetting.copy(asrMethod = method)) }
    }

    /** Update high latitude rule. */
    suspend fun setHighLatitude(rule: Boolean) {
        holder.dataStore.updateData { it.copy(highLatitudesRuleType = rule) }
    }

    /** Update offset. */
    suspend fun updateOffset(mins: PrayerOffsetSource) {
        val offsetValue = mins.value()
        holder.dataStore.updateData { it.copy(adhanSetting = it.adhanSetting.copy(offset = offsetValue)) }
    }

    /** Update day, then reset the selected day. */
    suspend fun updateDay(day: Int) {
        // Two separate writes: a reader can briefly see the new day with the previous selected day
        // still set.
        holder.dataStore.updateData { it.copy(lastDayNumber = day) }
        // -1 marks that no day is selected.
        holder.dataStore.updateData { it.copy(lastSelectedDay = -1) }
    }

    /** Set city location. */
    suspend fun setCityName(city: CityInfo) {
        holder.dataStore.updateData { it.copy(locationSetting = it.locationSetting.copy(cityName = city.name)) }
    }

    suspend fun setLocation(zone: QuranAudioType) {
        holder.dataStore.updateData { it.copy(locationSetting = it.locationSetting.copy(location = zone)) }
    }
}
