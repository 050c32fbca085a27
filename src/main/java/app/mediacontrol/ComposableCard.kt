/*
 * Draws a full-width, centred card with a bold contact-support title over a centred description,
 * and passes any tap on it to the caller's onItemClick. All colours, shapes and type come from the
 * app theme, so the card follows the theme without changes here.
 */
package app.mediacontrol

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme as AppTheme

/** The library's support card, drawn as the book cards are; a click opens the support screen. */
@Composable
fun ComposableCard(onItemClick: () -> Unit) {
    // The same shape goes to both background and clip, so the fill and everything drawn after it,
    // the tap indication included, share one rounded outline. clickable comes before padding, so
    // the padded area also responds to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surfaceVariant, AppTheme.shapes.medium)
            .clip(AppTheme.shapes.medium)
            .clickable { onItemClick() }
            .padding(horizontal = 40.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(R.string.label_contact_support), color = AppTheme.colors.onSurfaceVariant, fontWeight = FontWeight.Bold)
        Text(
            text = stringResource(R.string.support_description),
            color = AppTheme.colors.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body1,
        )
    }
}
