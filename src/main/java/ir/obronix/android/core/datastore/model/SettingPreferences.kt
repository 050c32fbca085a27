package ir.obronix.android.core.datastore.model

import app.content.DefaultPrayerSettings
import app.content.SoundSetting
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SettingPreferences(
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
    val notificationBannerDismissed: Boolean = false
)
