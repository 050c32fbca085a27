/*
 * Maps each text-background choice to a theme colour, read in composition so it follows the
 * current theme.
 */
package app.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.fonts.BackgroundColor
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/** The colour that a text background choice draws in the current theme. */
@Composable
fun BackgroundColor.toColor(): Color = when (this) {
    // The when is exhaustive over the enum, so adding a BackgroundColor value stops compiling
    // until it is mapped here.
    BackgroundColor.CONTAINER -> ObronixTheme.colors.primaryContainer
    BackgroundColor.PRIMARY -> ObronixTheme.colors.primary
    BackgroundColor.SHADOW -> ObronixTheme.colors.shadow
    BackgroundColor.INVERSE -> ObronixTheme.colors.inverseSurface
    BackgroundColor.ACCENT -> ObronixTheme.colors.accent
}
