/*
 * Snapshot the alarm settings screen renders, including per-type alarm status, reminder fields and
 * personalize mode.
 */
package adhan

import app.content.AdhanAlarmStatus
import app.content.AdhanType

data class AdhanAlarmSettingUiState(
    val adhanAlarms: Map<AdhanType, AdhanAlarmStatus>,
    val adhanReminderVolume: Float,
    val adhanReminder: String,
    val hasReminder: Boolean,
    val isPersonalizeEnabled: Boolean,
    val perAlarmConfigs: Map<*, PerAlarmConfig>
)
