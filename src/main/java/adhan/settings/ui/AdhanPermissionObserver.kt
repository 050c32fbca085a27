/*
 * On every ON_RESUME event, checks again whether exact alarms may be scheduled and whether
 * notifications are enabled, and writes both results into shared Compose states. It then raises
 * the warning flag when permission is missing while something is scheduled. kind picks how
 * settingsState is read: 0 reads it as adhan settings with hasAdhan, and any other value reads it
 * as alarm settings with hasReminder.
 */
package adhan.settings.ui

import android.app.AlarmManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import adhan.AdhanAlarmSettingUiState
import app.platform.BaseDecoder

class AdhanPermissionObserver(val exactAlarmAllowed: MutableState<Boolean>, val alarmManager: AlarmManager?, val context: android.content.Context, val permissionGranted: MutableState<Boolean>, val settingsState: State<*>, val showPermissionWarning: MutableState<Boolean>, val kind: Int) : (LifecycleOwner, Lifecycle.Event) -> Unit {
	override fun invoke(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
	    if (event == Lifecycle.Event.ON_RESUME) {
	        // Below Android 12 (S) there is no exact-alarm permission, so it counts as allowed; a
	        // null alarmManager counts as not allowed.
	        val canExact = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
	            alarmManager?.canScheduleExactAlarms() == true
	        } else true
	        exactAlarmAllowed.value = canExact
	        // This reads back the value just written, so granted needs both exact alarms and the
	        // channel check to pass.
	        permissionGranted.value = exactAlarmAllowed.value && BaseDecoder.isNotificationChannelEnabled(context, null)
	        showPermissionWarning.value = if (kind == 0) {
	            !permissionGranted.value && (settingsState.value as AdhanSettingUiState).hasAdhan
	        } else {
	            !permissionGranted.value && (settingsState.value as AdhanAlarmSettingUiState).hasReminder
	        }
	    }
	}
}
