/*
 * Mirrors a Media3 MediaController, connected to AudioPlaybackService, into Compose state objects
 * that the UI reads. connect() must run first. It builds the session token and coroutine scope,
 * then awaits the controller. connectToController copies one snapshot of the controller's values
 * and registers playerListener, which keeps the state current from then on. While audio plays, a
 * job polls the position every 500 ms, because the listener does not report position as it
 * advances. The commands return early until the connected flag is set at the very end of a
 * successful connection.
 */
package app.playback

import android.content.ComponentName
import android.content.Context
import android.util.Log
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.analytics.AnalyticsLogger
import app.content.PlaybackEventContext
import com.google.common.util.concurrent.ListenableFuture
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.obronix.android.feature.book.reader.player.AudioPlaybackService
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch

/**
 * One shared instance, so the controller, the scope and every state value here are shared by all
 * classes that inject it.
 */
@Singleton
class PlayerState @Inject constructor(
    @ApplicationContext private val context: Context,
    private val analyticsLogger: AnalyticsLogger
) {
    /**
     * Read by mediaTitle and artworkUri; null before connection or while the controller has no
     * current item.
     */
    internal val currentItem = mutableStateOf<MediaItem?>(null)
    private val shuffleEnabled = mutableStateOf(false)
    /**
     * Volume and shuffle are read only at connection and on each change to STATE_READY, so other
     * changes in between are not reflected.
     */
    private val volume = mutableFloatStateOf(0f)
    /**
     * Zero until connected, then the speed from the latest PlaybackParameters.
     */
    private val playbackSpeed = mutableFloatStateOf(0f)
    private val hasNext = mutableStateOf(false)
    private val playing = mutableStateOf(false)
    private val connected = mutableStateOf(false)
    /**
     * Milliseconds taken from controller.duration; set to 0 on every item transition and read
     * again on the next playback state change.
     */
    internal val duration = mutableLongStateOf(0L)
    private val playbackState = mutableIntStateOf(Player.STATE_IDLE)
    /**
     * Updated only by the snapshot at connection and by the polling loop, never by a listener
     * callback.
     */
    private val currentPosition = mutableLongStateOf(0L)
    private val playerError = mutableStateOf<PlaybackException?>(null)
    private var playbackEventContext: PlaybackEventContext? = null
    private var lastUpdateTime = 0L

    /**
     * Recomputed only when currentItem changes; the metadata title is a CharSequence, so it is
     * turned into a String.
     */
    val mediaTitle = derivedStateOf { currentItem.value?.mediaMetadata?.title?.toString() }
    val artworkUri = derivedStateOf { currentItem.value?.mediaMetadata?.artworkUri }
    val positionFraction = derivedStateOf {
        // A duration that is not positive (unknown or just reset on transition) yields 0 rather
        // than NaN or infinity; e.g. 30000 of 120000 ms gives 0.25.
        val total = duration.longValue
        if (total <= 0L) 0f else currentPosition.longValue.toFloat() / total.toFloat()
    }

    /**
     * The isPlaying property and isPlaying() both read the same playing state.
     */
    private val _isPlaying = derivedStateOf { playing.value }
    val isPlaying: Boolean get() = _isPlaying.value

    /** The contents (first, last index) that the playing audio recites now; null while none is known. */
    var highlightRange by mutableStateOf<Pair<Int, Int>?>(null)
        internal set

    /**
     * Both are assigned in connect; reading controller before the await succeeds throws, which is
     * why the commands check isConnected() first.
     */
    lateinit var controllerFuture: ListenableFuture<MediaController>
    lateinit var controller: MediaController
    /**
     * Stays null until connect runs, so before that setProgressUpdatesEnabled launches nothing.
     */
    private var scope: CoroutineScope? = null
    private var progressJob: Job? = null

    /**
     * Registered only after controller is assigned, so its callbacks can read controller directly.
     */
    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            playing.value = isPlaying
            lastUpdateTime = System.currentTimeMillis()
            // Starts the position polling when playback begins and cancels it when playback stops.
            setProgressUpdatesEnabled(isPlaying)
        }
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Duration is read again here because a transition sets it to 0 and it only becomes
            // known once the new item has loaded.
            duration.longValue = controller.duration
            this@PlayerState.playbackState.intValue = playbackState
            if (playbackState == Player.STATE_READY) {
                volume.floatValue = controller.volume
                shuffleEnabled.value = controller.shuffleModeEnabled
            }
        }
        override fun onPlayerErrorChanged(error: PlaybackException?) { playerError.value = error }
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            playbackSpeed.floatValue = playbackParameters.speed
        }
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            currentItem.value = mediaItem
            // Until the next state change fills in the real duration, positionFraction reads 0 for
            // the new item.
            duration.longValue = 0L
            lastUpdateTime = System.currentTimeMillis()
        }
    }

    /**
     * Suspends until the controller is ready or fails, so it has to be called from a coroutine.
     */
    internal suspend fun connect() {
        val sessionToken = SessionToken(
            context, ComponentName(context, AudioPlaybackService::class.java)
        )
        controllerFuture = MediaController.Builder(context, sessionToken).buildAsync()
        // Runs its children on the main thread, which is where the controller built here is used
        // by the polling loop. SupervisorJob keeps one failed child from cancelling the others.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        connectToController()
    }

    private suspend fun connectToController() {
        try {
            // await suspends until the session connects; on any failure the error is logged and
            // connected stays false, so every command stays a no-op.
            controller = controllerFuture.await()
        } catch (e: Throwable) {
            Log.e("PlayerState", "Failed to connect to MediaController", e)
            return
        }

        // Copies the controller's current values once, so the state is correct before the first
        // listener callback arrives.
        currentItem.value = controller.currentMediaItem

        hasNext.value = controller.hasNextMediaItem()
        playing.value = controller.isPlaying
        playerError.value = controller.playerError
        playbackSpeed.floatValue = controller.playbackParameters.speed
        duration.longValue = controller.duration
        volume.floatValue = controller.volume
        playbackState.intValue = controller.playbackState
        shuffleEnabled.value = controller.shuffleModeEnabled
        currentPosition.longValue = controller.currentPosition

        // Covers the case where audio was already playing at connection time; no
        // onIsPlayingChanged would arrive for it.
        setProgressUpdatesEnabled(controller.isPlaying)

        controller.addListener(playerListener)
        // Set last, so no guarded command can run against a half-filled state.
        connected.value = true
    }

    /**
     * Whole minutes and the leftover seconds, with no hours field. For example, 125000 ms gives 2
     * minutes and 125 - 120 = 5 seconds, shown as "2:05". 3700000 ms gives "61:40". Locale.ENGLISH
     * keeps the digits Latin whatever the device locale.
     */
    fun formatTime(millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) -
                TimeUnit.MINUTES.toSeconds(minutes)
        return String.format(Locale.ENGLISH, "%d:%02d", minutes, seconds)
    }

    internal fun isPlaying() = playing.value
    internal fun isConnected() = connected.value

    /** The player sheet's names (app.book2.ReaderActions): ready once the controller is connected; the polled position. */
    internal fun isReady() = isConnected()
    /**
     * Returns the state object itself rather than its current value, so a reader inside
     * composition recomposes on each poll.
     */
    internal val position get() = currentPosition

    private fun setProgressUpdatesEnabled(enabled: Boolean) {
        if (enabled) {
            progressJob = scope?.launch {
                while (true) {
                    // Position advances in half-second steps, and positionFraction moves with it.
                    currentPosition.longValue = controller.currentPosition
                    delay(500)
                }
            }
        } else {
            progressJob?.cancel()
        }
    }

    /** Sets the player's speed; does nothing while the controller is not connected. */
    fun setSpeed(speed: Float) {
        if (!isConnected()) return
        controller.setPlaybackSpeed(speed)
    }

    internal fun pause() {
        if (!isConnected()) return
        controller.pause()
    }

    internal fun play() {
        if (!isConnected()) return
        // A player in STATE_IDLE has no media loaded, so it is prepared first; otherwise play()
        // alone would not start it.
        if (playbackState.intValue == Player.STATE_IDLE) {
            controller.prepare()
        }
        controller.play()
    }

}
