package playback

import androidx.media3.common.Player

/**
 * The pickers' preview player: plays, stops and seeks the muezzin or reminder audio that the
 * screen shows, on a media3 [player] that its view model releases when it is cleared.
 */
class AudioPlaybackController(val player: Player) {
    val isPlaying: Boolean get() = player.isPlaying

    fun play() {
        player.prepare()
        player.play()
    }

    fun stop() = player.stop()

    fun seekTo(positionMs: Long) = player.seekTo(positionMs)
}
