/*
 * Fills a placeholder with a faint theme colour only while it is visible, and leaves the modifier
 * as it is otherwise.
 */
package app.ui.modifier

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/** A loading placeholder's fill, while [visible]: the theme's text colour, faint. */
fun Modifier.shimmerEffect(visible: Boolean): Modifier = if (!visible) this else composed {
    // composed lets the modifier read the theme's colours, and the 0.15 alpha keeps the fill
    // faint.
    background(ObronixTheme.colors.textSecondary.copy(alpha = 0.15f))
}
