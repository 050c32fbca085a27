/*
 * Routes a single-argument callback to one of many screen actions, chosen by the integer selector
 * given at construction and applied to the receiver object. Each branch casts the argument and the
 * receiver to the types it expects. It then does one of four things: launches a suspend call in
 * the receiver's viewModelScope, edits a state flow in place, drives navigation, or forwards to
 * another handler. Several branches share a read-copy-compareAndSet loop so that concurrent
 * writers do not overwrite each other.
 */
package app.compose

import android.net.Uri
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.ui.input.key.KeyEvent
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.work.ExistingWorkPolicy
import adhan.ui.AdhanAudioUiState
import adhan.ui.AdhanReminderReset
import app.books.FavoriteViewModel
import app.content.DownloadState
import app.content.NoDownload
import app.content.PagingItem
import app.content.ReaderEvent
import app.content.SettingsSnapshot
import app.download.DownloadRequests
import app.fonts.BackgroundColor
import app.quran.queries.BottomNavigationState
import app.quran.queries.TopLevelNavOptions
import app.reader.ReaderEventHandler
import app.search.ui.FavoriteSearchViewModel
import app.settings.text.ReaderSettingsViewModel
import app.settings.translators.TranslatorsViewModel
import app.ui.screen.FavoriteChaptersViewModel
import app.ui.theme.ChangeTracker
import telralor.TelralorUiState
import telralor.TelralorViewModel
import telralor.ReadingSegment
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobNode
import kotlinx.coroutines.launch

/**
 * The selector fixes the branch for the object's lifetime, and the receiver must be of the type
 * that branch casts to. A mismatch surfaces only when invoke runs, as a ClassCastException.
 */
