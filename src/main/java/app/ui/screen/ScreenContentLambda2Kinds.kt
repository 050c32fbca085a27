/*
 * Reacts to the book content screen's lifecycle events, using the view model and five holders
 * captured in its slots. ON_START may start the audio service with the chapter and its juz and
 * hizb flags when the screen asks to start playing, then binds to the service if it is running.
 * ON_STOP unbinds only if the bound flag is set, ON_PAUSE and ON_RESUME stop and restart the
 * playback timer, and ON_DESTROY marks the view model cleared. The constructor's slot order must
 * match the casts in invoke.
 */
package app.ui.screen

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.SystemClock
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.book.audio.BookContentUiState
import app.book.audio.QuranChapterViewModel
import app.book.audio.isAudioServiceRunning
import ir.obronix.android.feature.book.content.AudioService
import kotlinx.coroutines.flow.update

/**
 * The part of ScreenContentLambda2.kt that is built: its kind 5, the book content screen's
 * lifecycle observer (BookContentScreenKt's LifecycleHandler), on the built view model. Its
 * ChapterViewModelHolder is QuranChapterViewModel (BookContentScreen hands it the screen's view
 * model): its bound service the view model's playbackConnection, its state flow uiState, its
 * released flag isCleared, its playback timer playbackTimer; the state's resume flag is the
 * route's start-playing flag (the chapter played from its start at the first start, then
 * cleared), its juz and hizb flags isJuz and isHizb; AudioServiceHelper.shouldBind is
 * isAudioServiceRunning, n5.a_2.y ContextCompat.startForegroundService. ScreenContentLambda2.kt,
 * out of the build, holds the whole class (its other kinds are other screens' bodies); when it
 * comes in, this file goes.
 */
internal class ScreenContentLambda2 private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Kind 5. The context is stored in the fourth slot and wasPlayingBeforePause in the third, so
     * the order of the fields is not the order of the parameters. The body of kind 5 reads them
     * back by slot.
     */
    constructor(
        uiState: f1.a1_2<Any?>,
        viewModel: QuranChapterViewModel,
        context: Context,
        wasPlayingBeforePause: f1.a1_2<Any?>,
        isServiceBound: f1.a1_2<Any?>,
        serviceConnection: f1.a1_2<Any?>
    ) : this(5, uiState, viewModel, wasPlayingBeforePause, context, isServiceBound, serviceConnection)

    /**
     * p1 must be the lifecycle owner and p2 the event; any other event, such as ON_CREATE, falls
     * through every branch, and the call only returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Lifecycle observer that starts, binds and unbinds the audio service
        val uiState = first as f1.y2_2<*>
        val viewModel = second as QuranChapterViewModel
        val context = fourth as Context
        val wasPlayingBeforePause = third as f1.a1_2<Any?>
        val isServiceBound = fifth as f1.a1_2<Any?>
        val serviceConnection = sixth as f1.y2_2<*>
        p1 as LifecycleOwner
        val event = p2 as Lifecycle.Event
        // The state is read once, before the event is checked. The ON_START branch then
        // uses this snapshot even after it clears the start flag in the flow.
        val state = uiState.value as BookContentUiState
        // On pause, the flag and the timer are reset. The elapsedRealtime result is
        // discarded, so only the isRunning flag changes.
        if (event == Lifecycle.Event.ON_PAUSE) {
            // A pause always clears the was-playing flag, whether or not the timer was running.
            wasPlayingBeforePause.value = false
            val timer = viewModel.playbackTimer
            if (timer.isRunning) {
                SystemClock.elapsedRealtime()
                timer.isRunning = false
            }
        } else if (event == Lifecycle.Event.ON_STOP) {
            // The service is unbound only if it was bound, because unbindService throws
            // for a connection that is not registered. The flag and the bound service
            // reference are cleared so the next start can bind again.
            if (isServiceBound.value == true) {
                context.unbindService(serviceConnection.value as ServiceConnection)
                isServiceBound.value = false
                viewModel.playbackConnection = null
            }
        } else if (event == Lifecycle.Event.ON_START) {
            if (state.startPlaying) {
                // The resume flag is cleared before the service is started, so a later
                // ON_START does not restart playback a second time.
                viewModel.uiState.update { it.copy(startPlaying = false) }
                val intent = Intent(context, AudioService::class.java)
                // The chapter id and both flags also come from the snapshot, so the intent carries
                // the route's values.
                val chapterId = state.chapterId
                val juzFlag = state.isJuz
                val hizbFlag = state.isHizb
                intent.putExtra("chapter-id", chapterId)
                // Playback restarts at player index 0 and position 0.
                intent.putExtra("player-index", 0)
                intent.putExtra("player-position", 0L)
                // The cast picks putExtra's Serializable overload, so a nullable flag, null
                // included, is stored as it is.
                intent.putExtra("juz-flag", juzFlag as java.io.Serializable?)
                intent.putExtra("hizb-flag", hizbFlag as java.io.Serializable?)
                // From API 26 on, the start goes through startForegroundService instead of startService.
                // Apps in the background cannot call plain startService on that version.
                if (Build.VERSION.SDK_INT >= 26) {
                    ContextCompat.startForegroundService(context, intent)
                } else {
                    context.startService(intent)
                }
            }
            // This runs on every ON_START, even when no start was requested above, and binds only
            // if isAudioServiceRunning reports the service.
            if (isAudioServiceRunning(context)) {
                // The flag value 1 is Context.BIND_AUTO_CREATE, so the service is created
                // if it is not already running. Nothing in this branch sets
                // isServiceBound.
                context.bindService(
                    Intent(context, AudioService::class.java),
                    serviceConnection.value as ServiceConnection,
                    1
                )
            }
        } else if (event == Lifecycle.Event.ON_RESUME) {
            val timer = viewModel.playbackTimer
            // Only a stopped timer is marked running, so a second resume in a row changes nothing.
            if (!timer.isRunning) {
                SystemClock.elapsedRealtime()
                timer.isRunning = true
            }
        } else if (event == Lifecycle.Event.ON_DESTROY && !viewModel.isCleared) {
            // The flag is checked again under the view model's lock, so two destroy events on
            // different threads set it once, while the outer check skips the lock once the flag is
            // set.
            synchronized(viewModel) {
                if (!viewModel.isCleared) {
                    viewModel.isCleared = true
                }
            }
        }
        // The function type returns Any?, so the observer hands back Unit.
        return Unit
    }
}
