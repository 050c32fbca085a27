/*
 * Holds adhan preferences as one value: selected audio and reminder ids, two volumes, dialog and
 * permission flags, calculation method, enabled set, and maps for alarms and per-item configs.
 */
package app.content

import java.util.LinkedHashMap
import java.util.TreeSet

data class AdhanSetting(
    val adhanAudioId: Int,
    val adhanReminderId: Int,
    val showAdhanConfigAlert: Boolean,
    val showErrorAdhanPermissionDialog: Boolean,
    val hasRequestPermissionAlarm: Boolean,
    val adhanVolumePercentage: Float,
    val adhanReminderVolumePercentage: Float,
    val enabledAdhans: TreeSet<*>,
    val alarms: LinkedHashMap<*, *>,
    val method: CalculationMethod,
    val perAdhanConfigs: LinkedHashMap<*, *>,
    val perAlarmConfigs: LinkedHashMap<*, *>
)
