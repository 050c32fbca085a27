/*
 * Side-effect helpers for the adhan screens, called from composable code with the screen's states
 * and view models. The collect functions start a flow collection in the receiver scope and pass
 * each view-model event to a suspending display function. The handle functions act on a one-shot
 * result or navigation event held in UI state, then reset the value on the view model or tell it
 * the event was handled. The update and sync functions derive one state value from others.
 */
package adhan.ui

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.actions.ActionsUiState
import app.actions.ActionsViewModel
import app.actions.DismissResult
import app.content.PlayerDisplayMode
import app.downloadmanager.DownloadViewModel
import app.history.HistoryListState
import app.history.HistoryUiState
import app.muezzin.ChooseMuezzinViewModel
import app.player.PlayerViewModel
import app.quran.range.NavigateToBookContent
import app.quran.range.NavigateToSurah
import app.quran.range.SurahUiState
import app.quran.range.SurahViewModel
import app.reader.ReaderViewModel
import app.settings.SettingsViewModel
import app.settings.ui.showSettingsMessage
import app.sheet.hideSheet
import ir.obronix.android.R
import ir.obronix.android.feature.book.chapters.favorite.QuranFavoriteActionResult
import app.books.QuranFavoriteUiState
import ir.obronix.android.feature.book.chapters.favorite.QuranFavoriteViewModel
import ir.obronix.android.feature.book.chapters.favorite.buildShareText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.compose.lambdas.i1_2
import o2.x_2
import x0.p0_2
import y0.c3_2
import y0.d4

internal fun CoroutineScope.collectChooseAdhanReminderEvents(
    viewModel: ChooseAdhanReminderViewModel,
    context: Context,
    scaffoldState: d4
) {
    // launchIn starts the collection as a child of the receiver scope and returns at once. The
    // collection stops when that scope is cancelled. Because onEach awaits the suspending handler,
    // the next event is not handled until the previous handler returns.
    viewModel.events
        .onEach { showReminderNotDownloadedError(context, scaffoldState, it) }
        .launchIn(this)
}

internal fun updateHistoryListState(
    uiState: State<HistoryUiState>,
    hadItems: MutableState<Boolean>,
    listState: MutableState<HistoryListState>,
    onAllItemsRemoved: () -> Unit
) {
    // Nothing changes until loading finishes, so the list state stays as it is while data is
    // pending.
    if (uiState.value.isLoaded) {
        if (uiState.value.items.isNotEmpty()) {
            // Records that items were seen. Nothing in this function sets it back to false, so a
            // later empty list counts as items removed.
            hadItems.value = true
            if (listState.value is HistoryListState.Loading) {
                listState.value = HistoryListState.NotEmpty
            }
        } else if (listState.value is HistoryListState.Loading) {
            // When the first loaded list is empty, Loading becomes Empty. hadItems stays false, so
            // the removal callback is not fired for a list that never had items.
            listState.value = HistoryListState.Empty
        } else if (hadItems.value && listState.value is HistoryListState.NotEmpty) {
            // Example: items [a] gives NotEmpty and sets hadItems to true. A later empty list
            // reaches this branch and calls onAllItemsRemoved, while this function leaves
            // listState as NotEmpty.
            onAllItemsRemoved()
        }
    }
}

internal fun CoroutineScope.collectSettingsEvents(
    viewModel: SettingsViewModel,
    context: Context,
    scaffoldState: d4
) {
    // Same pattern as the reminder collector, with settings events passed to showSettingsMessage.
    viewModel.events
        .onEach { showSettingsMessage(context, scaffoldState, it) }
        .launchIn(this)
}

internal fun CoroutineScope.observeInteractions(
    source: x_2,
    state: i1_2,
    indication: p0_2
) {
    // Both collectors start right away so no interaction is missed
    launch(start = CoroutineStart.UNDISPATCHED) { observeTextInteractions(source, state) }
    // Both coroutines are children of the receiver scope, so they end when it is cancelled.
    launch(start = CoroutineStart.UNDISPATCHED) { observeIndication(source, indication) }
}

