package app.quran

import android.support.v4.media.session.r_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Loading
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import registry.Analytics
import data.Codec
import data.JuzRepository as DownloadScope
import data.BookContentRepository as PlaybackRepository
import ir.obronix.android.core.datastore.model.BookContentAddressDataModel

/**
 * Starts with chapters, audioItems and bookmarkedVerses all Loading and no verse actions.
 */
class AdhanSettingsViewModel(
    config: r_2,
    logger: Analytics,
    val preferences: Codec,
    val repository: DownloadScope,
    val alarmRepository: PlaybackRepository,
) : ViewModel() {

    /**
     * _uiState is a private MutableStateFlow meant to be mutated within the ViewModel.
     * It holds the current state of the UI, encapsulated in a QuranUiState object.
     */
    private val _uiState: MutableStateFlow<QuranUiState> = MutableStateFlow(
        QuranUiState(
            verseActions = null,
            chapters = Loading,
            audioItems = Loading,
            bookmarkedVerses = Loading,
        ),
    )

    /**
     * uiStateFlow exposes _uiState to the outside world as a read-only StateFlow.
     */
    val uiStateFlow: StateFlow<QuranUiState> = _uiState

    /**
     * The surahs and the juz load side by side; the last-read places (config.d) are collected for
     * as long as viewModelScope lives, each showing the Quran's (book 2) last-read verse.
     */
    init {
        viewModelScope.launch {
            _uiState.update { it.copy(chapters = Success(preferences.getBookTwoChapters())) }
        }

        viewModelScope.launch {
            loadAdhans()
        }

        (config.d as Flow<Map<Int, BookContentAddressDataModel>>).onEach { records ->
            // Nothing is updated while the Quran has no last-read record.
            val record = records[2] ?: return@onEach
            val content = config.bookDao.getContent(record.contentId) ?: return@onEach
            _uiState.update { it.copy(lastRead = LastReadUiModel(preferences.getChapter(record.chapterId), content)) }
        }.launchIn(viewModelScope)
    }

    /**
     * Marks audioItems as Loading before the fetch, so observers see the reload rather than stale
     * items while fetchAudioItems suspends.
     */
    suspend fun loadAdhans() {
        _uiState.update { it.copy(audioItems = Loading) }
        val result = repository.fetchAudioItems()
        // If fetchAudioItems throws, this line never runs and audioItems stays Loading.
        _uiState.update { it.copy(audioItems = Success(result)) }
    }
}
