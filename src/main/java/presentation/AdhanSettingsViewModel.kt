package presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adhan.AdhanAudioRepository2
import app.adhan.SettingsRepositoryImpl
import flow.DispatcherFactory
import flow.FlowUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import registry.Analytics

class AdhanSettingsViewModel (
    logger: Analytics,
    private val settings: SettingsRepositoryImpl,
    private val dispatcher: AdhanAudioRepository2,
): ViewModel() {

    init {
        // The mapped state ignores the emitted settings and always yields a default
        // AdhanSettingUiState; errors are swallowed by catch, and the returned state is not kept.
        FlowUtils.stateIn(
            flow = settings.flagFlow.map { settings ->
                AdhanSettingUiState()
            }.catch { },
            scope = viewModelScope,
            dispatcher = DispatcherFactory.create(2),
            initialValue = AdhanSettingUiState()
        )
    }
}
