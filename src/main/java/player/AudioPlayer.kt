package player

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import playback.PlayerState

/** The player of AudioService: plays a queue of urls and reports its state. */
class AudioPlayer(val player: ExoPlayer) {
    private val state = MutableStateFlow(PlayerState(0, false, false, 0L, 0L, 0))

    val playerState: Flow<PlayerState> = state

    /** The kind of Quran audio in the queue (TEXT_TRANSLATE_QURAN_AUDIO queues two tracks a verse). */
    var audioType: app.content.QuranAudioType? = null

    /** How many times the current item has repeated. */
    var repeatCount: Int = 0

    /** Pauses the queue while it plays, else plays it. */
    fun togglePlayback() {
        if (player.isPlaying) player.pause() else player.play()
    }

    /** Called when the last item of the queue has played to its end. */
    var onPlaybackEnded: (() -> Unit)? = null

    init {
        player.addListener(
            object : Player.Listener {
                override fun onEvents(player: Player, events: Player.Events) {
                    state.value = PlayerState(
                        player.currentMediaItemIndex,
                        player.isPlaying,
                        player.playbackState == Player.STATE_BUFFERING,
                        player.duration,
                        player.currentPosition,
                        player.mediaItemCount,
                    )
                    if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED) && player.playbackState == Player.STATE_ENDED) {
                        onPlaybackEnded?.invoke()
                    }
                }
            },
        )
    }

    /** Replaces the queue and plays it from item [index] at [position] milliseconds. */
    fun setQueue(urls: List<String>, index: Int, position: Long) {
        player.setMediaItems(urls.map { MediaItem.fromUri(it) }, index, position)
        player.prepare()
        player.play()
    }
}
