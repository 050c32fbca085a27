/*
 * Six speeds whose multipliers come from toFontScale by position, from 0.5 up to 2.0.
 */
package app.content

/**
 * Playback speeds, slowest first; toFontScale (below) gives each one's multiplier by ordinal.
 */
enum class BookType {
    Slowest,
    Slow,
    Normal,
    Fast,
    Faster,
    Fastest
}

/**
 * Depends on declaration order rather than names: reordering the enum changes every multiplier.
 * Ordinal 3 gives 1.25, so a 60 second clip plays in 48 seconds.
 */
fun BookType.toFontScale(): Float =
  when (ordinal) {
    // Ordinal 0 halves the rate, so a 60 second clip plays in 120 seconds.
    0 -> 0.5f
    1 -> 0.75f
    2 -> 1.0f
    3 -> 1.25f
    4 -> 1.5f
    5 -> 2.0f
    else -> throw NoWhenBranchMatchedException()
  }
