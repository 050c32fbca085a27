/*
 * Keeps a media3 player's state in a StateFlow and adds line repetition. On every batch of player
 * events the listener rebuilds PlayerState from the player. It also checks whether the item that
 * just finished closes a line that must repeat. An automatic move to the next item and the end of
 * the whole queue both go through repeatLine, and onPlaybackEnded fires only when the last line is
 * not replayed. audioType and lineRepetition must be set before playback, because repeatLine reads
 * them at each item's end.
 */
package player

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import playback.PlayerState

/** The player of AudioService: plays a queue of urls and reports its state. */
open class AudioPlayer(val player: ExoPlayer) {
    /**
     * The starting state: index 0, neither playing nor buffering, with zero duration, position and
     * item count. It holds until the player's first event.
     */
    private val state = MutableStateFlow(PlayerState(0, false, false, 0L, 0L, 0))

    /**
     * Exposed as a read-only Flow, so only the listener writes the state.
     */
    val playerState: Flow<PlayerState> = state

    /** The kind of Quran audio in the queue (TEXT_TRANSLATE_QURAN_AUDIO queues two tracks a verse). */
    var audioType: app.content.QuranAudioType? = null

    /** How many times the current item has repeated. */
    var repeatCount: Int = 0

    /** How a line (a verse: two items of the queue while it plays TEXT_TRANSLATE_QURAN_AUDIO) repeats: the settings' lineRepetition. */
    var lineRepetition: app.content.RepetitionMode = app.content.RepetitionMode.None

    /** Pauses the queue while it plays, else plays it. */
    fun togglePlayback() {
        if (player.isPlaying) player.pause() else player.play()
    }

    /** Moves the queue's current item to [position] milliseconds. */
    fun seek(position: Float) = player.seekTo(position.toLong())

    fun resume() = player.play()

    fun pause() = player.pause()

    /** Called when the last item of the queue has played to its end. */
    var onPlaybackEnded: (() -> Unit)? = null

    /**
     * The listener is added once for the player's lifetime and is never removed here.
     */
    init {
        player.addListener(
            object : Player.Listener {
                override fun onEvents(player: Player, events: Player.Events) {
                    // Rebuilt on every event, in the order index, playing, buffering, duration,
                    // position, count. Duration is whatever media3 reports, which may be its unset
                    // value before an item is loaded.
                    state.value = PlayerState(
                        player.currentMediaItemIndex,
                        player.isPlaying,
                        player.playbackState == Player.STATE_BUFFERING,
                        player.duration,
                        player.currentPosition,
                        player.mediaItemCount,
                    )
                    // The last item's end brings no media item transition, so its line repeat is
                    // checked here. Only when the line does not play again is the end reported.
                    if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED) && player.playbackState == Player.STATE_ENDED &&
                        !repeatLine(player.currentMediaItemIndex)
                    ) {
                        onPlaybackEnded?.invoke()
                    }
                }

                // The seek that repeatLine makes arrives with a seek reason rather than AUTO, so a
                // replay does not call repeatLine again.
                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    // An item played to its end: the line it closes may play again.
                    if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) repeatLine(player.currentMediaItemIndex - 1)
                }
            },
        )
    }

    /**
     * Called when item [ended] has played to its end: when it closes a line that is to repeat (once more
     * for Once, always for Always), plays the line again from its start and answers true; otherwise the
     * count starts again for the next line.
     */
    private fun repeatLine(ended: Int): Boolean {
        // With two items per line, ended 3 closes a line (3 % 2 == 1) and the line starts at item
        // 2; ended 2 is mid-line and changes nothing.
        val itemsPerLine = if (audioType == app.content.QuranAudioType.TEXT_TRANSLATE_QURAN_AUDIO) 2 else 1
        // A negative index, as when the first item's transition gives 0 - 1, is not a line end.
        if (ended < 0 || ended % itemsPerLine != itemsPerLine - 1) return false
        // With Once, repeatCount 0 replays and raises the count to 1. The next end of that line
        // sees 1, does not replay and resets the count to 0 for the next line.
        val again = lineRepetition == app.content.RepetitionMode.Always ||
            (lineRepetition == app.content.RepetitionMode.Once && repeatCount < 1)
        if (!again) {
            repeatCount = 0
            return false
        }
        repeatCount++
        player.seekTo(ended - (itemsPerLine - 1), 0L)
        player.play()
        return true
    }

    /** Replaces the queue and plays it from item [index] at [position] milliseconds. */
    fun setQueue(urls: List<String>, index: Int, position: Long) {
        // Index and position go to setMediaItems, so the queue starts there without a separate
        // seek; prepare must come before play.
        player.setMediaItems(urls.map { MediaItem.fromUri(it) }, index, position)
        player.prepare()
        player.play()
    }
}
