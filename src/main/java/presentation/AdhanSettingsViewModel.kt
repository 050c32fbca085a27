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

    /** The general adhan's muezzin and the adhans turned on, as stored; errors are swallowed by catch. */
    val uiState: StateFlow<AdhanSettingUiState> = settings.flag.map { setting ->
        AdhanSettingUiState(dispatcher.findAudioById(setting.adhanAudioId).name, setting.enabledAdhans.map { it as AdhanType }.toSet())
    }.catch { }.stateIn(viewModelScope, SharingStarted.Eagerly, AdhanSettingUiState())
}
