package presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adhan.AdhanAudioRepository as AdhanAudioRepository2
import app.adhan.SettingsRepositoryImpl
import app.content.AdhanType
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import registry.Analytics

class AdhanSettingsViewModel (
    logger: Analytics,
    private val settings: SettingsRepositoryImpl,
    private val dispatcher: AdhanAudioRepository2,
): ViewModel() {

    /**
     * The general adhan's muezzin, the adhans turned on and their volume, as stored (the adhans
     * screen's state, adhan.settings.ui.AdhanSettingUiState); errors are swallowed by catch.
     */
    val uiState: StateFlow<adhan.settings.ui.AdhanSettingUiState> = settings.flag.map { setting ->
        val items = setting.enabledAdhans.map { it as AdhanType }.toSet()
        adhan.settings.ui.AdhanSettingUiState(dispatcher.findAudioById(setting.adhanAudioId).name, items, setting.adhanVolumePercentage,
            0f..1f, items.isNotEmpty())
    }.catch { }.stateIn(viewModelScope, SharingStarted.Eagerly, adhan.settings.ui.AdhanSettingUiState())

    /** Turns [type]'s adhan on or off (AdhanTypeSelected). */
    suspend fun toggleAdhan(type: AdhanType) {
        settings.setAdhanTypeEnabled(type, type !in uiState.value.adhanItems)
    }

    /** Stores the adhans' volume. */
    suspend fun setAdhanVolume(volume: Float) = settings.setAdhanVolume(volume)
}
