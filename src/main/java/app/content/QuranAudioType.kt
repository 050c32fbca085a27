/*
 * Three audio modes; ItemFactory.fromAudioType gives each one its event name.
 */
package app.content

/**
 * What the Quran audio plays: the verses, their translation, or both in turn.
 */
enum class QuranAudioType {
    TEXT_QURAN_AUDIO,
    TEXT_TRANSLATE_AUDIO,
    TEXT_TRANSLATE_QURAN_AUDIO
}
