/*
 * Backs the translator picker for one book by reading bookId from the saved state, keeping a
 * ChooseTranslatorUiState in a StateFlow and sending failures as one-off ErrorMessage effects. On
 * creation it fills in the saved choice and starts observing the repository's translators. It then
 * syncs the list and observes it again. Rows flow from the repository into _translators and from
 * there into the state's list. A download syncs the translator's texts, runs a TranslationLoader
 * in a scope it waits on, reloads the list and selects the translator, keeping the id in
 * downloadingQueue meanwhile.
 */
package app.settings.translators

import android.support.v4.media.session.r_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adhan.BookTranslationRepository
import app.adhan.BookTranslatorRepository
import app.adhan.QuranRepository
import app.adhan.TranslationLoader
import app.adhan.SettingsRepository
import app.adhan.settingsFlow
import ir.obronix.android.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import registry.Analytics

class TranslatorsViewModel(
    savedStateHandle: SavedStateHandle,
    logger: Analytics,
    private val translatorsApi: r_2,
    private val settingsRepository: SettingsRepository,
    private val bookTranslatorRepository: BookTranslatorRepository,
    private val bookTranslationRepository: BookTranslationRepository,
    private val quranRepository: QuranRepository,
) : ViewModel() {

    /**
     * The !! throws a NullPointerException when the saved state holds no bookId, so the view model
     * cannot be built without it.
     */
    private val bookId: Int = savedStateHandle.get<Int>("bookId")!!
    private val quranType: String? = savedStateHandle["typeQuranType"]

    private val _uiState: MutableStateFlow<ChooseTranslatorUiState> =
        MutableStateFlow(ChooseTranslatorUiState())
    val publicUiState: StateFlow<ChooseTranslatorUiState> = _uiState

    /**
     * Built with no replay and no buffer, so emit suspends until current collectors take the
     * message. A message emitted while nobody collects is dropped, not shown later.
     */
    private val _effectFlow: MutableSharedFlow<ErrorMessage> = MutableSharedFlow()
    val effectFlow: SharedFlow<ErrorMessage> = _effectFlow

    /**
     * Holds the mapped rows; the collector in init copies each new value into the state's list.
     */
    private val _translators: MutableStateFlow<List<ChooseTranslatorUiItem>> =
        MutableStateFlow(emptyList())
    /**
     * Handle to the running observation, cancelled before a new one starts so at most one
     * collector writes to _translators.
     */
    private var loadJob: Job? = null

    init {
        viewModelScope.launch {
            val bookName = translatorsApi.A(bookId)
            _uiState.update { it.copy(bookName = bookName) }
        }

        viewModelScope.launch {
            // Reads the settings once, so later changes to the stored choice are not picked up
            // here. With pairs [(3, 7), (5, 2)] and bookId 5, the first pair whose first is 5
            // gives 2. With no match, currentTranslatorId keeps its default.
            val settings = settingsRepository.settingsFlow.first()
            val selectedId = settings.selectedTranslatorIds.firstOrNull { it.first == bookId }?.second
            if (selectedId != null) {
                _uiState.update { it.copy(currentTranslatorId = selectedId) }
            }
        }

        viewModelScope.launch {
            // Over a StateFlow, intermediate lists may be skipped, but the latest one reaches the
            // UI state.
            _translators.collectLatest { list ->
                _uiState.update { it.copy(list = list) }
            }
        }

        // Shows what the repository already holds before the sync below finishes.
        loadTranslators()

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                bookTranslatorRepository.syncContentsForBook(bookId)
                // Restarts the observation once the sync completes; loadTranslators cancels the
                // earlier collector first.
                loadTranslators()
            } catch (e: Throwable) {
                // Any failure of the sync becomes this single error effect, and isLoading is still
                // reset on the next line.
                _effectFlow.emit(ErrorMessage(R.string.update_translators_error_message))
            }
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    fun loadTranslators() {
        loadJob?.cancel()
        // Each emission of (translator, status) pairs is mapped to rows that replace the whole
        // list. Collection runs in viewModelScope until cancelled or the view model is cleared.
        loadJob = bookTranslatorRepository.observeBookContents(bookId)
            .onEach { contents ->
                _translators.value = contents.map { (translator, status) ->
                    ChooseTranslatorUiItem(
                        translatorId = translator.id,
                        languageStringId = translator.languageString,
                        persianTranslatorStringId = translator.persianTranslator,
                        englishTranslatorStringId = translator.englishTranslator,
                        versionCode = translator.versionCode,
                        status = status
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    fun selectTranslator(translatorId: Int) {
        // Update the UI state, and store the choice for the book's readers
        _uiState.update { it.copy(currentTranslatorId = translatorId) }
        // The store write runs in its own coroutine, so the UI shows the choice before it is
        // saved.
        viewModelScope.launch { settingsRepository.selectTranslator(bookId, translatorId) }
    }

    /**
     * Fetches the translator's texts of this book into the device's translations, indexes them for
     * the book search, and then chooses the translator; a failed download emits one error effect.
     */
    fun downloadTranslator(translatorId: Int) {
        viewModelScope.launch {
            // The id stays in downloadingQueue for the whole attempt, success or failure, and is
            // removed on the last line.
            _uiState.update { it.copy(downloadingQueue = it.downloadingQueue + translatorId) }
            try {
                bookTranslationRepository.syncBookTranslations(bookId, translatorId)
                // coroutineScope suspends until every coroutine the loader launches in the passed
                // scope has finished, so the reload and selection wait for it. A failure in one of
                // them is rethrown here and caught below.
                coroutineScope { TranslationLoader(quranRepository, translatorId, 0)(this) }
                loadTranslators()
                // selectTranslator launches its own save, so the download coroutine moves on
                // before the choice is stored.
                selectTranslator(translatorId)
            } catch (e: Throwable) {
                _effectFlow.emit(ErrorMessage(R.string.update_translators_error_message))
            }
            _uiState.update { it.copy(downloadingQueue = it.downloadingQueue - translatorId) }
        }
    }

    fun deleteTranslator(translatorId: Int) {
    }

    fun cancelDownload(translatorId: Int) {
    }
}
