package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adhan.AuthInterceptor
import app.adhan.SettingsRepositoryImpl
import app.book.ParsedLog
import app.books.BookRepository
import app.content.ArabicFont
import app.content.QuranContentDetail
import app.data.DownloadScope
import app.data.PlaybackRepository
import registry.Analytics
import app.util.StringUtils
import com.google.android.gms.internal.measurement.j3_2
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * App-level ViewModel holding the loading flag, the debug visibility and the UI state,
 * and applying the remote font experiments.
 */
@OptIn(FlowPreview::class)
class AppViewModel(
    private val logger: Analytics,
    private val settingsStore: BookRepository,
    private val fontRepository: SettingsRepositoryImpl,
    private val appSettings: PlaybackRepository,
    private val analyticsTracker: j3_2,
    private val configProvider: DownloadScope,
    private val resourceManager: ParsedLog,
    private val fontConfig: AuthInterceptor,
) : ViewModel() {

    /**
     * Starts true and is cleared only after settingsStore.prepare() returns, so the first frame
     * always sees loading.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading

    /**
     * True only when the stored debug flag is on and the signed-in user is a developer; no user
     * counts as not a developer.
     */
    val showDebug: StateFlow<Boolean> =
        combine(
            fontRepository.dataStore.data.map { it.showDebugInfo }.distinctUntilChanged(),
            fontConfig.session.userFlow.map { it?.isDeveloper == true }
        ) { debugEnabled, isDeveloper -> debugEnabled && isDeveloper }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = false
            )

    private val _uiState = MutableStateFlow(AppUiState())
    val uiState: StateFlow<AppUiState> = _uiState

    init {
        combine(
            fontRepository.languageFlow,
            fontRepository.themeFlow(),
            resourceManager.state
        ) { language, theme, state ->
            _uiState.update { it.copy(language = language, theme = theme, downloadState = state) }
        }.launchIn(viewModelScope)

        // Settings changes are debounced before they are synced
        val settingsFlow = fontRepository.appSettingsFlow
        // Each group is deduplicated and debounced on its own, so a burst of font edits syncs once
        // 500 ms after the last one, while notification edits wait 3 s. Nothing syncs until all
        // four sources have emitted at least once.
        combine(
            settingsFlow.map { it.fontSettings }.distinctUntilChanged().debounce(500L),
            settingsFlow.map { it.notificationSettings }.distinctUntilChanged().debounce(3000L),
            settingsFlow.map { it.displaySettings }.distinctUntilChanged().debounce(500L),
            fontRepository.readingSettingsFlow.map { it.translation }.distinctUntilChanged().debounce(500L)
        ) { fonts, notifications, display, translation ->
            appSettings.sync(fonts, notifications, display, translation)
        }.launchIn(viewModelScope)

        fontRepository.notificationSettingsFlow
            .onEach { configProvider.update(it) }
            .launchIn(viewModelScope)

        // Each startup task runs in its own coroutine so a slow one does not hold back the others.
        viewModelScope.launch { applyBiggerFontExperiment() }
        viewModelScope.launch { applyQuranFontExperiment() }
        viewModelScope.launch { settingsStore.load() }
        viewModelScope.launch { configProvider.refresh() }

        resourceManager.state
            .onEach { state -> _uiState.update { it.copy(downloadState = state) } }
            .launchIn(viewModelScope)

        logger.addListener { _uiState.update { it.copy(isSignedIn = true) } }
        logger.addListener { _uiState.update { it.copy(isSignedIn = false) } }

        fontRepository.adhanSettingsFlow
            .map { it.isEnabled }
            .onEach { enabled -> configProvider.scheduleAdhan(enabled) }
            .launchIn(viewModelScope)

        // Loading ends only after prepare() completes; load() above runs in parallel and is not
        // awaited here.
        viewModelScope.launch {
            settingsStore.prepare()
            _isLoading.value = false
        }
    }

    override fun onCleared() {
        resourceManager.release()
    }

    /**
     * Suspends until appSettingsFlow emits, then returns that one snapshot's font settings.
     */
    suspend fun loadFontSettings() = fontRepository.appSettingsFlow.first().fontSettings

    /** Where hizb [hezb] begins: its juz and the index of its first verse in that juz. */
    suspend fun getHezbRange(hezb: Int): QuranContentDetail = configProvider.awaitUnreadState(hezb) as QuranContentDetail

    /** Where page [page] begins: its juz and the index of its first verse in that juz. */
    suspend fun getSurahRange(page: Int): QuranContentDetail = configProvider.saveSuccessInner(page) as QuranContentDetail

    /** The chapter id of surah [surah] (1 to 114). */
    suspend fun getSurahToPage(surah: Int): Int = configProvider.getSurahChapterId(surah)

    private suspend fun applyBiggerFontExperiment() {
        // Any failure, such as reading the flag or the store, is dropped and the stored size is
        // left as it is.
        runCatching {
            val change = StringUtils.getFeatureFlagValue("font_size_experiment") as? String
            val currentSize = fontRepository.textSettingsFlow.first().persianTextSize
            // Applies only to users still on the 27 size and in the bigger_font arm; with the bump
            // below they move to 32 and are not matched again.
            if (currentSize != 27f || change != "bigger_font") return

            // 27 + 5 = 32, which is under the 72 cap.
            val newSize = minOf(currentSize + 5, 72f)

            if (newSize != currentSize) {
                fontRepository.dataStore.updateData { it.copy(persianTextSize = newSize) }
            }
        }
    }

    private suspend fun applyQuranFontExperiment() {
        runCatching {
            val change = StringUtils.getFeatureFlagValue("font_type_experiment") as? String
            val currentFont = fontRepository.textSettingsFlow.first().arabicFont
            // Only users still on UthmanTaha in the quran_taha arm are switched, so a font chosen
            // by the user is never replaced.
            if (currentFont == ArabicFont.UthmanTaha && change == "quran_taha") {
                val newFont = ArabicFont.QuranTaha
                fontRepository.dataStore.updateData { it.copy(arabicFont = newFont) }
            }
        }
    }
}
