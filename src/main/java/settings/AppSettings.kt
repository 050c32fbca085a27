package settings

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The app's settings as the book content screen reads them from the composition
 * (BookContentScreenKt's BookContentScreen and BookContents read [LocalAppSettings] and use none
 * of its values yet). Nothing provides another value, so the screens get this default.
 */
class AppSettings

/** The settings that the screens below the activity read. */
val LocalAppSettings = staticCompositionLocalOf { AppSettings() }
