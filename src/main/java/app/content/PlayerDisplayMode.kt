/*
 * Three display modes of the player, declared without stored values.
 */
package app.content

/**
 * How the audio player shows in the reader.
 */
enum class PlayerDisplayMode {
    StaticBehavior,
    Static,
    Floating
}
