/*
 * Builds the control sheet's sound-setting row: a clickable Row holding a caption label, an
 * optional secondary text and a trailing slot. The settings icon button below is the piece meant
 * for that slot. The row and the icon button each take their own click lambda, so the caller
 * decides what each of them does.
 */
package app.book.audio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/**
 * The control sheet's sound-setting row (ControlSheetContent2, written from its call there): the
 * row's [label] and [text], clickable while [enabled], then its trailing [action]; a row that is
 * not enabled shows its label in the secondary colour.
 */
@Composable
internal fun TranslateMiddleTextContent(
    label: String,
    text: String,
    enabled: Boolean,
    onClick: () -> Any?,
    action: @Composable () -> Unit,
) {
    // With enabled false the row is still drawn but ignores taps. Whatever onClick returns is
    // dropped.
    Row(
        Modifier.clickable(enabled = enabled) { onClick() }.padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the label's colour depends on enabled; the extra text further down is always drawn
        // in the secondary colour.
        Text(
            text = label,
            color = if (enabled) ObronixTheme.colors.textPrimary else ObronixTheme.colors.textSecondary,
            style = ObronixTheme.typography.caption,
        )
        // An empty text adds nothing, so no 4 dp gap appears between the label and the action.
        if (text.isNotEmpty()) {
            Text(text = text, modifier = Modifier.padding(start = 4.dp), color = ObronixTheme.colors.textSecondary, style = ObronixTheme.typography.caption)
        }
        // The trailing action is drawn last, after the texts, in the same vertically centred row.
        action()
    }
}

/** The sound-setting row's trailing button (ControlSheetContent2): the settings icon, which runs [onClick]. */
@Composable
internal fun ControlSheetActionButton(onClick: () -> Any?) {
    // onClick returns Any? while IconButton wants a Unit lambda, so the call is wrapped and its
    // result dropped.
    IconButton(onClick = { onClick() }) {
        Icon(painterResource(R.drawable.ic_setting), stringResource(R.string.label_setting_more), tint = ObronixTheme.colors.iconTint)
    }
}
