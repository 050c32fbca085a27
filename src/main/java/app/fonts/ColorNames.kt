package app.fonts

import androidx.compose.ui.graphics.Color

// Colour names that the restored screens read beside the scheme's own: a secondary icon's tint
// is the secondary text colour.
val ColorScheme.iconSecondary: Color get() = textSecondary
