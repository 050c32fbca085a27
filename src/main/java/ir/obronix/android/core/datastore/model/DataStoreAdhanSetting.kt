/*
 * Holds the adhan settings as one kotlinx-serializable value, where each field has a default that
 * decoding falls back to when the stored data lacks it. Updates go through copy, which builds a
 * new instance rather than changing one. The copy overload below takes only the first thirteen
 * fields as arguments. It carries over downloadingAdhanAudioId, asrMethod, offset and also
 * isPlayIfRingMode, audioType, removeWhenCloseScreen and startHour from the receiver unchanged.
 */
package ir.obronix.android.core.datastore.model

import app.content.AdhanType
import app.content.CalculationMethod
import kotlinx.serialization.Serializable

/**
 * A fresh default instance starts with audio id 1, reminder id 0 and both volume percentages at
 * 0.6. It enables no adhans, uses the Tehran method, has empty per-adhan and per-alarm config
 * maps, and has null nullable fields.
 */
@Serializable
data class DataStoreAdhanSetting(
    val adhanAudioId: Int = 1,
    val adhanReminderId: Int = 0,
    val showErrorAdhanPermissionDialog: Boolean = true,
    val showAdhanConfigAlert: Boolean = true,
    val hasRequestPermissionAlarm: Boolean = false,

    val deprecatedAdhanVolume: Int = 0,

    val enabledAdhans: Set<AdhanType> = setOf(),
    val alarms: Map<AdhanType, DataStoreAdhanAlarmStatus> = AdhanType.values().associateWith {
        /**
         * associateWith runs this lambda once for each AdhanType constant, so every type gets its
         * own default status object, and the map has one entry per constant in enum order.
         */
        DataStoreAdhanAlarmStatus()
    },
    val adhanVolumePercentage: Float = 0.6F,
    val adhanReminderVolumePercentage: Float = 0.6F,
    val calculationMethod: CalculationMethod = CalculationMethod.Tehran,
    val perAdhanConfigs: Map<AdhanType, DataStorePerAdhanConfig> = mapOf(),
    val perAlarmConfigs: Map<AdhanType, DataStorePerAlarmConfig> = mapOf(),
    /** The imported adhan audio whose download was scheduled last. */
    val downloadingAdhanAudioId: Int? = null,
    val asrMethod: Int? = null,
    /** Minutes added to the prayer times. */
    val offset: Float? = null,
    val isPlayIfRingMode: Boolean = false,
    val audioType: Set<AdhanType> = emptySet(),
    val removeWhenCloseScreen: Map<AdhanType, DataStoreAdhanAlarmStatus> = emptyMap(),
    val startHour: Int = 0,
) {
    /** The copy that the settings updates (app.adhan3) make, keeping the audio being downloaded, the asr method and the offset. */
    fun copy(
        adhanAudioId: Int, adhanReminderId: Int, showErrorAdhanPermissionDialog: Boolean, showAdhanConfigAlert: Boolean,
        hasRequestPermissionAlarm: Boolean, deprecatedAdhanVolume: Int, enabledAdhans: Set<AdhanType>,
        alarms: Map<AdhanType, DataStoreAdhanAlarmStatus>, adhanVolumePercentage: Float, adhanReminderVolumePercentage: Float,
        calculationMethod: CalculationMethod, perAdhanConfigs: Map<AdhanType, DataStorePerAdhanConfig>,
        perAlarmConfigs: Map<AdhanType, DataStorePerAlarmConfig>,
    ) = DataStoreAdhanSetting(
        adhanAudioId, adhanReminderId, showErrorAdhanPermissionDialog, showAdhanConfigAlert, hasRequestPermissionAlarm,
        deprecatedAdhanVolume, enabledAdhans, alarms, adhanVolumePercentage, adhanReminderVolumePercentage,
        calculationMethod, perAdhanConfigs, perAlarmConfigs, downloadingAdhanAudioId, asrMethod, offset,
        isPlayIfRingMode, audioType, removeWhenCloseScreen, startHour,
    )
}
