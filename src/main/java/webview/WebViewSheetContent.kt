/*
 * Lays out an event sheet as one padded column on the theme background. It holds a header with a
 * close icon and a centred title, optional description, time and attendee lines, a reminder switch
 * row, and a full-width confirm button. There is no state here: the switch shows isReminderEnabled
 * and reports flips through onReminderChange, so the caller must store the new value for the
 * switch to move. Each nullable parameter has a fallback: the bare Modifier, the close drawable,
 * no description line, and the label_confirm string.
 */
package webview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.audio.DetailItem
import app.designsystem.component.AppButton
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/**
 * The general web view's event sheet (GeneralWebViewContent hands it what the page's link named):
 * its [title], the event's [defaultTime] and [attendeesCount] where given, the reminder's switch
 * ([onReminderChange]), the close button ([onClose]) and the button that opens the campaign's
 * page ([onConfirm]). Its only caller passes no [modifier], [icon], [description] or [buttonText].
 */
@Composable
fun WebViewSheetContent(
    modifier: Modifier?,
    isReminderEnabled: Boolean,
    title: String,
    attendeesCount: String,
    defaultTime: String,
    icon: Int?,
    description: String?,
    buttonText: String?,
    onClose: () -> Unit,
    onReminderChange: (Boolean) -> Unit,
    onConfirm: () -> Unit,
) {
    // A null modifier becomes the plain Modifier, so the full width, background and padding always
    // apply. Children are spaced 12 dp apart.
    Column((modifier ?: Modifier).fillMaxWidth().background(ObronixTheme.colors.background).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon parameter only swaps the image; the button still calls onClose.
            IconButton(onClick = onClose) { Icon(painterResource(icon ?: R.drawable.ic_close), null) }
            // With weight 1 the title takes the width left beside the icon, so it is centred
            // within that space, not across the whole sheet.
            Text(title, Modifier.weight(1f), color = ObronixTheme.colors.textPrimary, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = ObronixTheme.typography.h3)
        }
        if (description != null) Text(description, color = ObronixTheme.colors.textSecondary, style = ObronixTheme.typography.body2)
        // Empty strings, not nulls, hide the time and attendee lines.
        if (defaultTime.isNotEmpty()) DetailItem(R.drawable.ic_reminder, defaultTime)
        // The count goes between a plus sign and a fixed suffix, so 12 shows as +12 followed by
        // that suffix.
        if (attendeesCount.isNotEmpty()) DetailItem(R.drawable.ic_users, "+$attendeesCount \u0647\u0645\u0631\u0627\u0647")
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.label_remind), Modifier.weight(1f), color = ObronixTheme.colors.textPrimary, style = ObronixTheme.typography.body1)
            Switch(isReminderEnabled, onReminderChange)
        }
        // Without buttonText the label comes from label_confirm.
        AppButton(onClick = onConfirm, modifier = Modifier.fillMaxWidth()) { Text(buttonText ?: stringResource(R.string.label_confirm)) }
    }
}
