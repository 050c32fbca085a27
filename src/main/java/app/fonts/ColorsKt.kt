/*
 * Provides a composition local for the colour scheme, defaulting to the dark scheme, and maps each
 * BackgroundColor to a colour.
 */
package app.fonts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

val LocalColorScheme = staticCompositionLocalOf<ColorScheme> { DarkColorScheme }

@Composable
fun BackgroundColor.getColor(): Color = with(app.fonts.ColorSchemeLocal.current) {
    when (this@getColor) {
        BackgroundColor.CONTAINER -> getPrimary()
        // Except CONTAINER, each case uses the current scheme only for its dark flag, then reads
        // the fixed dark or light scheme.
        BackgroundColor.PRIMARY -> if (isDark()) DarkColorScheme.getPrimary() else LightColorScheme.getPrimary()
        BackgroundColor.SHADOW -> if (isDark()) DarkColorScheme.getShadow() else LightColorScheme.getShadow()
        BackgroundColor.INVERSE -> if (isDark()) DarkColorScheme.getInverseOnSurface() else LightColorScheme.getInverseOnSurface()
        BackgroundColor.ACCENT -> if (isDark()) DarkColorScheme.getAccent() else LightColorScheme.getAccent()
    }
}
