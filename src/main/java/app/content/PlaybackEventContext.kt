/*
 * Names the content, voice type, reciter and translation of one playback.
 */
package app.content

data class PlaybackEventContext(
    val contentName: String,
    val voiceType: String,
    val reciter: String,
    val translate: String
)
