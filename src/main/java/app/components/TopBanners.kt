/*
 * Stacks one bordered, rounded card per title resource in a full-width column, 8dp apart, and
 * reports each tap by the card's position.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/**
 * The banners at the top of a screen, one card a title (a string resource); a tap on a card hands
 * its index to [onClick].
 */
@Composable
fun TopBanners(
    titles: List<Int>,
    onClick: (Int) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The callback gets the card's position in titles, so two cards with the same title still
        // stay distinct. Padding comes after clickable, so the whole card, padding included, takes
        // the tap. Border and background share the 14dp corner, so the fill stays inside the
        // outline.
        titles.forEachIndexed { index, title ->
            Text(
                text = stringResource(title),
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, ObronixTheme.colors.accent, RoundedCornerShape(14.dp))
                    .background(ObronixTheme.colors.surfaceVariant, RoundedCornerShape(14.dp))
                    .clickable { onClick(index) }
                    .padding(16.dp),
                color = ObronixTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                style = ObronixTheme.typography.body1,
            )
        }
    }
}
