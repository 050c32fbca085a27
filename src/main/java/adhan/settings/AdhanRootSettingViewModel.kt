package adhan.settings

import androidx.lifecycle.AppActionCoroutine
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adhan.SettingsRepository
import app.content.CalculationMethod
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import registry.Analytics

class AdhanRootSettingViewModel(
    private val settings: SettingsRepository,
    logger: Analytics,
) : ViewModel() {
    /**
     * Unsaved pick that overrides the stored method; null means show the stored one.
     */
    private val calculationMethod = MutableStateFlow<CalculationMethod?>(null)
    /** Whether any adhan or alarm is on (the compiled form's hasActiveAdhan, which AppActionCoroutine kind 24 sets). */
    internal val showAlert = MutableStateFlow(false)

    /**
     * Any new flags emission drops the pending pick, so the stored method wins again after every
     * settings change.
     */
    init {
        // Stored settings take over again once they change
        settings.flagFlow
            .onEach { calculationMethod.value = null }
            .launchIn(viewModelScope)
        // Whether any adhan or alarm is on, for as long as the view model lives (AppActionCoroutine kind 24).
        settings.adhanSettingFlow.onEach(AppActionCoroutine(null, this, null, 24)).launchIn(viewModelScope)
    }

    /**
     * Emits only after all four flows have a value; until then, and while nobody collects,
     * subscribers see the default state.
     */
    val uiState: StateFlow<AdhanRootSettingUiState> = combine(
        settings.flagFlow,
        settings.timeFlow,
        calculationMethod,
        showAlert,
        ::mapUiState,
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), AdhanRootSettingUiState())

    /** Shows [method] at once and stores it (the calculation method sheet's pick). */
    suspend fun setCalculationMethod(method: CalculationMethod) {
        calculationMethod.value = method
        settings.setCalcMethod(method.ordinal)
    }

}

/**
 * The override wins over flags; hasReminderOrAdhan holds when any adhan is enabled or a reminder
 * time is set.
 */
private fun mapUiState(
    flags: SettingsRepository.AppFlags,
    times: SettingsRepository.AppTimes,
    calculationMethodState: CalculationMethod?,
    showAlert: Boolean,
): AdhanRootSettingUiState {
    return AdhanRootSettingUiState(
        enabledAdhans = flags.enabledAdhans,
        showNotificationDate = flags.showNotificationDate,
        adhanCalculationMethod = calculationMethodState ?: flags.adhanCalculationMethod,
        hasReminderOrAdhan = flags.enabledAdhans.isNotEmpty() || times.reminder != null,
        showAdhanConfigAlert = showAlert,
    )
}
