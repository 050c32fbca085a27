/*
 * Wraps a media3 player for one-item playback: playUrl turns a file or an asset string into a uri,
 * makes it the player's only item and starts it, while play, stop and seekTo go straight to that
 * player. Built with the one-argument constructor, the three fields stay null; the four-argument
 * constructor fills them after the base player is set up. Queue handling, state reporting and line
 * repetition come from the player.AudioPlayer base class.
 */
package playback

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import app.playback.PlaybackSource
import java.io.File
import player.AudioPlayer
import registry.Analytics

/**
 * The pickers' preview player: plays, stops and seeks the muezzin or reminder audio that the
 * screen shows, on a media3 [player] that its view model releases when it is cleared. AudioService's
 * player is one too (its queue and state are [AudioPlayer]'s), built with its cache and data sources.
 */
class AudioPlaybackController(player: ExoPlayer) : AudioPlayer(player) {
    /** The cache data source factory, the asset data source and the analytics that AudioService's player is built with. */
    var cacheDataSource: DataSource.Factory? = null
    /**
     * Null unless the four-argument constructor was used; nothing in this class reads it.
     */
    var ownerComponent: DataSource? = null
    var analytics: Analytics? = null

    /**
     * Delegates to the primary constructor first, so the base class's listener is already on the
     * player before these fields are set.
     */
    constructor(player: ExoPlayer, cacheDataSource: DataSource.Factory, ownerComponent: DataSource, analytics: Analytics) : this(player) {
        this.cacheDataSource = cacheDataSource
        this.ownerComponent = ownerComponent
        this.analytics = analytics
    }

    val isPlaying: Boolean get() = player.isPlaying

    /**
     * Prepares before playing so that a player left idle by stop, or given a new item, loads its
     * media again; play alone would not start an idle player.
     */
    fun play() {
        player.prepare()
        player.play()
    }

    fun stop() = player.stop()

    /** Plays [url]: a [java.io.File] from [PlaybackSource.File], an asset's uri from [PlaybackSource.Assets]. */
    fun playUrl(url: Any, source: PlaybackSource) {
        // The source decides the cast: PlaybackSource.File needs a File, and every other source
        // needs a String, so a value of the wrong type throws ClassCastException before the player
        // is touched.
        val uri = if (source == PlaybackSource.File) Uri.fromFile(url as File) else Uri.parse(url as String)
        player.setMediaItem(MediaItem.fromUri(uri))
        play()
    }

    fun seekTo(positionMs: Long) = player.seekTo(positionMs)
}
