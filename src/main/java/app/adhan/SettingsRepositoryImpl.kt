package app.adhan

import ir.obronix.android.core.datastore.model.DataStoreAdhanAlarmStatus
import app.data.DataStoreHolder
import app.content.AdhanAlarmStatus
import app.content.AdhanSetting
import app.content.AdhanType
import app.content.CityInfo
import app.content.BookType
import app.content.CalculationMethod
import app.content.District
import app.content.DistrictWithDetail
import app.content.ReciteSettings
import app.content.Coordinate
import app.content.LocationSetting
import app.content.PerAdhanConfig
import app.content.PrayerOffsetSource
import app.content.QuranAudioType
import ir.obronix.android.core.datastore.model.DataStorePerAdhanConfig
import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import app.version.AdhanTimeProvider
import java.util.TreeSet
import java.util.UUID
import java.util.concurrent.TimeUnit

// ═══════════════════════════════════════════════════════
// SettingRepository implementation backed by DataStore
// ═══════════════════════════════════════════════════════

class SettingsRepositoryImpl(
    val holder: DataStoreHolder,
    val scope: AdhanTimeProvider,
) : SettingRepository, SettingsRepository {

    /** The settings store itself, which the app's view model reads the debug flag from and writes the font experiments to. */
    val dataStore: androidx.datastore.core.DataStore<SettingPreferences> get() = holder.dataStore

    /**
     * Each of these flows maps one field of the settings and, where distinctUntilChanged is
     * applied, emits only when that field changes, not on every settings write.
     */
    val settingsUuid: Flow<String?> = holder.settings.map { it.uuid }.distinctUntilChanged()
    val settingsLaunchCounter: Flow<Int> = holder.settings.map { it.appLaunchCounter }.distinctUntilChanged()
    val settingsShowReviewDialog: Flow<Boolean> = holder.settings.map { it.isThemeIntroShown }.distinctUntilChanged()
    val settingsIsNotificationSound: Flow<Boolean> = holder.settings.map { it.isShowPopupSoundSetting }.distinctUntilChanged()
    val calcMethod: Flow<Int?> = holder.settings.map { it.adhanSetting.calculationMethod.ordinal }.distinctUntilChanged()
    val locationSettings: Flow<LocationSetting> = holder.settings.map { it.locationSetting.let { l -> LocationSetting(l.autoFindLocation, l.latitude, l.longitude, l.districtId) } }.distinctUntilChanged()
    val asrMethod: Flow<Int?> = holder.settings.map { it.adhanSetting.asrMethod }.distinctUntilChanged()
    val lastTimeDisMissInvitation: Flow<Long?> = holder.settings.map { it.lastTimeDisMissInvitation }.distinctUntilChanged()
    val adhanPerConfig: Flow<Map<String, PerAdhanConfig>?> = holder.settings.map { s -> s.adhanSetting.perAdhanConfigs.entries.associate { (type, c) -> type.name to PerAdhanConfig(c.adhanAudioId, c.volumePercentage) } }.distinctUntilChanged()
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
    /** The silent mode flag under the name the home's silent-mode actions (SyncCoroutineLambda) read it. */
    val silentMode: Flow<Boolean> get() = silentModeEnabled
    /** The settings store's holder, as the home's silent-mode actions reach its dataStore. */
    val dataSource: DataStoreHolder get() = holder

    /** The message box's stored state for the home: the dialog's dismissal, the last-seen message time and the read messages' times. */
    val messageBoxSettings: Flow<Boolean> = holder.settings.map { it.isMessageDialogDismissed }.distinctUntilChanged()
    val tooltipSettings: Flow<Long> = holder.settings.map { it.lastSeenMessageTimeMillis }.distinctUntilChanged()
    val feedbackSettings: Flow<Set<Long>> = holder.settings.map { it.readMessageTimeMillis }.distinctUntilChanged()
    /** Whether the home's notification banner was dismissed. */
    val notificationSettings: Flow<Boolean> = holder.settings.map { it.notificationBannerDismissed }.distinctUntilChanged()

    /** The stored adhan settings as the device registration sends them; the audio is named by its id. */
    override val settings: Flow<SettingsRepository.UserSetting?> = holder.settings.map { s ->
        val on = s.adhanSetting.enabledAdhans
        SettingsRepository.UserSetting(
            on.containsAll(listOf(AdhanType.Fajr, AdhanType.Dhuhr, AdhanType.Asr, AdhanType.Maghrib, AdhanType.Isha)),
            AdhanType.Fajr in on, AdhanType.Dhuhr in on, AdhanType.Asr in on, AdhanType.Maghrib in on, AdhanType.Isha in on,
            AdhanType.Sunrise in on, s.adhanSetting.adhanAudioId.toString(), null
        )
    }.distinctUntilChanged()

    /** The adhan settings that the alarm path reads, as the stored ones stand. */
    override val flag: Flow<AdhanSetting> = holder.settings.map { s ->
        val a = s.adhanSetting
        AdhanSetting(
            a.adhanAudioId, a.adhanReminderId, a.showAdhanConfigAlert, a.showErrorAdhanPermissionDialog,
            a.hasRequestPermissionAlarm, a.adhanVolumePercentage, a.adhanReminderVolumePercentage,
            TreeSet(a.enabledAdhans),
            LinkedHashMap(a.alarms.mapValues { (_, alarm) -> AdhanAlarmStatus(alarm.isEnabled, alarm.time) }),
            a.calculationMethod,
            LinkedHashMap(a.perAdhanConfigs.mapValues { (_, c) -> PerAdhanConfig(c.adhanAudioId, c.volumePercentage) }),
            LinkedHashMap(a.perAlarmConfigs.mapValues { (_, c) -> PerAdhanConfig(c.adhanAudioId, c.volumePercentage) })
        )
    }.distinctUntilChanged()

    /** The chosen district at the stored coordinates; unnamed when it is not stored. */
    override val coordinate: Flow<District> = locationSettings.map { l ->
        val district = l.districtId?.let { scope.getDistrict(it) }
        District(l.districtId ?: 0, district?.name ?: "", district?.cityId ?: 0, l.toLatLng())
    }

    override val dateNotificationVisibility: Flow<Boolean> = holder.settings.map { it.showNotificationDate }.distinctUntilChanged()

    /**
     * The date notification's refresh interval. SettingPreferences has no field for it and nothing
     * sets it, so it stays at 0 (below Android 13 the notification then stays shown).
     */
    override val dateNotificationInterval: Flow<Long> = MutableStateFlow(0L)

    /** The stored recitation settings, as SettingsFlowMapper's mapping 3 reads them. */
    @Suppress("UNCHECKED_CAST")
    override val reciterSetting: Flow<ReciteSettings?> =
        flow<ReciteSettings?> { holder.settings.collect(SettingsFlowMapper(this as FlowCollector<Any?>, 3)) }.distinctUntilChanged()

    override val audioSetting: Flow<QuranAudioType?> = holder.settings.map { it.reciteSettings.typeQuranAudio }.distinctUntilChanged()

    override val flagFlow: Flow<SettingsRepository.AppFlags> = holder.settings.map { s ->
        SettingsRepository.AppFlags(
            s.adhanSetting.enabledAdhans.map { it.name }.toSet(), s.showNotificationDate, s.adhanSetting.calculationMethod
        )
    }.distinctUntilChanged()

    /** The one-time reminder's time, as setReminderTime stores it. */
    override val timeFlow: Flow<SettingsRepository.AppTimes> = holder.settings.map { SettingsRepository.AppTimes(it.oneTimeReminderWillRespectTimeEpochTimeStampUtc) }.distinctUntilChanged()

    /**
     * The districts of state [stateId] whose names contain any of [names] (all of its districts
     * when none is given), each once, through the location store.
     */
    suspend fun findDistricts(names: List<String>?, stateId: Int?): ReceiveChannel<DistrictWithDetail> {
        val found = (names ?: listOf("")).flatMap { scope.searchDistricts(it.trim(), stateId) }.distinct()
        return Channel<DistrictWithDetail>(Channel.UNLIMITED).apply {
            found.forEach { trySend(it) }
            close()
        }
    }

    override val adhanSettingFlow: Flow<AdhanSetting> get() = flag
    /** The adhan settings, as HomeViewModel's chain names them. */
    val adhanSettings: Flow<AdhanSetting> get() = flag
    override val locationSettingFlow: Flow<LocationSetting> get() = locationSettings
    override val showNotificationDateFlow: Flow<Boolean> get() = dateNotificationVisibility
    override val inAppAlertFlow: Flow<app.content.InAppAlert> = holder.settings.map { app.content.InAppAlert(!it.inAppAlert.isNewThemeReceivedAlertShown) }.distinctUntilChanged()

    /** The stored theme mode: "sys_def" (the default) follows the system, else a mode's name. */
    override val themeModeFlow: Flow<CityInfo> = holder.settings.map { s -> CityInfo.entries.firstOrNull { it.name == s.themeMode } ?: CityInfo.System }.distinctUntilChanged()

    override suspend fun getUuid(): String? = settingsUuid.first()

    /** The chosen translator of each book: (book id, translator id) pairs. */
    val translationSettings: Flow<List<Pair<Int, Int>>> = holder.settings.map { it.textSettings.selectedTranslators }.distinctUntilChanged()

    /** The sound-setting message to show (the settings' messagePopupSoundSetting). */
    val calcMethodFlow: Flow<app.content.SoundSetting> = holder.settings.map { it.messagePopupSoundSetting }.distinctUntilChanged()

    override val textSettingsFlow: Flow<app.content.TextSettings> =
        mappers.SettingsFlowMapper(10, holder.settings).distinctUntilChanged()

    override suspend fun selectTranslator(bookId: Int, translatorId: Int) {
        holder.dataStore.updateData { s ->
            s.copy(textSettings = s.textSettings.copy(selectedTranslators = s.textSettings.selectedTranslators.filter { it.first != bookId } + (bookId to translatorId)))
        }
    }

    override suspend fun setShowNotificationDate(show: Boolean) {
        holder.dataStore.updateData(app.adhan3.SettingsFlagUpdate(show, null, 8) as suspend (SettingPreferences) -> SettingPreferences)
    }

    override suspend fun setThemeMode(mode: CityInfo) {
        holder.dataStore.updateData { it.copy(themeMode = if (mode == CityInfo.System) "sys_def" else mode.name) }
    }

    /** Stores the theme in use (its id in the user database's themes). */
    suspend fun setTheme(themeId: Int) {
        holder.dataStore.updateData { it.copy(theme = themeId) }
    }

    /** Settings flow that only emits on change; a new flow per call. */
    fun getSettingsFlow(): Flow<SettingPreferences> = holder.settings.distinctUntilChanged()

    /** The id of the theme in use (0 or below: the built-in theme). */
    fun themeIdFlow(): Flow<Int> = holder.settings.map { it.theme }.distinctUntilChanged()

    /** Get or create UUID. */
    override suspend fun getOrCreateUuid(): String {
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

    /** Store the online flag; when not online, resolve and save the district nearest to the stored location. */
    suspend fun refreshPrayerTimes(isOnline: Boolean) {
        holder.dataStore.updateData { s -> s.copy(lastUpdateFromInternet = isOnline) }
        // When online, only the flag is stored and the district is left as it was.
        if (isOnline) return
        // The district is looked up from the coordinates of the stored location setting,
        // and its own id and coordinates are what gets saved.
        val loc = locationSettings.first()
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

    override suspend fun updateLocation(lat: Double, lng: Double) {
        val district = runCatching { scope.findDistrict(Coordinate(lat, lng)) }.getOrNull()
        holder.dataStore.updateData { s -> s.copy(locationSetting = s.locationSetting.copy(latitude = lat, longitude = lng, districtId = district?.id ?: s.locationSetting.districtId)) }
    }

    /** Set reminder time. */
    override suspend fun setReminderTime(timestamp: Long) {
        holder.dataStore.updateData { it.copy(oneTimeReminderWillRespectTimeEpochTimeStampUtc = timestamp) }
    }

    /** Stores the general adhan's audio, the one that prayers without their own muezzin play. */
    suspend fun setAdhanAudioId(audioId: Int) {
        holder.dataStore.updateData { it.copy(adhanSetting = it.adhanSetting.copy(adhanAudioId = audioId)) }
    }

    /** Turns [type]'s adhan on or off, as the adhans' settings ask. */
    suspend fun setAdhanTypeEnabled(type: AdhanType, isEnabled: Boolean) {
        holder.dataStore.updateData { s -> s.copy(adhanSetting = s.adhanSetting.copy(enabledAdhans = if (isEnabled) s.adhanSetting.enabledAdhans + type else s.adhanSetting.enabledAdhans - type)) }
    }

    /** Stores the adhans' volume (0 to 1), the one that prayers without their own play at. */
    suspend fun setAdhanVolume(volume: Float) {
        holder.dataStore.updateData(app.adhan3.FloatSettingUpdate(volume, null, 4) as suspend (SettingPreferences) -> SettingPreferences)
    }

    /** Stores the reminders' volume (0 to 1), the one that alarms without their own ring at. */
    suspend fun setReminderVolume(volume: Float) {
        holder.dataStore.updateData(app.adhan3.FloatSettingUpdate(volume, null, 3) as suspend (SettingPreferences) -> SettingPreferences)
    }

    /** Turns [type]'s alarm on or off, as the alarm settings' switch asks; its time stays. */
    suspend fun setAlarmEnabled(type: AdhanType, isEnabled: Boolean) {
        holder.dataStore.updateData { s -> s.copy(adhanSetting = s.adhanSetting.copy(alarms = s.adhanSetting.alarms + (type to (s.adhanSetting.alarms[type] ?: DataStoreAdhanAlarmStatus()).copy(isEnabled = isEnabled)))) }
    }

    /** Stores how many minutes before [type]'s adhan its alarm rings. */
    suspend fun setAlarmTime(type: AdhanType, time: Int) {
        holder.dataStore.updateData { s -> s.copy(adhanSetting = s.adhanSetting.copy(alarms = s.adhanSetting.alarms + (type to (s.adhanSetting.alarms[type] ?: DataStoreAdhanAlarmStatus()).copy(time = time)))) }
    }

    /** Stores each prayer's own reminder audio and volume, as the reminder picker chooses them. */
    suspend fun savePerAlarmConfigs(configs: Map<AdhanType, PerAdhanConfig>) {
        val dsConfigs = configs.mapValues { (_, c) -> ir.obronix.android.core.datastore.model.DataStorePerAlarmConfig(c.adhanAudioId, c.volumePercentage) }
        holder.dataStore.updateData(app.adhan3.AdhanMapSettingUpdate(LinkedHashMap(dsConfigs), null, 1) as suspend (SettingPreferences) -> SettingPreferences)
    }

    override suspend fun saveAdhanSetup(enabledAdhans: Set<AdhanType>, volume: Float, audioId: Int, perAdhanConfigs: Map<AdhanType, PerAdhanConfig>) {
        val dsConfigs = perAdhanConfigs.mapValues { (_, c) -> DataStorePerAdhanConfig(c.adhanAudioId, c.volumePercentage) }
        holder.dataStore.updateData {
            it.copy(adhanSetting = it.adhanSetting.copy(
                enabledAdhans = enabledAdhans, adhanVolumePercentage = volume, adhanAudioId = audioId,
                perAdhanConfigs = dsConfigs, showAdhanConfigAlert = false,
            ))
        }
    }

    /** Save adhan configs. */
    suspend fun saveConfigs(configs: Map<String, PerAdhanConfig>) {
        // Only adhanAudioId and volumePercentage are carried into the stored config; the map keys
        // are the adhan types' names.
        val dsConfigs = configs.mapKeys { AdhanType.valueOf(it.key) }.mapValues { (_, c) ->
            DataStorePerAdhanConfig(
                adhanAudioId = c.adhanAudioId,
                volumePercentage = c.volumePercentage,
            )
        }
        // The whole configs map is replaced, so keys absent from the argument are dropped from
        // storage.
        holder.dataStore.updateData { it.copy(adhanSetting = it.adhanSetting.copy(perAdhanConfigs = dsConfigs)) }
    }

    /** Save adhan configs. */
    suspend fun saveConfigsWithContext(configs: Map<String, PerAdhanConfig>) {
        val dsConfigs = configs.mapKeys { AdhanType.valueOf(it.key) }.mapValues { (_, c) ->
            DataStorePerAdhanConfig(
                adhanAudioId = c.adhanAudioId,
                volumePercentage = c.volumePercentage,
            )
        }
        holder.dataStore.updateData { it.copy(adhanSetting = it.adhanSetting.copy(perAdhanConfigs = dsConfigs)) }
    }

    /** Stores the reminder's audio, as the alarm settings pick it. */
    suspend fun setAsrMethod(method: Int) {
        holder.dataStore.updateData { it.copy(adhanSetting = it.adhanSetting.copy(adhanReminderId = method)) }
    }

    /** Stores the Quran's audio type (the text's, the translation's or both). */
    suspend fun setAudioType(type: QuranAudioType) {
        holder.dataStore.updateData { it.copy(reciteSettings = it.reciteSettings.copy(typeQuranAudio = type)) }
    }

    /** Stores the recitation's playback speed. */
    suspend fun setReciteSpeed(speed: BookType) {
        holder.dataStore.updateData { it.copy(reciteSettings = it.reciteSettings.copy(playSpeed = speed)) }
    }

    /** Update calc method. */
    override suspend fun setCalcMethod(method: Int) {
        holder.dataStore.updateData { it.copy(adhanSetting = it.adhanSetting.copy(calculationMethod = CalculationMethod.entries[method])) }
    }

    /** Update high latitude rule. */
    suspend fun setHighLatitude(rule: Boolean) {
        holder.dataStore.updateData { it.copy(highLatitudesRuleType = rule) }
    }

    /** Update offset. */
    suspend fun updateOffset(mins: PrayerOffsetSource) {
        val offsetValue = mins.value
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
        holder.dataStore.updateData { it.copy(locationSetting = it.locationSetting.copy(city = city)) }
    }

    suspend fun setLocation(zone: QuranAudioType) {
        holder.dataStore.updateData { it.copy(locationSetting = it.locationSetting.copy(zone = zone)) }
    }
}
