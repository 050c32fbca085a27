/*
 * Shows a rationale dialog for one runtime permission and reports the outcome. The confirm button
 * only launches the system request. A grant comes back through the effect, which reruns when the
 * grant flag becomes true.
 */
package permission

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import ir.obronix.android.R

/**
 * Explains why [permissionState]'s permission is asked for ([titleRes], [messageRes]); its button
 * asks for it. [onResult] gets true once it is granted, false when the dialog is dismissed.
 * [key] names the request.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun permissionDialog(titleRes: Int, messageRes: Int, key: String, permissionState: PermissionState, onResult: (Boolean) -> Unit) {
    // Keyed on key and the grant flag, so the effect restarts when either changes. If the
    // permission is already granted when the dialog first composes, onResult(true) fires at once,
    // without a tap.
    LaunchedEffect(key, permissionState.status.isGranted) {
        if (permissionState.status.isGranted) onResult(true)
    }
    // A dismissal outside the dialog and the cancel button both report false; a denial in the
    // system dialog leaves the grant flag false and reports nothing.
    AlertDialog(
        onDismissRequest = { onResult(false) },
        title = { Text(stringResource(titleRes)) },
        text = { Text(stringResource(messageRes)) },
        confirmButton = { TextButton({ permissionState.launchPermissionRequest() }) { Text(stringResource(R.string.notification_permission_banner_action)) } },
        dismissButton = { TextButton({ onResult(false) }) { Text(stringResource(R.string.cancel)) } },
    )
}
