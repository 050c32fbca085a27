package app.di

import app.data.DownloadScope
import androidx.datastore.core.DataStore
import app.quran.queries.NotificationStateUpdater
import app.tasks.FlowLambda
import ir.obronix.android.core.datastore.model.VersionPreferences
import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import app.adhan.AuthInterceptor
import androidx.lifecycle.viewModelScope
import app.adhan.SettingsRepositoryImpl
import app.adhan.ConnectionState
import app.book.ParsedLog
import app.adhan.ThemeRepository
import app.content.AdhanSetting
import app.content.CityInfo
import app.book.model.QuranContentDetailEntity
import app.content.ArabicFont
import app.content.QuranContentDetail
import app.data.dao.DatabaseQueryFunction
import app.quran.queries.QuranQueries
import app.selection.SelectionHandles
import app.util.StringUtils
import ir.obronix.android.core.database.ObronixDatabase
import registry.Analytics
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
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
    private val fontRepository: SettingsRepositoryImpl,
    private val configProvider: DownloadScope,
    val workManager: WorkManager,
    private val resourceManager: ParsedLog,
    private val fontConfig: AuthInterceptor,
    /** The stored themes, which the chosen theme is loaded from. */
    val repository: ThemeRepository,
    val versionStore: DataStore<VersionPreferences>,
) : ViewModel() {

    /**
     * Starts true and is cleared 300 ms after the view model starts, so the first frame always
     * sees loading.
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

    private val _uiState = MutableStateFlow(
        AppUiState(isConnected = true, themeMode = null, theme = null, updateStatus = null, shouldShowNotificationPopup = false, notificationsEnabled = false)
    )
    val uiState: StateFlow<AppUiState> = _uiState

    init {
        fontRepository.adhanAlarmsEnabled
            .onEach { enabled -> scheduleAdhan(enabled) }
            .launchIn(viewModelScope)

        // Each startup task runs in its own coroutine so a slow one does not hold back the others.
        viewModelScope.launch { applyBiggerFontExperiment() }
        viewModelScope.launch { applyQuranFontExperiment() }
        // The update prompt: the version store's status (FlowLambda's kind 2), each change once,
        // becomes the dialog event that MainContent opens the update or changelog sheet for.
        viewModelScope.launch {
            flow<Any?> { versionStore.data.collect(FlowLambda(2, this, null)) }.distinctUntilChanged()
                .collect(NotificationStateUpdater(this@AppViewModel, 1))
        }

        // The display type and the chosen theme, loaded from the stored themes by its id
        // (CacheUpdateSuspend), go into the UI state.
        @Suppress("UNCHECKED_CAST")
        combine(fontRepository.themeModeFlow, fontRepository.themeIdFlow(), fontRepository.adhanSettingFlow,
            CacheUpdateSuspend(this, null) as suspend (CityInfo?, Int, AdhanSetting?) -> Unit).launchIn(viewModelScope)

        // The network monitor's state: only Connected counts as connected.
        resourceManager.state
            .onEach { state -> _uiState.update { it.copy(isConnected = state == ConnectionState.Connected) } }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            delay(300L)
            _isLoading.value = false
        }
        // Each start counts a launch (PendingRequestSync's last task); the home's dialogs read the count.
        viewModelScope.launch { fontRepository.recordLaunchAndCheck() }
    }

    override fun onCleared() {
        resourceManager.release()
    }

    /** Once the adhan alarms are on, their scheduler and the adhan-time widget's work are queued (kept if already queued). */
    private fun scheduleAdhan(enabled: Boolean) {
        if (enabled) registerWorkers(this)
    }

    /** The stored theme mode ("sys_def", or the one the user chose). */
    fun getTheme(): Flow<String> = fontRepository.holder.settings.map { it.themeMode }.distinctUntilChanged()

    /** Records the reminder time, the start of the always-shown reminder. */
    suspend fun createAlwaysShowReminderNotification() = fontRepository.setReminderTime(System.currentTimeMillis())

    /** Once notifications are allowed again, the reminder starts over from now. */
    suspend fun resetNotificationsWithDefaultValues() = fontRepository.setReminderTime(System.currentTimeMillis())

    /**
     * Suspends until the settings emit, then returns that one snapshot's font settings.
     */
    suspend fun loadFontSettings() = fontRepository.holder.settings.first().textSettings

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
                fontRepository.dataStore.updateData { it.copy(textSettings = it.textSettings.copy(persianTextSize = newSize)) }
            }
        }
    }

    private suspend fun applyQuranFontExperiment() {
        runCatching {
            val change = StringUtils.getFeatureFlagValue("font_type_experiment") as? String
            val currentFont = fontRepository.textSettingsFlow.first().font
            // Only users still on UthmanTaha in the quran_taha arm are switched, so a font chosen
            // by the user is never replaced.
            if (currentFont == ArabicFont.UthmanTaha && change == "quran_taha") {
                val newFont = ArabicFont.QuranTaha
                fontRepository.dataStore.updateData { it.copy(textSettings = it.textSettings.copy(arabicFont = newFont)) }
            }
        }
    }
}
