/*
 * Turns each reader action into work on the chapter view model, a call to one of the screen's
 * callbacks, or a write to one of the Compose states it holds. Each call reads two snapshots: the
 * view model's state, read again through state.value where it is used, and the screen's stateFlow
 * value, read once at the start. Branches do not all use the same one. Longer work runs as
 * coroutine tasks, mostly on the view model's scope and a few on the screen's scope. Playback
 * controls go through the bound audio service's controller and do nothing when no service is
 * bound.
 */
package app.book.audio

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.audio.SheetStateCoroutine as SheetStateTask
import ir.obronix.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.BookContentRoute
import app.content.BookType as AudioOption
import ir.obronix.android.core.model.DownloadStatus as DownloadPhase
import ir.obronix.android.core.model.Downloaded
import ir.obronix.android.core.model.Downloading
import androidx.work.ExistingWorkPolicy
import download.downloadWorkRequest
import app.book.audio.BookContentUiState as ReaderUiState
import app.content.QuranVerse
import tasks.ReaderTask

/**
 * Holds the screen's navigation callbacks, its mutable states and its coroutine scope, and is
 * itself the function the screen calls with each ReaderAction.
 */
internal class ReaderActionHandler(
    val onScrollToPage: (Int?) -> Unit,
    val onPageChanged: (AudioOption) -> Unit,
    val onSubmit: (Int?, Boolean) -> Unit,
    val onSelectPage: () -> Unit,
    val onShowMenu: () -> Unit,
    val onOpenSettings: () -> Unit,
    val context: Context,
    val stateFlow: MutableState<ReaderUiState>,
    val dialogFlow: MutableState<Boolean>,
    val playingFlow: MutableState<Boolean>,
    val flagFlow: MutableState<Boolean>,
    val scope: CoroutineScope,
    val onBack: () -> Unit,
    val repository: (Int, Boolean, Boolean, Long, String, Int?, Int, Boolean) -> Unit,
    val viewModel: QuranChapterViewModel,
    val preferences: y0.c3_2,
    val shareHelper: y0.d4,
) : (ReaderAction) -> Unit {

    override operator fun invoke(action: ReaderAction) {
        val state = viewModel.state
        val uiState = stateFlow.value

        when (action) {
            ReaderCommand.Back -> {
                // A positive telralorId means a telralor is running, so leaving asks for confirmation
                // through the dialog instead of going back at once.
                if (uiState.telralorId > 0L) {
                    dialogFlow.value = true
                } else {
                    onBack.invoke()
                }
            }

            ReaderCommand.SendTelralor -> {
                // Runs on viewModelScope, so the task is tied to the view model's lifetime rather
                // than to the composition. FinishTelralor below launches the same task type with a
                // different kind.
                viewModel.viewModelScope.launch(block = ChapterTask(8, null, viewModel))
            }

            ReaderCommand.StopPlayback -> {
                // The control panel's play button (ItemSelectAction 0): the view model's toggle
                // binds the service first when it is not bound.
                viewModel.togglePlayback()
            }

            ReaderCommand.FinishTelralor -> {
                viewModel.viewModelScope.launch(block = ChapterTask(9, null, viewModel))
            }

            ReaderCommand.SelectPage -> onSelectPage.invoke()

            ReaderCommand.ScrollToActivePage -> {
                // The Quran's reciters are not per chapter, so null is passed as the chapter for
                // the recitation sheet.
                val target = if (!uiState.isQuran) uiState.chapterId else null
                // Example: a book chapter with chapterId 7 passes 7, while any Quran chapter
                // passes null.
                onScrollToPage.invoke(target)
            }

            ReaderCommand.EditPages -> {
                // Nothing happens when there is no next surah. Otherwise its id is passed along
                // with whether the player is playing right now.
                uiState.nextSurah?.let { page ->
                    onSubmit.invoke(page.id, uiState.playerState?.isPlaying == true)
                }
            }

            ReaderCommand.ShowMenu -> onShowMenu.invoke()

            is SeekAudio -> {
                // Seeking needs both a player state in the view model and a bound service. If
                // either is missing, the progress value is dropped.
                if (state.value.playerState != null) {
                    viewModel.audioService?.let { service ->
                        service.binder.controller().seek(action.progress)
                    }
                }
            }

            is SeekToPosition -> viewModel.seekToPosition(action.position)
            is SelectAudio -> uiState.reciteSettings?.let { onPageChanged.invoke(it.playSpeed) }

            is UpdateIsAutoScroll -> {
                playingFlow.value = action.enabled
                // Playback is stopped on every toggle of auto scroll, on or off, whenever the
                // player is playing.
                if (uiState.playerState?.isPlaying == true) {
                    viewModel.stopPlayback()
                }
            }

            is SetAutoScrollSpeed -> {
                viewModel.viewModelScope.launch(block = ReaderTask(viewModel, action.speed, null, 13))
            }

            // These four controls act on the same controller. Each one is silently skipped while
            // audioService is null.
            ReaderCommand.Resume -> viewModel.audioService?.let { it.binder.controller().resume() }
            ReaderCommand.Pause -> viewModel.audioService?.let { it.binder.controller().pause() }
            ReaderCommand.SkipNext -> viewModel.audioService?.let { it.binder.controller().player.seekToNext() }
            ReaderCommand.SkipPrevious -> viewModel.audioService?.let { it.binder.controller().player.seekToPrevious() }

            ReaderCommand.Download -> {
                // This check uses the screen's snapshot, but the branch choice below uses the view
                // model's current state, so the two can disagree. Example: status Failed gives no
                // stop and enqueues the download work. With APPEND_OR_REPLACE, WorkManager appends
                // to an existing chain under that unique name, or replaces the chain if it failed
                // or was cancelled. Pending and Downloading share one task. Any other status
                // launches chapter task kind 3.
                if (uiState.downloadStatus == Downloaded) {
                    viewModel.stopPlayback()
                }
                val downloaded = state.value.downloadStatus
                if (downloaded == Downloaded) {
                    viewModel.viewModelScope.launch(block = ChapterTask(2, null, viewModel))
                } else if (downloaded == DownloadPhase.Pending || downloaded is Downloading) {
                    viewModel.viewModelScope.launch(block = ReaderTask(12, viewModel, null))
                } else if (downloaded == DownloadPhase.Failed) {
                    viewModel.workManager.enqueueUniqueWork("DownloadWorkName", ExistingWorkPolicy.APPEND_OR_REPLACE, downloadWorkRequest())
                } else {
                    viewModel.viewModelScope.launch(block = ChapterTask(3, null, viewModel))
                }
            }

            ReaderCommand.ToggleTheme -> {
                // This is launched on the screen's scope with the preferences, not on the view
                // model's scope.
                scope.launch(block = ReaderTask(viewModel, preferences, null, 11))
            }

            // The share sheet's bookmark set on its content.
            is FavoriteContent -> viewModel.setFavoriteContent(action.contentId, true)

            is OnStopScrolling -> {
                // The content index task runs for every content type. Only a QuranVerse goes on to
                // the telralor checks.
                viewModel.viewModelScope.launch(block = ContentIndexTask(action.contentId, null, viewModel))
                val content = action.content
                if (content is QuranVerse) {
                    val current = state.value
                    // whether the verse lies in the telralor's current juz, hizb or page
                    var isCurrentTelralorPart = false
                    // Only a running telralor (telralorId above zero) can contain the verse; an unknown
                    // telralorType counts as outside it.
                    if (current.telralorId > 0L) {
                        // Only telralorToValue is compared. Example: with type PAGE and
                        // telralorToValue 40, a verse on page 40 gives true and one on page 39
                        // gives false. telralorFromValue is not consulted.
                        isCurrentTelralorPart = when (current.telralorType) {
                            "JUZ" -> content.juz == current.telralorToValue
                            "HIZB" -> content.hizb == current.telralorToValue
                            "PAGE" -> content.page == current.telralorToValue
                            else -> false
                        }
                    }
                    // Position fields are updated whether or not a telralor runs; telralor progress is
                    // recorded below only when one does.
                    viewModel.uiState.update { updated ->
                        updated.copy(
                            isCurrentTelralorPart = isCurrentTelralorPart,
                            currentReadingPage = content.page,
                            currentReadingJuz = content.juz,
                            currentReadingHizb = content.hizb,
                            currentReadingContentId = content.id,
                        )
                    }
                    if (current.telralorId > 0L) {
                        // The verse itself is handed to the task, so progress is recorded from the
                        // same content whose position was just written.
                        viewModel.viewModelScope.launch(block = ReaderTask(viewModel, content, null, 14))
                    }
                }
            }

            // The share sheet's bookmark taken off its content (the first commit's sheet sends it).
            is RemoveFavoriteContent -> viewModel.setFavoriteContent(action.id, false)

            ReaderCommand.ShareLink -> {
                // The view model's isJuz and isHizb flags fill the route's third and fourth
                // arguments, and the second is always false.
                val showTranslation = state.value.isJuz
                val showDescription = state.value.isHizb
                // The link is a fixed prefix followed by the built route for the current chapter.
                val link = "app://reader.example/" +
                    BookContentRoute.buildRoute(state.value.chapterId, false, showTranslation, showDescription)
                val title = state.value.topBarChapterName
                viewModel.linkSharer.share(title, state.value.chapterId, link)
            }

            is OpenContent -> {
                // Any playing audio is stopped even when bookId is null and no content ends up
                // opening.
                if (uiState.playerState?.isPlaying == true) {
                    viewModel.stopPlayback()
                }
                val content = action.content
                val contentId = state.value.bookId
                if (contentId != null) {
                    viewModel.viewModelScope.launch(block = ContentOpenTask(viewModel, content, contentId.toInt(), null))
                }
            }

            ReaderCommand.ShowDetail -> {
                // ShowDetail and CopyEvent launch the same sheet-state task, with the same
                // preferences and kind, on the screen's scope.
                scope.launch(block = SheetStateTask(preferences, null, 5))
            }

            CopyEvent -> scope.launch(block = SheetStateTask(preferences, null, 5))

            is LoadContentLambda -> {
                // This uses the same task type as LongClickItem, but with an index and kind 0
                // instead of the content and kind 2.
                viewModel.viewModelScope.launch(block = ContentItemTask(viewModel, action.index, null, 0))
            }

            is LongClickItem -> {
                viewModel.viewModelScope.launch(block = ContentItemTask(viewModel, action.content, null, 2))
            }

            is DismissInvitationBanner -> {
                // A fixed message is shown through the share helper before the chapter task of
                // kind 0 is launched. The two steps do not wait on each other.
                showSnackbar(
                    scope,
                    shareHelper,
                    context,
                    "\u0627\u0634\u062a\u0631\u0627\u06a9\u200c\u06af\u0630\u0627\u0631\u06cc \u0642\u0631\u0627\u0626\u062a \u0627\u0632 \u0635\u0641\u062d\u0647 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0647\u0645\u06cc\u0634\u0647 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0634\u0645\u0627\u0633\u062a.",
                    false,
                )
                viewModel.viewModelScope.launch(block = ChapterTask(0, null, viewModel))
            }

            is OnInvitationClick -> {
                // The invitation URL is formatted into a string resource as the shared plain text.
                // The chooser has no title, and no options bundle is passed.
                val intent = Intent().apply {
                    this.action = "android.intent.action.SEND"
                    putExtra(
                        "android.intent.extra.TEXT",
                        context.getString(R.string.message_invitation_message_header, uiState.invitationUrl)
                    )
                    type = "text/plain"
                }
                context.startActivity(Intent.createChooser(intent, null), null)
            }

            ReaderCommand.OpenSettings -> onOpenSettings.invoke()

            ReaderCommand.OpenNext -> {
                // Restricted readers only raise the flag; the next chapter opens only when a
                // chapter id exists, with current telralor and playback state passed along.
                if (uiState.shouldEndTelralor) {
                    flagFlow.value = true
                } else {
                    // The next segment id is narrowed to Int. The callback receives the reader's
                    // flags, the full telralor range and type, and whether audio is playing, in
                    // that order.
                    uiState.nextSegmentId?.let { chapter ->
                        repository.invoke(
                            chapter.toInt(),
                            uiState.isJuz,
                            uiState.isHizb,
                            uiState.telralorId,
                            uiState.telralorType,
                            uiState.telralorFromValue,
                            uiState.telralorToValue,
                            uiState.playerState?.isPlaying == true,
                        )
                    }
                }
            }
        }
    }
}
