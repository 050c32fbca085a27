/*
 * Routes a single callback to one of many view-model actions, chosen by the integer selector fixed
 * at construction. Each call to invoke casts the receiver and the argument to the types that
 * selector expects, so a mismatched pair throws ClassCastException. Most branches launch a
 * coroutine block in the receiver's scope; a few set state or call a method directly. Selector 11
 * and the default branch share one pattern: they branch on a download state to delete, start or
 * enqueue work.
 */
package app.books

import androidx.lifecycle.viewModelScope
import app.adhan.AdhanLoadAction
import app.adhan.ItemSyncCoroutine
import app.adhan.TaskCoroutine
import app.book2.BookReaderViewModel
import calendar.CalendarDate
import app.calendar.ui.CalendarViewModel
import app.callbacks.CallbackHolder
import app.content.BookContentAndBookChapter
import app.content.ContentItem
import app.content.ContentStates
import app.content.DistrictQuery
import app.content.DownloadedState
import app.content.LocationItem
import app.content.NamedItem
import app.content.QuranSurah
import app.location.LocationUpdateAction
import app.location.SelectLocationViewModel
import app.lookup.LocationSearchCoroutine
import app.playback.PlaybackSeekPosition
import app.playback.nodes.getState
import app.playback.seek.ScopedTask
import app.playback.seek.SeekContainer
import app.playback.seek.SeekRequest
import app.playback.state.READY
import app.playback.state.SeekHandler
import app.quran.range.LoadShortcutStateCoroutine
import app.quran.range.SelectRangeCoroutine
import app.quran.range.SurahViewModel
import app.quran.range.Tabs
import app.search.ui2.BookSearchViewModel2
import app.search.ui2.ViewModelScopeLaunch
import app.storage.IdFileFilter
import app.work.now
import locationsearch.LocationSearchViewModel
import downloadmanager.DownloadActionCoroutine
import downloadmanager.DownloadHolder
import downloadmanager.ItemModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.adhan.AdhanAlarmViewModel
import ui.adhan.AdhanAudioUiState
import adhan.ui.AdhanReminderReset
import ui.adhan.PlayAdhanAudioAction
import java.io.File

