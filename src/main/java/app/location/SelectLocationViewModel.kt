/*
 * Backs the place picker. Its state starts from the stateId and countryId navigation arguments,
 * with the places still loading, and init launches a startup coroutine. searchQuery fills the
 * places list: a district search within the chosen state, or else states or countries filtered by
 * name. saveLocation writes the district to the DataStore and then signals locationSaved.
 */
package app.location

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adhan.SettingsRepositoryImpl
import app.result.LoadingState
import app.result.Success
import app.adhan3.LocationSettingUpdate
import app.content.District
import ir.obronix.android.core.datastore.model.SettingPreferences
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

    val uiState: MutableStateFlow<SelectLocationUiState> = MutableStateFlow(
        SelectLocationUiState(
            savedStateHandle.get<String>("stateId")?.toInt(),
            savedStateHandle.get<String>("countryId")?.toInt(),
            LoadingState()
        )
    )
    /**
     * uiStateFlow and uiState are the same flow.
     */
    val uiStateFlow: MutableStateFlow<SelectLocationUiState> = uiState

    /**
     * There is no replay, so a save signal emitted while nothing collects is lost.
     */
    private val _state: MutableSharedFlow<LocationSettingUiState?> = MutableSharedFlow()
    val locationSaved: MutableSharedFlow<LocationSettingUiState?> = _state

    init {
        viewModelScope.launch(block = StartupCoroutine(5, this, null))
    }

    /** The places whose names contain [query]: the chosen state's districts, else the states or the countries. */
    fun searchQuery(query: String) {
        viewModelScope.launch {
            // The result is written over this snapshot, with only locations replaced.
            val state = uiState.value
            val places = state.stateId?.let { locationRepository.searchDistricts(query, it) }
                ?: (state.countryId?.let { locationRepository.getStates(it) } ?: locationRepository.getCountries()).filter { query in it.name }
            uiState.value = state.copy(locations = Success(places))
        }
    }

    /** Stores [district] as the place (its coordinates and id), then tells the screen it is saved. */
    fun saveLocation(district: District) {
        viewModelScope.launch {
            // Latitude, longitude and district id are written in one update, and the emit below
            // runs only after it returns.
            @Suppress("UNCHECKED_CAST")
            preferences.holder.dataStore.updateData(
                LocationSettingUpdate(district.coordinate.latitude, district.coordinate.longitude, district.id, null) as suspend (SettingPreferences) -> SettingPreferences
            )
            // The screen only waits for the save: no state goes with it.
            _state.emit(null)
        }
    }
}
