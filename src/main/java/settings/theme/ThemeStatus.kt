/*
 * The statuses that statusOf assigns, where USED wins over OWNED.
 */
package settings.theme

/**
 * A theme of the store: one the user holds (the one in use, or one owned and not in use), or one
 * for sale that the market has not answered paid.
 */
enum class ThemeStatus {
    OWNED,
    USED,
    FOR_SALE,
}
