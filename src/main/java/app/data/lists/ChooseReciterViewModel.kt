/*
 * Combines two sources into one state: the chosen id, from the reciter setting or the chapter's
 * reciter, and the reciter list, which the flow fetches once each time collection starts.
 * DataFilterLambda kind 2 merges them. stateIn keeps the latest state while subscribed and for
 * five seconds after, starting with no choice and an empty list.
 */
package app.data.lists

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adhan.DataFilterLambda
import app.adhan.ReciterRepositoryImpl
import app.adhan.SettingsRepositoryImpl
import app.content.DetailHolder
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The reciter picker (setting/qiraat/reciters): the Quran's reciters (book 2) with the chosen one
 * (ReciteSettings' selectedReciterId); a click stores the reciter as the chosen one. Opened for a
 * chapter (the route's chapterId, -1 for none), the chapter's reciters with its chosen one, and a
 * click stores the chapter's choice (the user database's book_chapter_reciter, as the reader reads it).
 */
class ChooseReciterViewModel(
    settings: SettingsRepositoryImpl,
    private val reciters: ReciterRepositoryImpl,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing chapterId and -1 both give null, which selects the book-wide mode for both the
     * state and clicks.
     */
    private val chapterId = savedStateHandle.get<Int>("chapterId")?.takeIf { it != -1 }

    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<ChooseReciterUiState> = combine(
        if (chapterId == null) settings.reciterSetting.map { it?.selectedReciterId } else reciters.getReciter(chapterId).map { it?.id },
        flow { emit(if (chapterId == null) reciters.getBookReciters(2) else reciters.getBookChapterReciters(chapterId)) },
        DataFilterLambda(2) as suspend (Int?, List<DetailHolder>) -> ChooseReciterUiState,
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ChooseReciterUiState(null, emptyList()))

    fun onReciterClick(holder: DetailHolder) {
        // The store runs in viewModelScope, so clearing the view model cancels it. The new choice
        // reaches uiState only through the first combined flow, never directly from here.
        viewModelScope.launch { if (chapterId == null) reciters.selectReciter(holder.id) else reciters.selectChapterReciter(chapterId, holder.id) }
    }
}
