package ir.obronix.android.feature.book.reader.player

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService

/**
 * The Media3 session service of the book reader's audio: it owns the player and its media
 * session, which PlayerState's MediaController connects to through the session token.
 */
class AudioPlaybackService : MediaSessionService() {
    lateinit var mediaSession: MediaSession

    override fun onCreate() {
        super.onCreate()
        mediaSession = MediaSession.Builder(this, ExoPlayer.Builder(this).build()).build()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession = mediaSession

    override fun onDestroy() {
        // The player goes with the session, so nothing keeps playing after the service is gone.
        mediaSession.player.release()
        mediaSession.release()
        super.onDestroy()
    }
}
