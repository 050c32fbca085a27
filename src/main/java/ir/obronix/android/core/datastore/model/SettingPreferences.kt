/*
 * Holds the app's persisted settings as one immutable, serializable value, so every change
 * produces a new instance through copy instead of mutating fields. Each property has a default, so
 * a fresh instance, or decoded data that lacks a field, falls back to those values: counters and
 * timestamps start at 0, nullable markers start at null, and preferenceVersion starts at -1. The
 * nested DataStore* objects group the text, adhan, recitation, location and sync settings, and
 * each is built from its own defaults. The extra copy overload takes only the first 23 properties.
 * It forwards them to the generated copy, so every later property, such as silentModeEnabled or
 * lastCompleteDay, keeps the receiver's current value.
 */
package ir.obronix.android.core.datastore.model

import app.content.DefaultPrayerSettings
import app.content.SoundSetting
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SettingPreferences @JvmOverloads constructor(
    val appLaunchCounter: Int = 0,
    val appLaunchCounterSinceContactUs: Int = 0,
    val preferenceVersion: Int = -1,
    val syncedData: DataStoreSyncedData = DataStoreSyncedData(),
    val textSettings: DataStoreTextSettings = DataStoreTextSettings(),
    val adhanSetting: DataStoreAdhanSetting = DataStoreAdhanSetting(),
    val reciteSettings: DataStoreReciteSettings = DataStoreReciteSettings(),
    val locationSetting: DataStoreLocationSetting = DataStoreLocationSetting(),
    val inAppAlert: DataStoreInAppNewAlert = DataStoreInAppNewAlert(true),
    val showNotificationDate: Boolean = false,
    @SerialName("theme") val themeMode: String = "sys_def",
    @SerialName("themeId") val theme: Int = DefaultPrayerSettings.defaultSettings.themeId,
    @SerialName("UUid") val uuid: String? = null,
    val lastReadBookChapter: Map<Int, BookContentAddressDataModel> = emptyMap(),
    val isThemeIntroShown: Boolean = false,
    val isShowPopupSoundSetting: Boolean = true,
    val messagePopupSoundSetting: SoundSetting = SoundSetting.MessageOldUser,
    val lastTimeDisMissInvitation: Long? = null ,
    val isMessageDialogDismissed: Boolean = false,
    val lastSeenMessageTimeMillis: Long = 0L,
    val readMessageTimeMillis: Set<Long> = emptySet(),
    val notificationPopupDismissedAt: Long = 0L,
    val notificationBannerDismissed: Boolean = false,
    val isAdhanAlarmsSetEnabled: Boolean = false,
    val monthExpireTimeStamp: Long = 0L,
    val silentModeEnabled: Boolean = false,
    val lastUpdateFromInternet: Boolean = false,
    val oneTimeReminderWillRespectTimeEpochTimeStampUtc: Long? = null,
    val highLatitudesRuleType: Boolean = false,
    val lastDayNumber: Int = 0,
    /** -1 while no day is selected. */
    val lastSelectedDay: Int = -1,
    val showDebugInfo: Boolean = false,
    val shouldUpdateAppLauncher: Boolean = false,
    val lastCompleteDay: Long = 0L,
) {
    /** The copy that the settings updates (app.adhan3) make, keeping the fields after notificationBannerDismissed. */
    fun copy(
        appLaunchCounter: Int, appLaunchCounterSinceContactUs: Int, preferenceVersion: Int, syncedData: DataStoreSyncedData,
        textSettings: DataStoreTextSettings, adhanSetting: DataStoreAdhanSetting, reciteSettings: DataStoreReciteSettings,
        locationSetting: DataStoreLocationSetting, inAppAlert: DataStoreInAppNewAlert, showNotificationDate: Boolean,
        themeMode: String, theme: Int, uuid: String?, lastReadBookChapter: Map<Int, BookContentAddressDataModel>, isThemeIntroShown: Boolean,
        isShowPopupSoundSetting: Boolean, messagePopupSoundSetting: SoundSetting, lastTimeDisMissInvitation: Long?,
        isMessageDialogDismissed: Boolean, lastSeenMessageTimeMillis: Long, readMessageTimeMillis: Set<Long>,
        notificationPopupDismissedAt: Long, notificationBannerDismissed: Boolean,
    ) = copy(
        appLaunchCounter = appLaunchCounter, appLaunchCounterSinceContactUs = appLaunchCounterSinceContactUs,
        preferenceVersion = preferenceVersion, syncedData = syncedData, textSettings = textSettings, adhanSetting = adhanSetting,
        reciteSettings = reciteSettings, locationSetting = locationSetting, inAppAlert = inAppAlert,
        showNotificationDate = showNotificationDate, themeMode = themeMode, theme = theme, uuid = uuid,
        lastReadBookChapter = lastReadBookChapter, isThemeIntroShown = isThemeIntroShown,
        isShowPopupSoundSetting = isShowPopupSoundSetting, messagePopupSoundSetting = messagePopupSoundSetting,
        lastTimeDisMissInvitation = lastTimeDisMissInvitation, isMessageDialogDismissed = isMessageDialogDismissed,
        lastSeenMessageTimeMillis = lastSeenMessageTimeMillis, readMessageTimeMillis = readMessageTimeMillis,
        notificationPopupDismissedAt = notificationPopupDismissedAt, notificationBannerDismissed = notificationBannerDismissed,
        isAdhanAlarmsSetEnabled = this.isAdhanAlarmsSetEnabled,
    )
}
