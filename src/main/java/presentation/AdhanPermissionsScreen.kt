/*
 * Reads the six permissions the adhan needs into one value and shows them on a screen. The screen
 * reads the values once when it first composes and again on every resume, so coming back from a
 * settings page updates the rows. A tapped row's code picks the action: 64 opens help, 4 opens the
 * battery settings, and the other codes start the intent that settingsIntent maps them to. When no
 * activity can take that intent, the app's details page is opened instead.
 */
package presentation

import android.app.AlarmManager
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import app.designsystem.component.OnLifecycleEvent
import app.platform.BaseDecoder
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/** Whether each of the adhan's permissions is given, as AdhanPermissionsContent shows them. */
data class AdhanPermissionStates(
    val batteryOptimizationEnabled: Boolean,
    val exactAlarmAllowed: Boolean,
    val notificationsAllowed: Boolean,
    val fullScreenAllowed: Boolean,
    val overlayAllowed: Boolean,
    val usageAccessAllowed: Boolean,
) {
    /**
     * Battery optimization counts as given only while it is off, so its flag is negated and the
     * other five must be true.
     */
    val allGiven get() = !batteryOptimizationEnabled && exactAlarmAllowed && notificationsAllowed && fullScreenAllowed && overlayAllowed && usageAccessAllowed

    /**
     * read and settingsIntent take a Context and keep no state, so the screen can call them again
     * at any time.
     */
    companion object {
        /** Reads them from the system; a permission that the device's Android has not is given. */
        fun read(context: Context): AdhanPermissionStates {
            // A null AppOpsManager leaves usage null, which is not MODE_ALLOWED, so usage access
            // then reads as not given.
            val appOps = context.getSystemService(AppOpsManager::class.java)
            // checkOpNoThrow is deprecated from API 29, and the suppression keeps the build quiet
            // about it.
            @Suppress("DEPRECATION")
            val usage = appOps?.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
            // Exact alarms need a grant only from Android 12 (S), and full-screen intents only
            // from API 34. Below those versions the SDK check alone makes the value true.
            return AdhanPermissionStates(
                batteryOptimizationEnabled = BaseDecoder.isBatteryOptimizationEnabled(context),
                exactAlarmAllowed = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || context.getSystemService(AlarmManager::class.java)?.canScheduleExactAlarms() == true,
                notificationsAllowed = NotificationManagerCompat.from(context).areNotificationsEnabled(),
                fullScreenAllowed = Build.VERSION.SDK_INT < 34 || context.getSystemService(NotificationManager::class.java)?.canUseFullScreenIntent() == true,
                overlayAllowed = Settings.canDrawOverlays(context),
                usageAccessAllowed = usage == AppOpsManager.MODE_ALLOWED,
            )
        }

        /** The system settings page that gives the permission of [code] (PermissionList's codes). */
        fun settingsIntent(context: Context, code: Int): Intent {
            // The package uri makes each settings page open on this app's own entry.
            val pkg = Uri.parse("package:" + context.packageName)
            return when (code) {
                1 -> BaseDecoder.createNotificationSettingsIntent(context)
                2 -> Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, pkg)
                8 -> Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, pkg)
                16 -> Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, pkg)
                // Usage access takes no package uri; this action opens the list of all apps.
                32 -> Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                else -> BaseDecoder.createAppDetailsIntent(context)
            }
        }
    }
}

/**
 * The adhan permissions (setting/adhan-permissions): each permission with whether it is given,
 * read again on each resume; a row opens its settings page, the help text [onHelpClick].
 */
@Composable
fun AdhanPermissionsScreen(onBackClick: () -> Unit, onHelpClick: () -> Unit) {
    // The context is read once per composition and captured by the state reads and the click
    // handler below.
    val context = LocalContext.current
    // Remembered so that recomposition does not query the system again; only the resume event
    // below reads the values anew.
    val states = remember { mutableStateOf(AdhanPermissionStates.read(context)) }
    // ON_RESUME also fires when the user returns from a settings page, which is how a grant made
    // there shows up.
    OnLifecycleEvent(null) { _, event -> if (event == Lifecycle.Event.ON_RESUME) states.value = AdhanPermissionStates.read(context) }
    val s = states.value
    Column(Modifier.fillMaxSize().background(ObronixTheme.colors.surface)) {
        TopAppBar(
            title = { Text(stringResource(R.string.label_adhan_permissions)) },
            navigationIcon = { IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.label_back)) } },
        )
        // The first argument shows the warning while any permission is still missing. Then come
        // the six flags in the data class's order, followed by the handler for a tapped row's
        // code.
        AdhanPermissionsContent(!s.allGiven, s.batteryOptimizationEnabled, s.exactAlarmAllowed, s.notificationsAllowed, s.fullScreenAllowed,
            s.overlayAllowed, s.usageAccessAllowed) { code ->
            if (code == 64) onHelpClick()
            // The battery's own request, or the app's details once it is exempt (the first commit's openBatterySettings).
            else if (code == 4) BaseDecoder.openBatterySettings(context)
            else try {
                // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that may not be an
                // activity.
                context.startActivity(AdhanPermissionStates.settingsIntent(context, code).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (_: ActivityNotFoundException) {
                // Code 0 falls to the else branch, which is the app's details page. An exception
                // from this second start is not caught.
                context.startActivity(AdhanPermissionStates.settingsIntent(context, 0).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
