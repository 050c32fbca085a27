/*
 * Three repetition modes, declared without stored values; ReciteSettings2 aliases this type.
 */
package app.content

/**
 * How often a line or a surah repeats in playback. Stored by name.
 */
enum class RepetitionMode {
    None,
    Once,
    Always
}