class CallbackDispatcher(
    private val selector: Int,
    private val receiver: Any,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (selector) {
            // Launches PlaybackSeekJob with type 0, which deletes the favourite chapter with this
            // id from book 2.
            0 -> {
                val seekTarget = arg as Int
                val vm = receiver as FavoriteViewModel
                vm.viewModelScope.launch(block = PlaybackSeekJob(vm, seekTarget, 0))
            }
            1 -> {
                val chapter = arg as BookContentAndBookChapter
                val vm = receiver as FavoriteViewModel
                vm.chapterState?.cancel()
                // Cancelling the earlier chapterState job first means only the newest copy request
                // can set the selected chapter; TranslatorLoader type 0 yields a CopyToClipBoard
                // result.
                vm.chapterState = vm.viewModelScope.launch(block = TranslatorLoader(vm, chapter, 0))
            }

            2 -> {
                val chapter = arg as BookContentAndBookChapter
                val vm = receiver as FavoriteViewModel
                vm.contentState?.cancel()
                // Uses contentState, separate from the copy job, so a share request cancels only
                // an earlier share; type 1 yields a Share result.
                vm.contentState = vm.viewModelScope.launch(block = TranslatorLoader(vm, chapter, 1))
            }

            3 -> {
                val id = (arg as PlaybackSeekPosition).value
                val container = receiver as SeekContainer
                // A seek runs only when the container has a SeekHandler for READY; otherwise the
                // position is dropped without any effect.
                val handler = getState(container, READY) as SeekHandler?
                if (handler != null) {
                    val request = SeekRequest(container, id)
                    container.scope.launch(block = ScopedTask(container, handler, request, 0))
                }
            }
            4 -> {
                val listener = arg as (Any?) -> Unit
                (receiver as CallbackHolder).listeners.add(listener)
            }
            5 -> {
                val query = arg as String
                val vm = receiver as BookSearchViewModel2
                vm.viewModelScope.launch(block = ViewModelScopeLaunch(vm, query, 1))
            }
            6 -> {
                (receiver as BookSearchViewModel2).query.value = arg as String
            }
            // Records the query under the key "content" so searches that found nothing can be
            // counted.
            7 -> {
                val query = arg as String
                (receiver as BookSearchViewModel2).logger.log(
                    "unsuccessful_search",
                    mapOf("content" to query),
                )
            }
            8 -> {
                val option = arg as Tabs
                val vm = receiver as SurahViewModel
                // The two coroutines are launched independently, so the range selection does not
                // wait for the shortcut state to load.
                vm.viewModelScope.launch(block = LoadShortcutStateCoroutine(vm, 1))
                vm.viewModelScope.launch(block = SelectRangeCoroutine(vm, option))
            }
            9 -> {
                val surahId = arg as Int
                val vm = receiver as SurahViewModel
                vm.viewModelScope.launch(block = TaskCoroutine(vm, surahId, 7))
            }
            10 -> {
                val item = arg as NamedItem
                val vm = receiver as SurahViewModel
                vm.viewModelScope.launch(block = ItemSyncCoroutine(item, vm))
                // The selected surah's range runs from 1 to its verse count, or 10 when unknown
                vm.tabState.update {
                    (it as Tabs.Surah).copy(
                        surah = item,
                        range = 1..((item as QuranSurah).verseCount ?: 10),
                    )
                }
            }
            11 -> {
                val item = arg as ItemModel
                val holder = receiver as DownloadHolder
                val state = item.state
                // Deletes local files for downloaded items, starts an action for the third state,
                // enqueues download work for the second, and otherwise launches action type 1.
                if (state == DownloadedState) {
                    // Delete the stored files that belong to this item
                    val dirName = holder.downloadDirectoryName()
                    // A null directory name means there is nothing to delete, so the branch does
                    // nothing.
                    if (dirName != null) {
                        val fileStore = holder.fileStore
                        val contentId = item.content.rowId.toInt()
                        // listFiles returns null when the directory is missing or cannot be read,
                        // and the loop below treats that as an empty list.
                        val files = File(fileStore.rootDir, dirName).listFiles(IdFileFilter(contentId))
                        for (file in files?.toList() ?: emptyList()) {
                            file.delete()
                        }
                    }
                } else if (state == ContentStates.third) {
                    holder.viewModelScope.launch(block = DownloadActionCoroutine(holder, item, 0))
                } else if (state == ContentStates.second) {
                    // Passes the enum's position as an Int rather than the enum itself, together
                    // with the current time from now().
                    holder.fileManager.enqueue("DownloadWorkName", androidx.work.ExistingWorkPolicy.APPEND_OR_REPLACE.ordinal, now())
                } else {
                    holder.viewModelScope.launch(block = DownloadActionCoroutine(holder, item, 1))
                }
            }
            12 -> {
                (receiver as DownloadHolder).progress.set(arg as Float)
            }
            // The argument is forwarded uncast, so ScopedTask type 13 receives whatever value the
            // caller passed.
            13 -> {
                val state = arg
                val vm = receiver as BookReaderViewModel
                vm.viewModelScope.launch(block = ScopedTask(vm, state, 13))
            }
            14 -> {
                val item = arg as ContentItem
                val vm = receiver as BookReaderViewModel
                vm.viewModelScope.launch(block = ViewModelScopeLaunch(vm, item, 22))
            }
            15 -> {
                val location = arg as LocationItem
                val vm = receiver as SelectLocationViewModel
                vm.viewModelScope.launch(block = ViewModelScopeLaunch(vm, location, 24))
            }
            16 -> {
                val query = arg as String
                val vm = receiver as SelectLocationViewModel
                vm.viewModelScope.launch(block = LocationUpdateAction(vm, query, 0))
            }
            17 -> {
                val district = arg as DistrictQuery
                val vm = receiver as LocationSearchViewModel
                vm.viewModelScope.launch(block = LocationSearchCoroutine(vm, district, 1))
            }
            18 -> {
                val query = arg as String
                val vm = receiver as LocationSearchViewModel
                // Only a truly empty query clears the results without searching; a query of spaces
                // is not empty and still launches a search.
                if (query.isEmpty()) {
                    vm.uiState.update { it.copy(results = emptyList()) }
                } else {
                    vm.viewModelScope.launch(block = LocationSearchCoroutine(vm, query, 2))
                }
            }
            19 -> {
                (receiver as CalendarViewModel).selectDate(arg as CalendarDate)
            }
            20 -> {
                val monthIndex = arg as Int
                val vm = receiver as AdhanAlarmViewModel
                vm.viewModelScope.launch(block = AdhanLoadAction(vm, monthIndex, 9))
            }
            21 -> {
                (receiver as AdhanAlarmViewModel).player
                    .setVolume(arg as Float)
            }
            else -> {
                val state = arg as AdhanAudioUiState
                val vm = receiver as AdhanAlarmViewModel
                when (state.downloadState) {
                    DownloadedState -> {
                        val audioId = state.audio.id
                        // For downloaded audio, only the audio id is passed to AdhanReminderReset
                        // with type 1, not the whole state.
                        vm.viewModelScope.launch(block = AdhanReminderReset(vm, audioId, 1))
                    }
                    ContentStates.third -> vm.viewModelScope.launch(block = PlayAdhanAudioAction(vm, state, 0))
                    ContentStates.second -> vm.fileManager.enqueue("DownloadWorkName", androidx.work.ExistingWorkPolicy.APPEND_OR_REPLACE.ordinal, now())
                    else -> vm.viewModelScope.launch(block = PlayAdhanAudioAction(vm, state, 1))
                }
            }
        }
    }
}
