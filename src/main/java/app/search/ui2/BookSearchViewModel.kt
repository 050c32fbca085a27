/*
 * Builds search state for one book from navigation arguments, then fills in the book name and
 * chapter list from two coroutines started at creation. Each update copies the latest state, so
 * both results are kept whichever finishes first.
 */
package app.search.ui2

import android.support.v4.media.session.r_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.codec.Codec
import app.data.Builder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BookSearchViewModel(
    savedStateHandle: SavedStateHandle,
    private val savedStateHandleHolder: r_2,
    private val codec: Codec,
    private val repository: Builder
) : ViewModel() {

    /**
     * chapterId may be absent; a non-numeric value throws at construction.
     */
    private val chapterId = savedStateHandle.get<String>("chapterId")?.toInt()

    /**
     * A missing bookId throws from requireNotNull; a non-numeric one throws from toInt.
     */
    private val bookId = requireNotNull(savedStateHandle.get<String>("bookId")).toInt()


    private val mutableUiState = MutableStateFlow(BookSearchUiState(bookId = bookId, chapterId = chapterId, bookName = null, chapters = emptyList()))
    val uiState: StateFlow<BookSearchUiState> = mutableUiState

    init {
        viewModelScope.launch {
            val bookName = repository.getBookName(bookId)
            mutableUiState.update { it.copy(bookName = bookName) }
        }
        // Loads the chapters on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            val chapters = repository.getChapters(bookId)
            mutableUiState.update { it.copy(chapters = chapters) }
        }
    }
}
