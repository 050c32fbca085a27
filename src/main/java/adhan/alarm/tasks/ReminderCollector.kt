/*
 * Maps each emitted AdhanSetting to one volume value sent downstream, choosing by the service's
 * alarm type. Reminder alarms try a per-type alarm config, then the reminder volume, then the
 * reminder audio's id. Other alarms send the general adhan volume, which a per-type adhan config
 * can override for caseId 0.
 */
package adhan.alarm.tasks

import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService
import kotlinx.coroutines.flow.FlowCollector
import app.content.AdhanAlarmType
import app.content.AdhanSetting
import app.adhan.SettingsRepositoryImpl
import app.content.PerAdhanConfig

internal class ReminderCollector(
    private val downstream: FlowCollector<Number>,
    private val service: AdhanAlarmService,
    private val caseId: Int,
) : FlowCollector<AdhanSetting> {
    override suspend fun emit(value: AdhanSetting) {
        val type = service.adhanType
        // caseId only changes the non-reminder path: other ids ignore perAdhanConfigs.
        if (caseId == 0) {
            if (service.adhanAlarmType == AdhanAlarmType.AdhanReminderAlarm) {
                emitReminderVolume(value)
                return
            } else {
                var volumePercentage = value.adhanVolumePercentage
                if (type != null) {
                    // A missing entry, a value that is not a PerAdhanConfig, or a null volume
                    // keeps the general percentage.
                    volumePercentage = (value.perAdhanConfigs[type] as? PerAdhanConfig)?.volumePercentage ?: volumePercentage
                }
                downstream.emit(volumePercentage)
                return
            }
        } else {
            if (service.adhanAlarmType == AdhanAlarmType.AdhanReminderAlarm) {
                emitReminderVolume(value)
            } else {
                downstream.emit(value.adhanVolumePercentage)
            }
        }
    }

    private suspend fun emitReminderVolume(value: AdhanSetting) {
        val type = service.adhanType
        // Reads perAlarmConfigs, not perAdhanConfigs; a null adhanType skips straight to the
        // reminder volume.
        val configured = if (type != null) (value.perAlarmConfigs[type] as? PerAdhanConfig)?.volumePercentage else null
        if (configured != null) {
            downstream.emit(configured)
            return
        }
        val volumePercentage = value.adhanReminderVolumePercentage
        // Exactly 0f counts as unset. For example, 0.4 is sent as is, while 0 falls through to the
        // audio id.
        if (volumePercentage != 0f) {
            downstream.emit(volumePercentage)
            return
        }
        // No reminder volume set: use the reminder audio's id.
        val adhanAudio = service.adhanRepository.getAdhanAudio("AdhanReminderAlarm")
        // With no reminder audio stored yet, the id is also stored as it, before it is emitted as the volume.
        if (value.adhanReminderId == 0) (service.settingRepository as SettingsRepositoryImpl).setAsrMethod(adhanAudio.id)
        downstream.emit(adhanAudio.id)
    }
}
