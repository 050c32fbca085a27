/*
 * Draws the scrollable adhan permissions screen: an optional error, an explanation with two bullet
 * points, the PermissionList built from six flags, and a two-part help text at the bottom. Every
 * request goes out through onRequestPermission with an Int code, and the help text sends 64. Apart
 * from scroll position, the screen holds no state of its own, so the caller must pass new flags
 * for the screen to show a permission's new status.
 */
package presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.adhan.Helpers
import components.ErrorMessage
import components.PermissionList
import ir.obronix.android.R

/**
 * The Boolean arguments after showError say whether each permission or setting is already in
 * place; they are passed to PermissionList unchanged and in the same order.
 */
@Composable
fun AdhanPermissionsContent(
    showError : Boolean,
    batteryOptimizationEnabled: Boolean,
    exactAlarmAllowed: Boolean,
    notificationsAllowed: Boolean,
    fullScreenAllowed: Boolean,
    overlayAllowed: Boolean,
    usageAccessAllowed: Boolean,
    onRequestPermission: (Int) -> Unit
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(16.dp)
    ,
    Arrangement.Top,
    Alignment.Start
){
    // Error message shown at the top when requested
    if (showError){
        ErrorMessage(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.label_error_adhan_permission)
        )
        // When the error shows, this spacer adds to the next one, so the description starts 20dp
        // below the error.
        Spacer(modifier = Modifier.height(10.dp))
    }
    Spacer(modifier = Modifier.height(10.dp))
    Text(
        text = stringResource(R.string.label_permission_des),
        fontWeight = FontWeight.Normal,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodyMedium
    )
    Spacer(modifier = Modifier.height(12.dp))
    Text(
        text = buildAnnotatedString {
            // A bullet followed by two tabs sets each point off as a list item.
            append("•\t\t")
            append(stringResource(R.string.label_permission_des_bullet))
        },
        fontWeight = FontWeight.Medium,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium
        )
    Spacer(modifier = Modifier.height(12.dp))
    Text(
        text = buildAnnotatedString {
            append("•\t\t")
            append(stringResource(R.string.label_adhan_permissions_recent_apps))
        },
        fontWeight = FontWeight.Medium,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium
    )
    Spacer(modifier = Modifier.height(20.dp))
//show the list of required permissions.
    PermissionList(
        batteryOptimizationEnabled,
        exactAlarmAllowed,
        notificationsAllowed,
        fullScreenAllowed,
        overlayAllowed,
        usageAccessAllowed,
        onRequestPermission
    )

    //we gonna put a helping text on the bottom
    Spacer(modifier = Helpers.sectionSpacing(Modifier))
    // The help text is one string with two spans: the first is onSurface and ends with a tab as a
    // gap, and the second is primary so it reads as the actionable part.
    val descriptionText = buildAnnotatedString {
        withStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Medium)) {
            append(stringResource(R.string.label_description_help_one))
            append("\t")

        }
        withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Medium)) {
            append(stringResource(R.string.label_description_help_two))
        }
    }

    // A click anywhere in the text, not only on the primary span, requests code 64, because
    // onClick ignores the character offset it is given.
    ClickableText(
        text = descriptionText,
        modifier = Modifier.padding(vertical = 20.dp),
        style = MaterialTheme.typography.bodyMedium,
        onClick = {
            onRequestPermission.invoke(64)
        }
    )
}
