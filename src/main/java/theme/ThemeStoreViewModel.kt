/*
 * Keeps the theme store's screen state in one flow that is fed from two sides. A combine rebuilds
 * the theme rows and the display mode whenever the stored list, the settings or the mode changes.
 * A one-time sync fills the list and sets the load result. Both write uiState through update, so
 * neither overwrites the other's fields. User actions only launch repository writes, and the
 * screen sees their effect through the settings flows.
 */
package theme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adhan.SettingsRepositoryImpl
import app.adhan.ThemeRepository
import app.content.CityInfo
import app.content.PrayerSettings
import app.ui.theme.ThemeStoreUiState
import ir.obronix.android.core.network.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import settings.theme.ThemeUiModel
import status.PagingResult

/**
 * The theme store: stores the themes the market offers (from the server), lists the stored ones
 * with their status (in use, owned: free or paid in the market, or for sale), puts an owned theme
 * in use, and buys one for sale through the market's billing first (the status and the purchase
 * are settings.SettingsRepository's, as the theme detail page's).
 */
class ThemeStoreViewModel(
    private val themeRepository: ThemeRepository,
    private val apiService: ApiService,
    private val settingsRepository: SettingsRepositoryImpl,
    private val themeSettings: settings.SettingsRepository,
) : ViewModel() {
    /**
     * Starts as loading, with no themes and the system mode, until the first combine and sync
     * results arrive.
     */
    val uiState = MutableStateFlow(ThemeStoreUiState(PagingResult.Loading, emptyList(), CityInfo.System))
    /**
     * Empty until the sync finishes, so the combine's first rows are none.
     */
    private val themes = MutableStateFlow<List<PrayerSettings>>(emptyList())

    init {
        // combine waits until each of the three flows has emitted once, and each theme's status is
        // recomputed against the current theme in the settings.
        combine(themes, settingsRepository.getSettingsFlow(), settingsRepository.themeModeFlow) { list, settings, mode ->
            uiState.update { state -> state.copy(themes = list.map { ThemeUiModel(it, themeSettings.statusOf(it, settings.theme)) }, themeMode = mode) }
        }.launchIn(viewModelScope)
        viewModelScope.launch {
            // The server's themes are stored first; when it can't be reached the stored ones show.
            val synced = runCatching { themeRepository.saveThemes(apiService.fetchMyketAndroidInfo().themes) }
            // Read back after the save attempt, even a failed one, so the stored list always shows
            // whatever the server sent.
            themes.value = themeRepository.getThemes()
            // The load result follows only the fetch and save: a failure in either becomes an
            // Error carrying its exception, while the stored list still shows.
            uiState.update { it.copy(loadResult = synced.fold({ PagingResult.Success(Unit) }, { error -> PagingResult.Error(error) })) }
        }
    }

    /** A theme's button: an owned theme is put in use; one for sale is put in use once the market answers it paid. */
    fun onThemeAction(theme: ThemeUiModel) {
        // Launched in viewModelScope, so the purchase is cancelled if the view model is cleared.
        viewModelScope.launch { themeSettings.purchase(theme) }
    }

    /** Stores the display mode chosen in the store's sheet. */
    fun onThemeModeSelected(mode: CityInfo) {
        viewModelScope.launch { settingsRepository.setThemeMode(mode) }
    }
}
