/*
 * Shows a modal sheet that explains how to turn on the app's auto-start, with a button that runs
 * the caller's confirm action and then dismisses the sheet.
 */
package sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ir.obronix.android.R

/** The sheet that tells how to turn the app's auto-start on; its button opens the maker's setting. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AutoStartSheet(sheetState: SheetState, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // onDismiss also runs when the user swipes the sheet away or taps outside it.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.activate_auto_start), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(16.dp))
            // The three strings are joined with no separator added, so any spaces must already be
            // in the strings.
            Text(
                stringResource(R.string.autostart_permission_instruction_prefix) +
                    stringResource(R.string.autostart_permission_instruction_highlight) +
                    stringResource(R.string.autostart_permission_instruction_suffix),
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(Modifier.height(16.dp))
            // Confirm runs first, then dismiss, so the setting is opened and the sheet is asked to
            // close in one tap.
            Button(onClick = { onConfirm(); onDismiss() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.label_go_to))
            }
        }
    }
}
