/*
 * Handles one BookContentEvent from the contents screen by showing a snackbar, starting and
 * binding the audio service, or showing or hiding the bottom sheet. The UI state is read once on
 * entry, and every branch uses that snapshot. Snackbars run in snackbarScope, while service start
 * and binding use appContext and the shared connection. Each sheet call sits inside runCatching,
 * so a failure in the sheet or snackbar steps is swallowed there. An event that matches no branch
 * does nothing.
 */
package app.book.audio

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import y0.d4 as SnackbarHostState
import app.book.audio.ErrorMessage as ShowMessage
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ir.obronix.android.R
import ir.obronix.android.feature.book.content.AudioService
import kotlinx.coroutines.CoroutineScope
import playback.PlayerState
import y0.c3_2
import z3.b_2

suspend fun BookmarkEffect(
    event: BookContentEvent,
    bookmarkState: State<BookContentUiState>,
    appContext: Context,
    scope: CoroutineScope,
    snackbarScope: CoroutineScope,
    snackbarHost: SnackbarHostState,
    connection: MutableState<ServiceConnection>,
    sheetState: c3_2,
) {
    val state = bookmarkState.value
    when (event) {
        is ShowMessage -> {
            showSnackbar(
                coroutineScope = snackbarScope,
                snackbarHostState = snackbarHost,
                context = appContext,
                message = appContext.getString(event.messageRes),
                withDismissAction = false
            )
        }

        // The view model's binding requests (ChapterUpdateEvent) are this event under its names.
        PlaybackStatus.READY, ChapterUpdateEvent.BindAudioService, ChapterUpdateEvent.BindAudioServiceAndPlay -> {
            // The service is started only when it is not already running, but it is bound in both
            // cases.
            val isBound = isAudioServiceRunning(appContext)
            val intent = Intent(appContext, AudioService::class.java)
            if (!isBound) {
                startAudioService(
                    context = appContext,
                    intent = intent,
                    playerState = state.playerState?.let {
                        // The pair exists only when a player state exists; it joins the chapter ID
                        // with a PlayerState built from the saved playing index and position.
                        // Otherwise null is passed.
                        state.chapterId to PlayerState(it.playingIndex, 0x2e, it.currentPosition)
                    },
                    isJuz = state.isJuz,
                    isHizb = state.isHizb,
                )
            }
            // BIND_AUTO_CREATE keeps the service alive while it is bound. connection.value is read
            // at this moment, so whichever connection is current is the one used.
            appContext.bindService(intent, connection.value, Context.BIND_AUTO_CREATE)
        }

        PlaybackStatus.LOADING -> {
            // runCatching also catches cancellation, so an exception from show never reaches the
            // caller.
            runCatching {
                sheetState.show()
            }
        }

        is OpenSharedDialog -> {
            runCatching {
                sheetState.show()
            }
        }

        is RemoveBookmark -> {
            // The snackbar is shown only after hide returns normally. If hide throws, the rest of
            // this block is skipped.
            runCatching {
                sheetState.hide()
                showSnackbar(
                    coroutineScope = snackbarScope,
                    snackbarHostState = snackbarHost,
                    context = appContext,
                    message = b_2.b(appContext, R.string.label_remove_book_mark),
                    withDismissAction = false
                )
            }
        }

        is AddBookmark -> {
            runCatching {
                sheetState.hide()
                // Unlike the removal message, the add message offers a dismiss action.
                showSnackbar(
                    coroutineScope = snackbarScope,
                    snackbarHostState = snackbarHost,
                    context = appContext,
                    message = b_2.b(appContext, R.string.label_add_book_mark),
                    withDismissAction = true
                )
            }
        }
    }
}
