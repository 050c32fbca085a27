/*
 * Runs the reader's audio in a Media3 session service. onCreate builds an ExoPlayer, wraps it in a
 * MediaSession with RepeatModeCallback, and listens for playback ending. The callback turns the
 * reader's repeat command into either a player repeat mode or a count of extra plays in
 * repeatCount. The listener uses that count up through repeatsPlayed: it seeks back to the start
 * until the count is spent, then clears the saved resumption state. Every controller gets the same
 * session, and onDestroy releases the player and the session.
 */
package ir.obronix.android.feature.book.reader.player

import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import app.playback.ResumptionPrefs
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * The Media3 session service of the book reader's audio: it owns the player and its media
 * session, which PlayerState's MediaController connects to through the session token.
 */
class AudioPlaybackService : MediaSessionService() {
    /**
     * Set in onCreate. onGetSession and onDestroy rely on onCreate having run first.
     */
    lateinit var mediaSession: MediaSession

    /** How many more times the item plays once it has ended (1 for the surah repetition Once); 0 plays it once. */
    var repeatCount = 0

    /** How many times the item has played again since it started. */
    var repeatsPlayed = 0

    /**
     * Lazy, so the preferences are created only when playback first ends.
     */
    val resumptionStore by lazy { ResumptionPrefs(this) }

    override fun onCreate() {
        super.onCreate()
        mediaSession = MediaSession.Builder(this, ExoPlayer.Builder(this).build()).setCallback(RepeatModeCallback(this)).build()
        mediaSession.player.addListener(
            object : Player.Listener {
                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    // The repeat counter resets only when the queue moves on or changes.
                    if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO || reason == Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {
                        repeatsPlayed = 0
                    }
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState != Player.STATE_ENDED) return
                    // A repeatCount of zero means no repeating, so the saved resumption state is cleared
                    // when playback ends; otherwise the item plays again until repeatsPlayed reaches it.
                    if (repeatCount != 0) {
                        // With repeatCount 1, the first end finds repeatsPlayed 0, raises it to 1
                        // and seeks to 0 for one more play. The second end finds 1 equal to 1,
                        // resets the counter and clears the resumption state.
                        if (repeatCount != repeatsPlayed) {
                            repeatsPlayed++
                            mediaSession.player.seekTo(0L)
                        } else {
                            repeatsPlayed = 0
                            resumptionStore.clear()
                        }
                    } else {
                        resumptionStore.clear()
                    }
                }
            },
        )
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession = mediaSession

    override fun onDestroy() {
        // The player goes with the session, so nothing keeps playing after the service is gone.
        mediaSession.player.release()
        mediaSession.release()
        super.onDestroy()
    }
}

/**
 * Takes the reader's "ir.obronix.android.REPEAT_MODE" command (MediaControllerSyncJob): the int
 * under "ir.obronix.android.REPEAT_MODE_VALUE" becomes the session player's repeat mode, except that
 * REPEAT_MODE_ONE (the repetition Once) plays the item one more time, counted by the service.
 */
private class RepeatModeCallback(private val service: AudioPlaybackService) : MediaSession.Callback {
    /**
     * Adds the repeat command to the default session commands. A controller can send only the
     * commands made available here, so without this the command would never reach onCustomCommand.
     */
    override fun onConnect(session: MediaSession, controller: MediaSession.ControllerInfo): MediaSession.ConnectionResult =
        MediaSession.ConnectionResult.AcceptedResultBuilder(session).setAvailableSessionCommands(
            MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon()
                .add(SessionCommand("ir.obronix.android.REPEAT_MODE", Bundle.EMPTY)).build(),
        ).build()

    override fun onCustomCommand(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle,
    ): ListenableFuture<SessionResult> {
        if (customCommand.customAction != "ir.obronix.android.REPEAT_MODE") return super.onCustomCommand(session, controller, customCommand, args)
        // A missing value reads as 0, which is Player.REPEAT_MODE_OFF and sets no repeating.
        val mode = args.getInt("ir.obronix.android.REPEAT_MODE_VALUE")
        service.repeatCount = if (mode == Player.REPEAT_MODE_ONE) 1 else 0
        // REPEAT_MODE_ONE is not passed to the player, which would loop the item indefinitely; the
        // listener's count does the single repeat instead. Other modes, such as REPEAT_MODE_ALL,
        // pass straight through.
        session.player.repeatMode = if (mode == Player.REPEAT_MODE_ONE) Player.REPEAT_MODE_OFF else mode
        return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
    }
}
