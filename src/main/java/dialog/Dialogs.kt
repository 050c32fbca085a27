/*
 * Four Material 3 alert dialogs share one shape: a title, a body text and buttons that report back
 * through callbacks. The first three take string resource ids and set a test tag on their
 * modifier. PermissionErrorDialog takes ready-made strings and has no tag. PermissionDialog also
 * watches an Accompanist permission state, so its result can arrive after the system prompt rather
 * than from a button.
 */
package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import ir.obronix.android.R

/**
 * Explains why a permission is asked before the system's prompt; [onResult] gets whether it was
 * granted, or false when the user declines here.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionDialog(titleRes: Int, messageRes: Int, tag: String, permissionState: PermissionState, onResult: (Boolean) -> Unit) {
    // Keyed on the status, this effect reruns each time the status changes. It reports true once
    // the permission is granted, including on first composition when the permission was already
    // held.
    LaunchedEffect(permissionState.status) {
        if (permissionState.status.isGranted) onResult(true)
    }
    // Confirm only launches the system request, and a granted result then arrives through the
    // effect above. Tapping outside the dialog or pressing cancel reports false at once.
    AlertDialog(
        onDismissRequest = { onResult(false) },
        confirmButton = { TextButton({ permissionState.launchPermissionRequest() }) { Text(stringResource(R.string.label_confirm)) } },
        dismissButton = { TextButton({ onResult(false) }) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(titleRes)) },
        text = { Text(stringResource(messageRes)) },
        modifier = Modifier.testTag(tag)
    )
}

/** A message with a confirm and a cancel button. */
@Composable
fun MessageDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, titleRes: Int, tag: String, messageRes: Int) {
    // Tapping outside the dialog and pressing cancel both call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onConfirm) { Text(stringResource(R.string.label_confirm)) } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(titleRes)) },
        text = { Text(stringResource(messageRes)) },
        modifier = Modifier.testTag(tag)
    )
}

/** An alert with an icon and the buttons' own words. */
@Composable
fun AlertMessageDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    tag: String,
    titleRes: Int,
    descriptionRes: Int,
    confirmTextRes: Int,
    dismissTextRes: Int,
    iconRes: Int,
) {
    // The icon carries a null content description, so the title is what gets read out.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onConfirm) { Text(stringResource(confirmTextRes)) } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(dismissTextRes)) } },
        icon = { Icon(painterResource(iconRes), null) },
        title = { Text(stringResource(titleRes)) },
        text = { Text(stringResource(descriptionRes)) },
        modifier = Modifier.testTag(tag)
    )
}

/** An error whose one button asks for the missing permissions (the adhan and reminder settings' error dialogs). */
@Composable
fun PermissionErrorDialog(title: String, text: String, confirmText: String, onRequestPermission: () -> Unit) {
    // onDismissRequest does nothing, so tapping outside or pressing back leaves the dialog open.
    // With no dismiss button, the only action is the request button.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = { TextButton(onRequestPermission) { Text(confirmText) } },
        title = { Text(title) },
        text = { Text(text) },
    )
}
