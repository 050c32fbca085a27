package playback

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import app.playback.PlaybackSource
import java.io.File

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

    /** Plays [url]: a [java.io.File] from [PlaybackSource.File], an asset's uri from [PlaybackSource.Assets]. */
    fun playUrl(url: Any, source: PlaybackSource) {
        val uri = if (source == PlaybackSource.File) Uri.fromFile(url as File) else Uri.parse(url as String)
        player.setMediaItem(MediaItem.fromUri(uri))
        play()
    }

    fun seekTo(positionMs: Long) = player.seekTo(positionMs)
}
