package ir.obronix.android.feature.book.reader.player

import android.os.Bundle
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
    lateinit var mediaSession: MediaSession

    override fun onCreate() {
        super.onCreate()
        mediaSession = MediaSession.Builder(this, ExoPlayer.Builder(this).build()).setCallback(RepeatModeCallback()).build()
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
 * under "ir.obronix.android.REPEAT_MODE_VALUE" becomes the session player's repeat mode.
 */
private class RepeatModeCallback : MediaSession.Callback {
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
        session.player.repeatMode = args.getInt("ir.obronix.android.REPEAT_MODE_VALUE")
        return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
    }
}
