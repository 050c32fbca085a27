package app.search.ui2

import android.support.v4.media.session.SearchSession
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.adhan.BookTranslationRepository
import app.adhan.BookTranslatorRepository
import app.data.DataStoreHolder
import app.config.Builder
import ir.obronix.android.core.database.ObronixUserDatabase
import app.data.repository.Codec
import app.data.repository.PlaybackRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import registry.Analytics
import app.book.model.RecentSearchEntity
import app.result.Chapter
import app.result.LoadingState
import app.result.Success
import app.settings.text.toTextSettings

/**
 * Holds the search screen state for one book, reading its ids from saved navigation arguments.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class BookSearchViewModel2(
    savedStateHandle: SavedStateHandle,
    private val logger: Analytics,
    private val session: SearchSession,
    private val preferences: Codec,
    private val settings: PlaybackRepository,
    private val bookTranslationRepository: BookTranslationRepository,
    private val database: ObronixUserDatabase,
    config: Builder,
    settingsRepository: DataStoreHolder,
    bookTranslatorRepository: BookTranslatorRepository
) : ViewModel() {
    /**
     * The chapter id is optional and stays null when the argument is absent.
     */
    private val chapterId = savedStateHandle.get<String>("chapterId")?.toInt()
    /**
     * The book id argument is required: a missing value throws here, and a non-numeric string
     * throws on toInt when the view model is created.
     */
    private val bookId = savedStateHandle.get<String>("bookId")!!.toInt()

    private val searchFilter = MutableStateFlow(ContentItem.Chapter)
    private val query = MutableStateFlow("")
    private val filterState = MutableStateFlow(emptyList<Int>())
    /** Loading until the book's search index is prepared. */
    private val normalizationState = MutableStateFlow<Chapter>(LoadingState())

    // Translators selected for this book, refreshed whenever the settings change
    private val selectedTranslators = settingsRepository.settings.map { currentSettings ->
        bookTranslatorRepository.getSelectedTranslators(bookId, currentSettings)
    }

    /**
     * The book is loaded once; later emissions come only from settings or translator changes,
     * which reuse that loaded book.
     */
    private val bookFlow = combine(
        flow { emit(bookTranslationRepository.getBook(bookId)) },
        settingsRepository.settings,
        selectedTranslators
    ) { book, currentSettings, translators ->
        Triple(book, currentSettings, translators)
    }

    private val recentSearches = database.recentSearchDao
        .observeRecentSearches(bookId)
        .map { searches -> searches.map { it.query } }

    /**
     * Starts as null until every source has emitted, and keeps upstream collection alive 5 seconds
     * after the last subscriber leaves, so a quick configuration change does not restart it.
     */
    val uiState: StateFlow<SearchUiState?> = combine(
        bookFlow,
        filterState,
        recentSearches,
        searchFilter,
        query
    ) { book, filters, recent, filter, text ->
        SearchUiState(book, filters, recent, filter, text)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    // Restarts the paged search whenever translators, filters, query or search target change
    val searchResults: Flow<PagingData<ChapterUiModel>> = combine(
        selectedTranslators,
        filterState.map { it.toSet() },
        query,
        searchFilter
    ) { translators, filters, text, filter ->
        SearchQuery(translators, filters, text, filter)
    }
        .flatMapLatest { request ->
            Pager(PagingConfig(pageSize = 20)) {
                // Each new request builds a fresh pager; flatMapLatest cancels paging for the
                // previous request.
                bookTranslationRepository.searchPagingSource(bookId, request)
            }.flow
        }
        .cachedIn(viewModelScope)

    /**
     * Preparation for this book runs once per view model and is cancelled with its scope.
     */
    init {
        viewModelScope.launch {
            config.prepare(bookId)
            normalizationState.value = Success(bookId)
        }
    }

    /** The book's type as the search screen's state gives it (2: the Quran, whose filters name surahs and verses). */
    @JvmField
    val bookType: Int = bookId

    /**
     * The search screen's state: the book's name, text settings and the name of its first selected
     * translator, the index's state, the recent searches, the search target and the searched text.
     */
    @Suppress("UNCHECKED_CAST")
    val screenState: StateFlow<NewBookSearchUiState?> = combine(
        bookFlow.map { (book, currentSettings, translators) ->
            Triple(book.name, currentSettings.textSettings.toTextSettings(), Pair(translators, translators.firstOrNull()?.let { bookTranslatorRepository.translatorName(it) } ?: ""))
        },
        normalizationState,
        recentSearches,
        searchFilter,
        query,
        ChapterListSuspend(this, null) as suspend (Triple<String, Any, Pair<*, String>>, Chapter, List<String>, ContentItem, String) -> NewBookSearchUiState
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /** Searches [text] and keeps it among the book's recent searches. */
    fun search(text: String) {
        query.value = text
        viewModelScope.launch { database.recentSearchDao.insert(RecentSearchEntity(bookId, text, System.currentTimeMillis())) }
    }

    /** Searches the chapters' names, the contents or the translations. */
    fun selectFilter(filter: ContentItem) {
        searchFilter.value = filter
    }

    /** Removes the book's recent searches. */
    fun clearRecentSearches() {
        viewModelScope.launch { database.recentSearchDao.clear(bookId) }
    }
}
