/*
 * Maps each QuranAudioType to a fixed event name. The when has no else branch, so a new enum value
 * fails to compile until it gets a name here, and label() forwards to fromAudioType.
 */
package app.content

/** The playback events' names of things (see PlaybackEventContext). */
object ItemFactory {
    /** The voice type that a playback event names: what the recitation plays (the Quran's text, its translation, or both). */
    @JvmStatic
    fun fromAudioType(type: QuranAudioType): String = when (type) {
        QuranAudioType.TEXT_QURAN_AUDIO -> "quran"
        QuranAudioType.TEXT_TRANSLATE_AUDIO -> "translate"
        QuranAudioType.TEXT_TRANSLATE_QURAN_AUDIO -> "quran_translate"
    }
}

/** The audio type's name in a playback event (ItemFactory.fromAudioType). */
fun QuranAudioType.label(): String = ItemFactory.fromAudioType(this)
