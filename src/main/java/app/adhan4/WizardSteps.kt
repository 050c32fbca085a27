/*
 * Draws the wizard's location and home steps and the frame of its other pages in Compose, and
 * turns the permissions page's requests into system settings screens. Every composable here is
 * stateless. Each reports clicks as WizardAction or WizardLocationAction values through its action
 * callback and leaves state to its caller. The location and home steps share StepColumn, one
 * scrolling column that shows a description, an optional spinner and an optional message above the
 * step's buttons. openPermission is plain code, not a composable, and needs a Context to start the
 * settings activities.
 */
package app.adhan4

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import app.app.adhan4.NavigationAction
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
        // A null permissionState makes the comparison false, so Detect is sent. RequestPermission
        // is sent only when the permission is known and not granted.
        Button({ action(if (permissionState?.status?.isGranted == false) WizardLocationAction.RequestPermission else WizardLocationAction.Detect) }, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.auto_find_location))
        }
        TextButton({ action(WizardLocationAction.Search) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.search_location)) }
        TextButton({ action(WizardLocationAction.ChooseOnMap) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.manual_find_location)) }
        // Next is disabled while loading. After the failed-location message it calls onError
        // instead of moving on; with any other message, or none, it sends Next.
        Button({ if (message == R.string.message_failed_getting_location) onError() else action(WizardLocationAction.Next) }, Modifier.fillMaxWidth(), enabled = !isLoading) {
            Text(stringResource(R.string.label_next))
        }
    }
}

/**
 * A page of the wizard that holds no way on of its own (the first commit's adhan and permissions
 * pages): the page, then the Next button under it.
 */
@Composable
fun WizardPage(action: (WizardAction) -> Unit, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        // weight(1f) gives the page all the height the button leaves, so Next stays at the bottom
        // whatever the content's size.
        Box(Modifier.weight(1f)) { content() }
        Button({ action(WizardAction.Next) }, Modifier.fillMaxWidth().padding(16.dp)) { Text(stringResource(R.string.label_next)) }
    }
}

/**
 * What the permissions page's row asks: the system setting it opens (marked on the screen, which
 * reads the state again on resume), the notification prompt, the help (support) or the maker's
 * auto-start setting.
 */
fun openPermission(context: Context, request: NavigationAction, action: (WizardAction) -> Unit) {
    // The mark is sent before the screen is started, so the caller is told even when the start
    // fails. runCatching swallows any exception from startActivity, such as no activity on the
    // device handling the action.
    fun open(settingsAction: String, mark: WizardAction) {
        action(mark)
        runCatching {
            // The package: URI points the settings screen at this app. FLAG_ACTIVITY_NEW_TASK lets
            // a Context that is not an activity start it.
            context.startActivity(Intent(settingsAction, Uri.parse("package:" + context.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
    when (request) {
        // These two requests only report upward; the caller does the work.
        NavigationAction.OpenHelpPage -> action(WizardAction.Support)
        NavigationAction.RequestNotificationPermission -> action(WizardAction.RequestNotificationPermission)
        // Below Build.VERSION_CODES.S this request sends nothing and opens nothing.
        NavigationAction.RequestExactAlarmPermission ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) open(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, WizardAction.RequestExactAlarm)
        NavigationAction.RequestIgnoreBatteryOptimizations ->
            open(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, WizardAction.RequestBatteryOptimization)
        NavigationAction.OpenLockScreenPermission -> open(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, WizardAction.RequestOverlayPermission)
        NavigationAction.OpenAutoStartSettings -> action(WizardAction.OpenDeviceSettings)
        // The row opens its sheet; the sheet's button opens the setting.
        NavigationAction.CheckAutoStart -> Unit
    }
}

/** The last step: finish (the adhan's permissions are checked once more), leave, or ask support. */
@Composable
fun WizardHomeStep(action: (WizardAction) -> Unit) {
    // The home step passes no message and no loading, so its column shows neither a spinner nor a
    // message line.
    StepColumn(R.string.support_description, null, false) {
        Button({ action(WizardAction.Finish) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.label_finish)) }
        TextButton({ action(WizardAction.Support) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.label_contact_support)) }
        TextButton({ action(WizardAction.Exit) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.label_exit_page)) }
    }
}

/**
 * The shared frame of the location and home steps. The padding comes after verticalScroll, so it
 * sits inside the scrolled content and scrolls with it.
 */
@Composable
private fun StepColumn(descriptionRes: Int, message: Int?, isLoading: Boolean, content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(descriptionRes), color = AppTheme.colors.onSurface, style = AppTheme.typography.body1)
        // message is a string resource id; null hides its line. The spinner and the message can
        // show together.
        if (isLoading) CircularProgressIndicator()
        if (message != null) Text(stringResource(message), color = AppTheme.colors.primary, style = AppTheme.typography.body2)
        content()
    }
}
