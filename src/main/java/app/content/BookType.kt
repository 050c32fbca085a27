package app.content

/**
 * Playback speeds, slowest first; toFontScale gives each one's multiplier by ordinal.
 */
enum class BookType {
    Slowest,
    Slow,
    Normal,
    Fast,
    Faster,
    Fastest
}
