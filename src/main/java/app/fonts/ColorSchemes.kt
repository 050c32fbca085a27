/*
 * Defines the text settings' background choices, keyed by the id stored in settings, and two full
 * colour schemes, one dark and one light. Both schemes set the same fields, so switching between
 * them never leaves a colour missing, and isDarkFlag records which side each one is. Colours are
 * ARGB longs: the first byte after 0x is alpha, which makes scrim and ripple the see-through
 * entries.
 */
package app.fonts

import androidx.compose.ui.graphics.Color

/** The background choices of the text settings; [id] is the value kept in the settings. */
enum class BackgroundColor(val id: Int) {
    /**
     * Ids run 0 to 4 in declaration order; changing one alters the background that an already
     * stored value shows.
     */
    CONTAINER(0), PRIMARY(1), SHADOW(2), INVERSE(3), ACCENT(4);

    /**
     * CONTAINER has id 0, so the fallback and the first choice are the same background.
     */
    companion object {
        /** The background that an unknown stored id shows. */
        val DEFAULT = CONTAINER
    }
}

// Placeholder palettes: green primary, amber accent, red error, dark or light neutrals, each text
// colour readable on the surface it sits on.
val DarkColorScheme = ColorScheme(
    primary = Color(0xFF66BB6A), onPrimary = Color(0xFF0B2E0D),
    secondary = Color(0xFF4DB6AC), onSecondary = Color(0xFF00201C),
    tertiary = Color(0xFF9FA8DA), onTertiary = Color(0xFF1A237E),
    surface = Color(0xFF1E1E1E), onSurface = Color(0xFFECECEC),
    surfaceVariant = Color(0xFF2C2C2C), onSurfaceVariant = Color(0xFFC4C4C4),
    background = Color(0xFF121212), onBackground = Color(0xFFF1F1F1),
    outline = Color(0xFF5F5F5F), error = Color(0xFFEF5350),
    primaryContainer = Color(0xFF1B5E20), onPrimaryContainer = Color(0xFFC8E6C9),
    secondaryContainer = Color(0xFF00504A), onSecondaryContainer = Color(0xFFB2DFDB),
    tertiaryContainer = Color(0xFF283593), onTertiaryContainer = Color(0xFFE8EAF6),
    errorContainer = Color(0xFF8C1D18), onErrorContainer = Color(0xFFFFDAD6),
    inverseSurface = Color(0xFFE6E6E6), inverseOnSurface = Color(0xFF303030),
    inversePrimary = Color(0xFF2E7D32), scrim = Color(0x99000000),
    textPrimary = Color(0xFFF5F5F5), textSecondary = Color(0xFFB0B0B0),
    divider = Color(0xFF3A3A3A), highlight = Color(0xFF4E4A1E),
    link = Color(0xFF64B5F6), success = Color(0xFF81C784),
    warning = Color(0xFFFFB74D), info = Color(0xFF4FC3F7),
    shadow = Color(0xFF000000), hint = Color(0xFF8A8A8A),
    selection = Color(0xFF33691E), border = Color(0xFF4A4A4A),
    icon = Color(0xFFDADADA), accent = Color(0xFFFFC107),
    disabled = Color(0xFF6B6B6B), accentVariant = Color(0xFF5D4300),
    ripple = Color(0x33FFFFFF), focus = Color(0xFF80CBC4),
    chip = Color(0xFF333333), badge = Color(0xFFE53935),
    tint = Color(0xFFA5D6A7), isDarkFlag = true
)

/**
 * Several entries mirror the dark scheme: its primary is the dark inversePrimary, its
 * primaryContainer the dark onPrimaryContainer and its inverseSurface the dark inverseOnSurface.
 * Its scrim alpha 0x66 is lighter than the dark 0x99, and its ripple uses black where the dark one
 * uses white.
 */
val LightColorScheme = ColorScheme(
    primary = Color(0xFF2E7D32), onPrimary = Color(0xFFFFFFFF),
    secondary = Color(0xFF00796B), onSecondary = Color(0xFFFFFFFF),
    tertiary = Color(0xFF3949AB), onTertiary = Color(0xFFFFFFFF),
    surface = Color(0xFFFFFFFF), onSurface = Color(0xFF1C1C1C),
    surfaceVariant = Color(0xFFF0F0F0), onSurfaceVariant = Color(0xFF454545),
    background = Color(0xFFF7F7F7), onBackground = Color(0xFF151515),
    outline = Color(0xFFBDBDBD), error = Color(0xFFC62828),
    primaryContainer = Color(0xFFC8E6C9), onPrimaryContainer = Color(0xFF0B3D0F),
    secondaryContainer = Color(0xFFB2DFDB), onSecondaryContainer = Color(0xFF00332D),
    tertiaryContainer = Color(0xFFE8EAF6), onTertiaryContainer = Color(0xFF1A237E),
    errorContainer = Color(0xFFFFDAD6), onErrorContainer = Color(0xFF410002),
    inverseSurface = Color(0xFF303030), inverseOnSurface = Color(0xFFF2F2F2),
    inversePrimary = Color(0xFF81C784), scrim = Color(0x66000000),
    textPrimary = Color(0xFF121212), textSecondary = Color(0xFF616161),
    divider = Color(0xFFE0E0E0), highlight = Color(0xFFFFF59D),
    link = Color(0xFF1565C0), success = Color(0xFF388E3C),
    warning = Color(0xFFF57C00), info = Color(0xFF0288D1),
    shadow = Color(0xFF9E9E9E), hint = Color(0xFF9E9E9E),
    selection = Color(0xFFDCEDC8), border = Color(0xFFD0D0D0),
    icon = Color(0xFF424242), accent = Color(0xFFFF8F00),
    disabled = Color(0xFFBDBDBD), accentVariant = Color(0xFFFFE0B2),
    ripple = Color(0x1F000000), focus = Color(0xFF00897B),
    chip = Color(0xFFEEEEEE), badge = Color(0xFFD32F2F),
    tint = Color(0xFF388E3C), isDarkFlag = false
)