internal fun handleQuranFavoriteActionResult(
    clipboardManager: ClipboardManager,
    context: Context,
    viewModel: QuranFavoriteViewModel,
    uiState: State<QuranFavoriteUiState>
) {
    // The result is read once. A null result or any other kind skips every branch but still
    // reaches the reset at the end.
    val actionResult = uiState.value.actionResult
    if (actionResult is QuranFavoriteActionResult.CopyToClipBoard) {
        val result = uiState.value.actionResult as QuranFavoriteActionResult.CopyToClipBoard
        // Copy and Share build the same text from the result's verses and chapter title.
        val text = buildShareText(result.verses, result.chapter.title)
        clipboardManager.setText(AnnotatedString(text))
        Toast.makeText(context, context.getString(R.string.text_copied_message), Toast.LENGTH_SHORT).show()
    } else if (actionResult is QuranFavoriteActionResult.Share) {
        val result = uiState.value.actionResult as QuranFavoriteActionResult.Share
        val text = buildShareText(result.verses, result.chapter.title)
        // Plain-text ACTION_SEND intent that carries the text as EXTRA_TEXT, started directly from
        // the given context.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(intent)
    } else if (actionResult is QuranFavoriteActionResult.Failure) {
        // Failure shows a short toast with a fixed literal message rather than a string resource.
        Toast.makeText(
            context,
            "\u0645\u0634\u06a9\u0644\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a",
            Toast.LENGTH_SHORT
        ).show()
    }
    // Cleared on every call, whichever branch ran.
    viewModel.actionResult.value = null
}

internal fun handleSurahNavigation(
    viewModel: SurahViewModel,
    uiState: State<SurahUiState>,
    onNavigateToSurah: (Int, Int) -> Unit,
    onNavigateToBookContent: (Int, Int) -> Unit
) {
    val event = uiState.value.navigationEvent
    if (event != null) {
        when (event) {
            is NavigateToSurah -> {
                val position = event.position
                // Passes surah, then verse, in that order to the two-Int callback.
                onNavigateToSurah(position.surah, position.verse)
            }
            is NavigateToBookContent -> onNavigateToBookContent(event.bookId, event.chapterId)
        }
    }
    // Called even when no event was pending, so the view model is notified after every call.
    viewModel.onNavigationHandled()
}

internal fun handleActionsResult(
    viewModel: ActionsViewModel,
    uiState: State<ActionsUiState>,
    scope: CoroutineScope,
    sheetState: c3_2
) {
    if (uiState.value.result is DismissResult) {
        // Hiding runs in a new coroutine on the given scope, so this function returns without
        // waiting for the sheet to hide.
        scope.launch { hideSheet(sheetState) }
    }
    // Reset after every call, whether or not the result was a dismissal.
    viewModel.result.value = null
}

internal fun CoroutineScope.collectDownloadErrors(
    viewModel: DownloadViewModel,
    context: Context,
    scaffoldState: d4
) {
    viewModel.events
        .onEach { showDownloadError(context, scaffoldState, it) }
        .launchIn(this)
}

internal fun updatePlayerVisibility(
    viewModel: PlayerViewModel,
    isActive: State<Boolean>,
    isSuppressed: State<Boolean>,
    isVisible: MutableState<Boolean>
) {
    // Only the static display mode follows these flags
    if (viewModel.settings.displayMode == PlayerDisplayMode.StaticBehavior) {
        // Example: active and suppressed gives false, while active and not suppressed gives true.
        // In other display modes isVisible keeps its previous value.
        isVisible.value = isActive.value && !isSuppressed.value
    }
}

internal fun syncReaderState(
    viewModel: ReaderViewModel,
    isShown: State<Boolean>,
    wasShown: MutableState<Boolean>,
    isHidden: MutableState<Boolean>
) {
    // After this call, wasShown mirrors isShown and isHidden is always its negation.
    wasShown.value = isShown.value
    isHidden.value = !isShown.value
    if (isShown.value) {
        // Refresh runs on every call while the reader is shown, not only on the change from hidden
        // to shown.
        viewModel.refresh()
    }
}

internal fun CoroutineScope.collectChooseMuezzinEvents(
    viewModel: ChooseMuezzinViewModel,
    context: Context,
    scaffoldState: d4
) {
    // Same pattern as the other collectors, with muezzin events passed to
    // showMuezzinNotDownloadedError.
    viewModel.events
        .onEach { showMuezzinNotDownloadedError(context, scaffoldState, it) }
        .launchIn(this)
}
