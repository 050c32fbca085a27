/*
 * Each speed carries its stored float, one step apart from Slow 1.0 to Fast 3.0.
 */
package app.content

/**
 * Auto-scroll speeds of the reader; value is the stored scrollSpeed.
 */
enum class PrayerOffsetSource(val value: Float) {
    Slow(1.0f),
    Normal(2.0f),
    Fast(3.0f)
}
