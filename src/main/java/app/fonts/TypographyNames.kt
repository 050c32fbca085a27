/*
 * Adds read-only aliases on Typography that return the stored styles themselves, so every name
 * follows whatever AppFonts sets for the style behind it.
 */
package app.fonts

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

// The restored screens name the app's typography (Material 2 styles, see AppFonts) by the
// Material 3 type scale's names. Each name reads the style that Material's migration guide
// pairs with it (h2 → displayMedium, subtitle2 → titleSmall, body2 → bodyMedium, ...).

val Typography.displayMedium: TextStyle get() = h2
val Typography.displaySmall: TextStyle get() = h3
/**
 * AppFonts does not set h6, subtitle2 or overline, so titleLarge, titleSmall and labelSmall show
 * Material's default sizes.
 */
val Typography.titleLarge: TextStyle get() = h6
val Typography.titleMedium: TextStyle get() = subtitle1
val Typography.titleSmall: TextStyle get() = subtitle2
val Typography.bodyLarge: TextStyle get() = body1
val Typography.bodyMedium: TextStyle get() = body2
val Typography.bodySmall: TextStyle get() = caption
val Typography.labelLarge: TextStyle get() = button
// Material 3's labelMedium has no Material 2 style of its own; caption is the nearest size.
val Typography.labelMedium: TextStyle get() = caption
val Typography.labelSmall: TextStyle get() = overline

// The app's own short style names, as its screens read them: the heading of a sheet or bar, the
// line under it, the body text and a label.
val Typography.title: TextStyle get() = h2
/**
 * subtitle and titleMedium both read subtitle1, 10 sp on a 16 sp line.
 */
val Typography.subtitle: TextStyle get() = subtitle1
val Typography.body: TextStyle get() = body1
val Typography.label: TextStyle get() = button
// The same under the names that the compiled message dialog reads.
val Typography.titleStyle: TextStyle get() = title
/**
 * bodyStyle reaches body1 through body, so it equals bodyLarge; in the same way titleStyle
 * resolves to h2, like displayMedium, 18 sp on a 32 sp line.
 */
val Typography.bodyStyle: TextStyle get() = body
val Typography.labelStyle: TextStyle get() = label
