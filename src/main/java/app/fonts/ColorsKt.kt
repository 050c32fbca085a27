package app.fonts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

val LocalColorScheme = staticCompositionLocalOf<ColorScheme> { DarkColorScheme }

@Composable
fun BackgroundColor.getColor(): Color = with(app.fonts.ColorSchemeLocal.current) {
    when (this@getColor) {
        BackgroundColor.CONTAINER -> primary
        // Apart from CONTAINER, each case uses only the current scheme's dark flag and takes the
        // colour from the fixed dark or light scheme, not from the current one.
        BackgroundColor.PRIMARY -> if (isDark()) DarkColorScheme.primary else LightColorScheme.primary
        BackgroundColor.SHADOW -> if (isDark()) DarkColorScheme.shadow else LightColorScheme.shadow
        BackgroundColor.INVERSE -> if (isDark()) DarkColorScheme.inverseOnSurface else LightColorScheme.inverseOnSurface
        BackgroundColor.ACCENT -> if (isDark()) DarkColorScheme.accent else LightColorScheme.accent
    }
}
