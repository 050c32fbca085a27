/*
 * Shows one of several small pieces of text, picked by an integer variant; count is either a
 * number to display or a string resource id. Variant 0 wraps a badge around a new instance of this
 * same class with variant 1, so the badge's text comes from this same when block.
 */
package app.adhan2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.designsystem.component.composable
import app.designsystem.component.composeIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.badge.CircleBadge
import ir.obronix.android.core.designsystem.theme.ObronixTheme as AppTheme
import ir.obronix.android.R

/**
 * count is a display number for variants 0 and 1, a string resource id for 2 and 3, and a format
 * argument for 4 and above.
 */
internal class BadgeAndButtonContent(
    val count: Int,
    val variant: Int
) : Function3<Any, Composer, Int, Any?> {
    // variant selects the content: 0 badge slot, 1 badge text, 2-5 button labels
    override fun invoke(scope: Any, composer: Composer, changed: Int): Any? = composeIn(composer) {
        when(variant) {
            0 -> {
                // A zero or negative count draws nothing, so an empty badge never appears.
                if (count > 0) {
                    // The inner content keeps the same count but switches to variant 1, which
                    // gives the capped number text.
                    CircleBadge(
                        modifier = Modifier
                            .offset((-22).dp, 0.dp),
                        containerColor = AppTheme.colors.secondaryContainer,
                        contentColor = Color.Transparent,
                        content = BadgeAndButtonContent(count, 1).composable()
                    )
                }
            }
            1 -> {
                // Keeps the label to at most three characters: 100 or more shows "99+", while 7
                // shows "7".
                val ifTooMany = if (count > 99) "99+" else count.toString()
                Text(
                    text = ifTooMany,
                    color = AppTheme.colors.primaryContainer,
                    style = AppTheme.typography.body1
                )
            }
            2 -> {
                // Here count must be a valid string resource id, because stringResource throws if
                // the id is not found.
                Text(
                    text = stringResource(count),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.textPrimary,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.caption
                )
            }
            3 -> {
                Text(
                    text = stringResource(count),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.button
                )
            }
            4 -> {
                // count fills the format placeholder in the close label.
                Text(
                    text = stringResource(
                        R.string.label_close,
                        count
                    ),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.button
                )
            }
            else -> {
                // Any variant outside 0 to 4 ends up here, including negative values, not only 5.
                Text(
                    text = stringResource(
                        R.string.label_confirm_delete,
                        count
                    ),
                    color = AppTheme.colors.primaryContainer,
                    style = AppTheme.typography.button
                )
            }
        }
    }
}
