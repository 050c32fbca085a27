package app.adhan4

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme as AppTheme

/**
 * The location step: find the place from the device (asking for the permission first), search
 * for it or pick it on the map, then go on; [message] tells how finding it went.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun WizardLocationStep(
    message: Int?,
    isLoading: Boolean,
    permissionState: PermissionState?,
    action: (WizardLocationAction) -> Unit,
    onError: () -> Unit,
) {
    StepColumn(R.string.message_select_city, message, isLoading) {
        Button({ action(if (permissionState?.status?.isGranted == false) WizardLocationAction.RequestPermission else WizardLocationAction.Detect) }, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.auto_find_location))
        }
        TextButton({ action(WizardLocationAction.Search) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.search_location)) }
        TextButton({ action(WizardLocationAction.ChooseOnMap) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.manual_find_location)) }
        Button({ if (message == R.string.message_failed_getting_location) onError() else action(WizardLocationAction.Next) }, Modifier.fillMaxWidth(), enabled = !isLoading) {
            Text(stringResource(R.string.label_next))
        }
    }
}

/**
 * The permissions step: each permission the adhan needs that is still off, with the system
 * setting it opens, then go on.
 */
@Composable
fun WizardNotificationStep(
    message: Int?,
    isLoading: Boolean,
    deviceSettingsEnabled: Boolean,
    shouldRequestBatteryOptimization: Boolean,
    notificationsEnabled: Boolean,
    isExactAlarmPermissionRequired: Boolean,
    canScheduleExactAlarms: Boolean,
    overlayPermissionGranted: Boolean,
    adhanNotificationEnabled: Boolean,
    action: (WizardAction) -> Unit,
) {
    val context = LocalContext.current
    val appUri = Uri.parse("package:" + context.packageName)
    fun open(settingsAction: String, request: WizardAction) {
        action(request)
        runCatching { context.startActivity(Intent(settingsAction, appUri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
    StepColumn(R.string.label_permission_des, null, isLoading) {
        if (!notificationsEnabled || !adhanNotificationEnabled) {
            PermissionRow(R.string.label_permission_notification, R.string.message_permission_notification) { action(WizardAction.RequestNotificationPermission) }
        }
        if (isExactAlarmPermissionRequired && !canScheduleExactAlarms && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionRow(R.string.label_permission_alarm, R.string.message_permission_alarm) { open(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, WizardAction.RequestExactAlarm) }
        }
        if (shouldRequestBatteryOptimization) {
            PermissionRow(R.string.label_permission_battery, R.string.message_permission_buttery) { open(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, WizardAction.RequestBatteryOptimization) }
        }
        if (!overlayPermissionGranted) {
            PermissionRow(R.string.label_permission_lock_screen, R.string.message_permission_lock_screen) { open(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, WizardAction.RequestOverlayPermission) }
        }
        if (!deviceSettingsEnabled) {
            PermissionRow(R.string.autostart_permission_instruction_highlight, R.string.message_permission_auto) { action(WizardAction.OpenDeviceSettings) }
        }
        Button({ action(WizardAction.Next) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.label_next)) }
    }
}

/** The last step: finish (the adhan's permissions are checked once more), leave, or ask support. */
@Composable
fun WizardHomeStep(action: (WizardAction) -> Unit) {
    StepColumn(R.string.support_description, null, false) {
        Button({ action(WizardAction.Finish) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.label_finish)) }
        TextButton({ action(WizardAction.Support) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.label_contact_support)) }
        TextButton({ action(WizardAction.Exit) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.label_exit_page)) }
    }
}

@Composable
private fun StepColumn(descriptionRes: Int, message: Int?, isLoading: Boolean, content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(descriptionRes), color = AppTheme.colors.onSurface, style = AppTheme.typography.body1)
        if (isLoading) CircularProgressIndicator()
        if (message != null) Text(stringResource(message), color = AppTheme.colors.primary, style = AppTheme.typography.body2)
        content()
    }
}

@Composable
private fun PermissionRow(titleRes: Int, messageRes: Int, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(stringResource(titleRes), color = AppTheme.colors.onSurface, style = AppTheme.typography.subtitle2)
            Text(stringResource(messageRes), color = AppTheme.colors.onSurfaceVariant, style = AppTheme.typography.caption)
        }
    }
}
