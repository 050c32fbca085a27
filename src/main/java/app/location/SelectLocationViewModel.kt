package app.location

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adhan.SettingsRepositoryImpl
import app.result.LoadingState
import app.tasks2.StartupCoroutine
import app.version.AdhanTimeProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import registry.Analytics

class SelectLocationViewModel(
    savedStateHandle: SavedStateHandle,
    logger: Analytics,
    private val preferences: SettingsRepositoryImpl,
    val locationRepository: AdhanTimeProvider) : ViewModel() {

    val locationState: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Ids come from saved state as strings; a non-numeric value makes toInt throw during
     * construction.
     */
    val uiState: MutableStateFlow<SelectLocationUiState> = MutableStateFlow(
        SelectLocationUiState(
            savedStateHandle.get<String>("stateId")?.toInt(),
            savedStateHandle.get<String>("countryId")?.toInt(),
            LoadingState()
        )
    )
    val uiStateFlow: MutableStateFlow<SelectLocationUiState> = uiState

    private val _state: MutableSharedFlow<LocationSettingUiState?> = MutableSharedFlow()
    val state: MutableSharedFlow<LocationSettingUiState?> = _state

    /**
     * Starts the screen's loading work as soon as the view model exists, tied to viewModelScope.
     */
    init {
        viewModelScope.launch(block = StartupCoroutine(5, this, null))
    }
}
