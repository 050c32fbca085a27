package app.content

/**
 * The colours of one side (light or dark) of a theme.
 */
open class ThemeType(val textColor: Long)