class ActionInvoker(
    private val selector: Int,
    private val receiver: Any,
) : (Any?) -> Any? {

    /**
     * Fixes the selector to 19, so invoking the instance forwards the completion cause to the
     * given job node.
     */
    constructor(node: JobNode) : this(19, node)

    /**
     * The argument type also depends on the selector; for example, selector 2 needs a Number and
     * converts it with toInt, so 3.9 becomes audio id 3.
     */
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                val settings = p1 as SettingsSnapshot
                val viewModel = receiver as ChapterViewModel
                viewModel.viewModelScope.launch {
                    viewModel.onSettings(settings)
                }
            }
            1 -> {
                val viewModel = receiver as BottomNavigationState
                val uri = Uri.parse(p1 as String)
                val navController = viewModel.navController
                val startDestinationId = navController.graph.findStartDestination().id
                // Takes the first listed top-level destination whose graph node has a deep link
                // matching the URI; destinations whose route has no node in the graph are skipped
                // rather than failing.
                val possibleRouteMatch = viewModel.destinations
                    .firstOrNull { dest ->
                        when (val route = navController.graph.findNode(dest.route)) {
                            null -> false
                            else -> route.hasDeepLink(uri)
                        }
                    }?.route

                try {
                    // With no top-level match, the URI goes to the navigation controller directly,
                    // which throws IllegalArgumentException when no destination in the graph
                    // accepts it.
                    when {
                        possibleRouteMatch != null -> {
                            // Pops back to the start destination while keeping that destination,
                            // so the matched route replaces the top-level screen that was showing
                            // instead of stacking on it.
                            navController.popBackStack(startDestinationId, false, false)
                            if (possibleRouteMatch != "home") {
                                // A match on "home" stops after the pop; any other match is then
                                // navigated to on the cleared stack.
                                navController.navigate(possibleRouteMatch, TopLevelNavOptions(startDestinationId, 0))
                            }
                        }
                        else -> navController.navigate(uri)
                    }
                } catch (t: IllegalArgumentException) {
                    // An IllegalArgumentException from either path ends on the "home" route
                    // instead of leaving navigation where it was.
                    navController.navigate("home", TopLevelNavOptions(startDestinationId, 1))
                }
            }
            2 -> {
                val audioId = (p1 as Number).toInt()
                val viewModel = receiver as AdhanReminderReset
                viewModel.viewModelScope.launch {
                    viewModel.onReset(audioId)
                }
            }
            3 -> {
                val floatValue = (p1 as Number).toFloat()
                val viewModel = receiver as AdhanReminderReset
                // Seeks synchronously on the caller's thread, unlike the neighbouring branches
                // that launch coroutines.
                viewModel.player.seek(floatValue)
            }
            4 -> {
                val state = p1 as AdhanAudioUiState
                val viewModel = receiver as AdhanReminderReset
                // Each download state picks one action: a missing download passes the audio id to
                // onDeleted, an active one goes to onCancel with 0, and a failed one is
                // re-enqueued. Every other state goes to onCancel with 1.
                when (state.downloadState) {
                    NoDownload -> {
                        val audioId = state.audio.id
                        viewModel.viewModelScope.launch { viewModel.onDeleted(audioId) }
                    }
                    DownloadState.Active -> {
                        viewModel.viewModelScope.launch { viewModel.onCancel(state, 0) }
                    }
                    DownloadState.Failed -> {
                        // APPEND_OR_REPLACE chains this request after any pending work under the
                        // same unique name, and starts a new chain when that work has failed.
                        viewModel.downloader.enqueueUniqueWork(
                            "DownloadWorkName",
                            ExistingWorkPolicy.APPEND_OR_REPLACE,
                            DownloadRequests.create(),
                        )
                    }
                    else -> {
                        viewModel.viewModelScope.launch { viewModel.onCancel(state, 1) }
                    }
                }
            }
            5 -> {
                val segment = p1 as ReadingSegment
                val viewModel = receiver as TelralorViewModel
                val m = viewModel.stateFlow
                // If another writer changed the value between the read and the swap, compareAndSet
                // fails and the copy is rebuilt from the newer state, so no concurrent field
                // update is lost.
                while (true) {
                    val old = m.value
                    val m2 = (old as TelralorUiState).copy(toPage = segment)
                    if (m.compareAndSet(old, m2)) break
                }
            }
            6 -> {
                val juz = (p1 as Number).toInt()
                val viewModel = receiver as TelralorViewModel
                val m = viewModel.stateFlow
                while (true) {
                    val old = m.value
                    // Clamps to -120..120 before storing, so an input of 150 is saved as 120 and
                    // -200 as -120.
                    val m2 = (old as TelralorUiState).copy(fromJuz = juz.coerceIn(-120, 120))
                    if (m.compareAndSet(old, m2)) break
                }
            }
            7 -> {
                val juz = (p1 as Number).toInt()
                val viewModel = receiver as TelralorViewModel
                val m = viewModel.stateFlow
                while (true) {
                    val old = m.value
                    val m2 = (old as TelralorUiState).copy(toJuz = juz.coerceIn(-120, 120))
                    if (m.compareAndSet(old, m2)) break
                }
            }
            8 -> {
                val pages = (p1 as Number).toInt()
                val viewModel = receiver as TelralorViewModel
                val m = viewModel.stateFlow
                while (true) {
                    val old = m.value
                    // The same -120..120 clamp applies, so zero and negative page counts pass
                    // through unchanged.
                    val m2 = (old as TelralorUiState).copy(pagesPerDay = pages.coerceIn(-120, 120))
                    if (m.compareAndSet(old, m2)) break
                }
            }
            9 -> {
                val minutes = (p1 as Number).toInt()
                val viewModel = receiver as TelralorViewModel
                val m = viewModel.stateFlow
                while (true) {
                    val old = m.value
                    val m2 = (old as TelralorUiState).copy(fajrReminderMinutes = minutes.coerceIn(-120, 120))
                    if (m.compareAndSet(old, m2)) break
                }
            }
            10 -> {
                val minutes = (p1 as Number).toInt()
                val viewModel = receiver as TelralorViewModel
                val m = viewModel.stateFlow
                while (true) {
                    val old = m.value
                    val m2 = (old as TelralorUiState).copy(maghribReminderMinutes = minutes.coerceIn(-120, 120))
                    if (m.compareAndSet(old, m2)) break
                }
            }
            11 -> {
                val enabled = p1 as Boolean
                val viewModel = receiver as ReaderSettingsViewModel
                viewModel.viewModelScope.launch {
                    // The second argument tells apart the toggles that share onToggle: selectors
                    // 11, 12, 16 and 17 pass 3, 1, 0 and 2.
                    viewModel.onToggle(enabled, 3)
                }
            }
            12 -> {
                val enabled = p1 as Boolean
                val viewModel = receiver as ReaderSettingsViewModel
                viewModel.viewModelScope.launch {
                    viewModel.onToggle(enabled, 1)
                }
            }
            13 -> {
                val size = (p1 as Number).toFloat()
                val viewModel = receiver as ReaderSettingsViewModel
                viewModel.viewModelScope.launch {
                    viewModel.onSize(size, 0)
                }
            }
            14 -> {
                val size = (p1 as Number).toFloat()
                val viewModel = receiver as ReaderSettingsViewModel
                viewModel.viewModelScope.launch {
                    viewModel.onSize(size, 1)
                }
            }
            15 -> {
                val value = p1 as BackgroundColor
                val viewModel = receiver as ReaderSettingsViewModel
                viewModel.viewModelScope.launch {
                    viewModel.onColor(value, 1)
                }
            }
            16 -> {
                val enabled = p1 as Boolean
                val viewModel = receiver as ReaderSettingsViewModel
                viewModel.viewModelScope.launch {
                    viewModel.onToggle(enabled, 0)
                }
            }
            17 -> {
                val enabled = p1 as Boolean
                val viewModel = receiver as ReaderSettingsViewModel
                viewModel.viewModelScope.launch {
                    viewModel.onToggle(enabled, 2)
                }
            }
            18 -> {
                // Unlike selector 15, this color may be null, and a null goes to onColor as is.
                val color = p1 as Int?
                val viewModel = receiver as ReaderSettingsViewModel
                viewModel.viewModelScope.launch {
                    viewModel.onColor(color, 3)
                }
            }
            19 -> {
                val cause = p1 as Throwable?
                (receiver as JobNode).invoke(cause)
            }
            20 -> {
                val list = p1 as List<*>
                val viewModel = receiver as FavoriteChaptersViewModel
                viewModel.viewModelScope.launch {
                    viewModel.onList(list, 10)
                }
            }
            21 -> {
                val item = p1 as PagingItem
                val viewModel = receiver as ChangeTracker
                viewModel.viewModelScope.launch {
                    viewModel.onItem(item, 13)
                }
            }
            22 -> {
                // The handler takes no action on this event.
                p1 as ReaderEvent
                // The casts still run, so a wrong argument or receiver type throws here even
                // though nothing else happens.
                receiver as ReaderEventHandler
            }
            23 -> {
                val id = (p1 as Number).toInt()
                val viewModel = receiver as TranslatorsViewModel
                // The job is created first so the pair stored below can hold it; selector 24 later
                // looks it up by id to cancel it.
                val launch = viewModel.viewModelScope.launch {
                    viewModel.onTranslator(id, 1)
                }
                val m = viewModel.translators
                while (true) {
                    val old = m.value
                    // Appends (id, job) to the shared translators value through the same
                    // compareAndSet retry, so concurrent launches all stay recorded.
                    val m2 = old + Pair(id, launch)
                    if (m.compareAndSet(old, m2)) break
                }
                // Registered after the pair is stored, and invokeOnCompletion runs the handler at
                // once if the job has already finished, so onDone never runs before the entry
                // exists. It also runs when selector 24 cancels the job.
                launch.invokeOnCompletion {
                    viewModel.onDone(id)
                }
            }
            24 -> {
                val id = (p1 as Number).toInt()
                val value = (receiver as TranslatorsViewModel).translators.value
                // Only the first pair with a matching id is cancelled; with no match or an empty
                // collection, nothing happens.
                val found = value.firstOrNull {
                    @Suppress("UNCHECKED_CAST")
                    val pair = it as Pair<Int, *>
                    pair.first == id
                }
                @Suppress("UNCHECKED_CAST")
                val pair = found as Pair<Int, Job>?
                pair?.second?.cancel(null)
            }
            25 -> {
                val id = (p1 as Number).toInt()
                val viewModel = receiver as TranslatorsViewModel
                viewModel.viewModelScope.launch {
                    viewModel.onTranslator(id, 0)
                }
            }
            26 -> {
                val id = (p1 as Number).toInt()
                val viewModel = receiver as TranslatorsViewModel
                viewModel.viewModelScope.launch {
                    viewModel.onTranslator(id, 2)
                }
            }
            27 -> {
                val event = p1 as KeyEvent
                // The only branch that returns a value: the key handler's result instead of Unit.
                return (receiver as TextFieldKeyInput).process(event)
            }
            28 -> {
                val query = p1 as String
                val viewModel = receiver as FavoriteSearchViewModel
                // Queries under two characters clear the results without searching: "a" empties
                // the list, while "ab" starts onSearch.
                if (query.length < 2) {
                    val m = viewModel.resultsState
                    while (true) {
                        val old = m.value
                        val m2 = old.copy(results = emptyList())
                        if (m.compareAndSet(old, m2)) break
                    }
                } else {
                    // The search coroutine runs with viewModel.scope added to its coroutine
                    // context.
                    viewModel.viewModelScope.launch(viewModel.scope) {
                        viewModel.onSearch(query, false)
                    }
                }
            }
            else -> {
                // Any selector outside 0 to 28, negative ones included, lands here and needs a
                // Number argument and a FavoriteViewModel receiver.
                val index = (p1 as Number).toInt()
                val viewModel = receiver as FavoriteViewModel
                viewModel.viewModelScope.launch {
                    viewModel.onIndex(index, 1)
                }
            }
        }
        return Unit
    }
}
