package settings

/** The sheets that the settings screen opens over its list. */
enum class SettingsSheet {
    /** The display mode: light, dark or as the system. */
    ThemeMode,
}
