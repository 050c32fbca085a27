/*
 * Maps the shortcut sheet's colour roles onto fields of the theme's ColorScheme as read-only
 * extension properties, so the sheet reads role names while the scheme stays the single source of
 * colours.
 */
package app.quran.range

import androidx.compose.ui.graphics.Color
import app.fonts.ColorScheme

/** The shortcut sheet's colours, as the sheet names them, from the theme's scheme. */
internal val ColorScheme.pickerHighlight: Color get() = highlight
internal val ColorScheme.indicatorSelected: Color get() = primary
internal val ColorScheme.indicatorUnselected: Color get() = divider
internal val ColorScheme.tabBackground: Color get() = surfaceVariant
internal val ColorScheme.tabIndicator: Color get() = surface
internal val ColorScheme.tabText: Color get() = textPrimary
