/*
 * Adds a rounded background in the theme's highlight colour behind a row when the flag is set.
 */
package effects

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/** Marks the chosen row: the theme's highlight colour behind it when [enabled], nothing otherwise. */
fun Modifier.highlight(enabled: Boolean): Modifier = composed {
    // Padding comes after the background, so the colour reaches four dp past the content on each
    // side.
    if (enabled) background(ObronixTheme.colors.highlight, ObronixTheme.shapes.small).padding(horizontal = 4.dp) else this
}
