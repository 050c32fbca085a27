/*
 * Builds the chapters screen state for one book from navigation arguments and keeps it in a single
 * state flow. Construction starts three independent jobs in viewModelScope: the chapter list, the
 * book title followed by the path, and a subscription to the last-read records in repository.d.
 * Each job writes only its own fields through update, which applies the change to the latest
 * state, so concurrent writes do not undo each other.
 */
package app.screens

import android.support.v4.media.session.r_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.BookChapter
import app.result.Success
import dagger.hilt.android.lifecycle.HiltViewModel
import data.Codec
import app.data.DownloadScope
import ir.obronix.android.core.datastore.model.BookContentAddressDataModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import registry.Analytics

@HiltViewModel
class BookChaptersViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    logger: Analytics,
    private val repository: r_2,
    private val chapterSource: Codec,
    downloadScope: DownloadScope,

    ) : ViewModel() {

    /**
     * bookId must be present and numeric, or requireNotNull or parseInt throws while the view
     * model is created. A missing chapterId stays null.
     */
    private val mutableUiState: MutableStateFlow<BookChaptersUiState> = MutableStateFlow(
        BookChaptersUiState(
            chapterId = savedStateHandle.get<String>("chapterId")?.let {
                Integer.parseInt(it)
            },
            bookId = Integer.parseInt(
                requireNotNull(savedStateHandle.get<String>("bookId"))
            )
        )
    )
    val uiState: StateFlow<BookChaptersUiState> = mutableUiState

    init{
        viewModelScope.launch {
            // The isBookTwo branch calls getBookTwoChapters, which takes no ids, so chapterId is
            // not used there.
            val chapters = if (!uiState.value.isBookTwo) {
                chapterSource.getChapters(uiState.value.bookId, uiState.value.chapterId)
            } else {
                chapterSource.getBookTwoChapters()
            }
            mutableUiState.update {
                it.copy(
                    chapters = Success(chapters)
                )
            }
        }


        viewModelScope.launch {
            // The title loads first because loadChapterList starts the path with the name that is
            // current at that moment.
            loadBookTitle()
            val currentState = uiState.value
            if (!currentState.isBookTwo && currentState.chapterId != null){
                loadChapterList(currentState.chapterId)
            }
        }

        repository.d.onEach { showLastRead(it) }.launchIn(this.viewModelScope)
    }

    private suspend fun showLastRead(records: Map<Int, BookContentAddressDataModel>) {
        // When there is no record for this book or no stored content, the card shown earlier is
        // left unchanged.
        val record = records[uiState.value.bookId] ?: return
        val chapter = chapterSource.getChapter(record.chapterId)
        val content = repository.bookDao.getContent(record.contentId) ?: return
        mutableUiState.update { it.copy(lastReadContentId = LastReadUiModel(chapter, content)) }
    }

    suspend fun loadBookTitle(){
        val bookTitle = mutableUiState.value.bookId.let {
            repository.A(it)
        }

        mutableUiState.update {
            it.copy(
                name = bookTitle
            )
        }
    }

    suspend fun loadChapterList(
        chapterId: Int
    ){
        // the navigation path starts with the book name
        val chapters = mutableListOf(
            mutableUiState.value.name
        )
        val path = loadChapterPath(chapterId)
        chapters.addAll(path)
        mutableUiState.update {
            it.copy(
                navigationChapters = Success(chapters)
            )
        }
    }

    private suspend fun loadChapterPath(
        chapterId: Int
    ): MutableList<String> {
        var chapter = chapterSource.getChapter(chapterId) as BookChapter
        val path = mutableListOf(chapter.name)
        // Walking up from the chapter and inserting each parent at index 0 builds a root-first
        // path. For chapter 9 under 4 under root 1, the list of names grows from [9] to [4, 9] to
        // [1, 4, 9].
        while (chapter.parentChapterId != null){
            // Put the parent chapter name at the beginning of the path list
            // repeat until the chapter doesn't have a parent
            chapter = chapterSource.getChapter(chapter.parentChapterId) as BookChapter
            path.add(
                0, chapter.name
            )
        }
        return path
    }
}
