/*
 * Keeps one PlayerState for the composition and starts its controller connection once. When the
 * composable leaves, it releases the controller, whether or not the connection has finished.
 */
package ir.obronix.android.feature.book.reader.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.media3.session.MediaController
import app.analytics.LocalAnalytics
import app.playback.PlayerState

/**
 * The reader's player: a PlayerState kept across recompositions, connected to the reader's
 * AudioPlaybackService while the caller is composed, its controller released when it leaves.
 */
@Composable
fun rememberPlayerState(): PlayerState {
    // The application context keeps the remembered state from holding on to the activity.
    val context = LocalContext.current.applicationContext
    val analytics = LocalAnalytics.current
    val playerState = remember { PlayerState(context, analytics) }
    LaunchedEffect(playerState) { playerState.connect() }
    DisposableEffect(playerState) {
        onDispose {
            // Until the connection completes there is no controller to release, so the pending
            // future is released instead. runCatching keeps a failure there from escaping
            // disposal.
            if (playerState.isConnected()) playerState.controller.release()
            else runCatching { MediaController.releaseFuture(playerState.controllerFuture) }
        }
    }
    return playerState
}
