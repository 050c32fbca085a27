/*
 * Shows the adhan setup's permission state and turns taps into request codes. PermissionList
 * stacks one bordered row per permission and reports a tap only as a numeric code through
 * onRequestPermission. ErrorMessage draws a rounded error banner that the caller places above the
 * list. Neither function reads any permission itself: the caller owns all six flags and recomposes
 * with new values once a request comes back. The codes are distinct powers of two from 1 to 32, so
 * each one maps to a single bit.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ir.obronix.android.R

/** The error line over the adhan permissions while one of them is off. */
@Composable
fun ErrorMessage(modifier: Modifier = Modifier, text: String) {
    // The background comes before the padding, so the error container colour fills the 12dp inset
    // around the text as well as the text itself.
    Text(
        text = text,
        modifier = modifier.background(MaterialTheme.colorScheme.errorContainer, RoundedCornerShape(12.dp)).padding(12.dp),
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * The adhan's permissions, each with whether it is given; a row asks for its permission by its
 * code (notifications 1, exact alarms 2, battery optimization 4, full screen 8, overlay 16, usage
 * access 32; the help text below the list asks with 64).
 */
@Composable
fun PermissionList(
    batteryOptimizationEnabled: Boolean,
    exactAlarmAllowed: Boolean,
    notificationsAllowed: Boolean,
    fullScreenAllowed: Boolean,
    overlayAllowed: Boolean,
    usageAccessAllowed: Boolean,
    onRequestPermission: (Int) -> Unit,
) {
    // The rows appear on screen in this order. Each row's lambda captures only its own code, so
    // moving a row never changes what it asks for.
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        PermissionRow(R.string.label_permission_notification, R.string.message_permission_notification, notificationsAllowed) { onRequestPermission(1) }
        PermissionRow(R.string.label_permission_alarm, R.string.message_permission_alarm, exactAlarmAllowed) { onRequestPermission(2) }
        // This is the one inverted flag: the row counts as given when battery optimization is off.
        // Passing batteryOptimizationEnabled = true therefore shows it as inactive.
        PermissionRow(R.string.label_permission_battery, R.string.message_permission_buttery, !batteryOptimizationEnabled) { onRequestPermission(4) }
        PermissionRow(R.string.label_permission_lock_screen, R.string.message_permission_lock_screen, fullScreenAllowed) { onRequestPermission(8) }
        PermissionRow(R.string.label_permission_overlay, R.string.message_permission_overlay, overlayAllowed) { onRequestPermission(16) }
        PermissionRow(R.string.label_permission_usage_access, R.string.message_permission_usage_access, usageAccessAllowed) { onRequestPermission(32) }
    }
}

/**
 * Draws one permission as a tappable card, with the title and explanation on the left and an
 * active or inactive badge on the right. The card stays clickable even when granted is true, so a
 * tap on a granted row still calls onClick.
 */
@Composable
private fun PermissionRow(titleRes: Int, messageRes: Int, granted: Boolean, onClick: () -> Unit) {
    // clickable sits before padding, so the touch area and its ripple take in the 16dp and 10dp
    // inset and not just the text.
    Row(
        Modifier.fillMaxWidth().border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp)).clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the two texts whatever width is left after the badge is measured. Long
        // explanations wrap instead of pushing the badge off the row.
        Column(Modifier.weight(1f)) {
            Text(stringResource(titleRes), color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
            Text(stringResource(messageRes), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        // The label, container colour and text colour all switch on the same granted flag, so the
        // badge's parts always agree.
        Text(
            stringResource(if (granted) R.string.label_active else R.string.label_inactive),
            Modifier.background(if (granted) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.errorContainer, RoundedCornerShape(12.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = if (granted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
