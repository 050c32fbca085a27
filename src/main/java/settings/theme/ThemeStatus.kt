package settings.theme

/**
 * A theme the user holds: the one in use, or one owned and not in use.
 */
enum class ThemeStatus {
    OWNED,
    USED,
}
