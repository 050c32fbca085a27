package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import app.content.TextSettings
import java.util.Locale

/** A loading placeholder's fill, while [visible]: [color], faint. */
fun Modifier.shimmer(visible: Boolean, color: Color): Modifier = if (!visible) this else background(color.copy(alpha = 0.15f))

/** The font features of a result's text: each font's own defaults, whatever the settings and locale. */
@Suppress("UNUSED_PARAMETER")
fun fontFeatureSettings(settings: TextSettings, locale: Locale): String? = null
