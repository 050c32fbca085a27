/*
 * Turns media-session commands into calls on the player the service holds, one player call per
 * command. Commands not overridden here keep the base callback's default behaviour.
 */
package audio

import android.support.v4.media.session.MediaSessionCompat
import ir.obronix.android.feature.book.content.AudioService

/**
 * Media-session commands (notification buttons, media keys, controllers) acting on the service's
 * player: those its session offers (AudioService's actions: play, pause, next, previous, seek).
 */
class MediaSessionCallback(private val service: AudioService) : MediaSessionCompat.Callback() {
    /**
     * A getter, so every command reaches whichever player the service holds at that moment.
     */
    private val player get() = service.audioPlayer.player

    override fun onPlay() {
        player.play()
    }

    override fun onPause() {
        player.pause()
    }

    override fun onSkipToNext() {
        player.seekToNextMediaItem()
    }

    override fun onSkipToPrevious() {
        player.seekToPreviousMediaItem()
    }

    override fun onSeekTo(pos: Long) {
        player.seekTo(pos)
    }
}
