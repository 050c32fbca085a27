/*
 * Draws one of four pieces of the adhan settings screen, chosen by kind. 0 and 1 show a permission
 * error dialog for adhan playback or for reminders. 2 hosts snackbars, and any other value draws a
 * single snackbar. The host calls this function again with kind 3 for each SnackbarData, so item
 * must be a SnackbarHostState for 2 and a SnackbarData for 3 or higher.
 */
package adhan.settings.ui

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.book.audio.CustomSnackbar
import androidx.compose.runtime.currentComposer
import dialog.PermissionErrorDialog
import ir.obronix.android.R

@Composable
fun AdhanScreenContent(kind: Int, onRequestPermission: (Any?) -> Unit, item: Any? = null) {
	when (kind) {
	    0 -> {
	        // Keyed on the callback, the confirm lambda stays the same across recompositions until
	        // onRequestPermission changes, and it always passes null.
	        val onConfirm = remember(onRequestPermission) { { onRequestPermission(null) } }
	        PermissionErrorDialog(
	            title = stringResource(R.string.label_error_play_adhan),
	            text = stringResource(R.string.message_error_permission_adhan),
	            confirmText = stringResource(R.string.label_enable_permissions),
	            onRequestPermission = onConfirm,
	        )
	    }
	    1 -> {
	        val onConfirm = remember(onRequestPermission) { { onRequestPermission(null) } }
	        PermissionErrorDialog(
	            title = stringResource(R.string.label_error_reminder),
	            text = stringResource(R.string.label_error_show_permission),
	            confirmText = stringResource(R.string.label_enable_permissions),
	            onRequestPermission = onConfirm,
	        )
	    }
	    2 -> {
	        // The cast is unchecked, so any other item type throws ClassCastException here.
	        SnackbarHost(item as SnackbarHostState) { data ->
	            AdhanScreenContent(3, onRequestPermission, data)
	        }
	    }
	    else -> {
	        // The composer and a changed mask of 0 are passed by hand, so the snackbar is always
	        // treated as needing a fresh draw.
	        CustomSnackbar(item as SnackbarData, onRequestPermission, currentComposer, 0)
	    }
	}
}

/**
 * The permission error of [kind] as the composable lambda (animated scope, composer, changed bits) that
 * the first commit's adhans body (app/book/audio/ScreenContent.kt) shows while its flag is set; its
 * confirm hands [onEvent] AdhanEvent.Open.
 */
fun AdhanScreenContent(onEvent: (Any?) -> Unit, kind: Int): Function3<Any?, androidx.compose.runtime.Composer, Int, Unit> =
    { _, composer, _ -> app.designsystem.component.composeIn(composer) { AdhanScreenContent(kind, { onEvent(AdhanEvent.Open) }) } }
