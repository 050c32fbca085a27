/*
 * Pushes playback state to the audio service's media session and notification; label 0 posts
 * position zero, not playing, with no queue item, while other labels mirror the player's position,
 * playing flag and duration.
 */
package app.book.audio

import ir.obronix.android.feature.book.content.AudioService

class MediaSessionUpdater(
    private val service: AudioService,
    private val label: Int
) {
    suspend operator fun invoke() {
        when (label) {
            0 -> {
                val playbackState = service.updatePlaybackState(0, false)
                service.showNotification(playbackState, null)
            }
            else -> {
                // وضعیت پخش و مدت فایل جاری را به MediaSession و اعلان می‌رساند
                if (service.currentChapter != null) {
                    service.playerState?.let { state ->
                        val playbackState =
                            service.updatePlaybackState(state.currentPosition, state.isPlaying)
                        // getOrNull gives null when playingIndex falls outside chapterRefs, and
                        // the notification then gets no item.
                        val queueItem = service.chapterRefs.getOrNull(state.playingIndex)
                        // Duration is written into the metadata only when it differs from this
                        // fixed value.
                        if (state.duration != -9223372036854775807L) {
                            service.mMetadataBuilder.putLong("android.media.metadata.DURATION", state.duration)
                            AudioService.mMediaSession.setMetadata(service.mMetadataBuilder.build())
                        }
                        service.showNotification(playbackState, queueItem)
                    }
                }
            }
        }
    }
}
