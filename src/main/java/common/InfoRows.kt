/*
 * Draws design-system information rows: a theme-tinted icon followed by text in the secondary
 * colour.
 */
package common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.component.composeIn
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/** Information rows of the design system, in the form their compiled callers call them. */
object InfoRows {
    /** A row of the icon [iconRes] and its [text]. */
    @JvmStatic
    fun IconInfoRow(iconRes: Int, text: String, composer: Composer, changed: Int) = composeIn(composer) {
        // The row fills the full width, with the icon and the text centred vertically on each
        // other.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // A null content description makes the fixed 20dp icon decorative for accessibility
            // services.
            Icon(painterResource(iconRes), null, Modifier.size(20.dp), tint = ObronixTheme.colors.icon)
            // The 8dp start padding spaces the text from the icon; long text wraps within the rest
            // of the row.
            Text(text, Modifier.padding(start = 8.dp), color = ObronixTheme.colors.textSecondary, style = ObronixTheme.typography.body2)
        }
    }
}
