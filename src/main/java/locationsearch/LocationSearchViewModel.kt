/*
 * Holds the search screen's state. The state id comes from the navigation arguments, each search
 * replaces the result list, and saving a district stores it and then signals the screen to close.
 */
package locationsearch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adhan.SettingsRepositoryImpl
import app.analytics.AnalyticsLogger
import app.version.AdhanTimeProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import app.content.DistrictWithDetail
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch

@HiltViewModel
class LocationSearchViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    logger: AnalyticsLogger,
    private val repository: SettingsRepositoryImpl,
    private val cityLocator: AdhanTimeProvider,
) : ViewModel() {

    private val uiState = MutableStateFlow(
        LocationSearchUiState(
            stateId = savedStateHandle.get<String>("stateId")?.toInt(),
            locations = listOf()
        )
    )
    val uiStateFlow: StateFlow<LocationSearchUiState> = uiState

    // Emits once a location has been saved so the screen can close
    private val locationSaved = MutableSharedFlow<Unit>()
    val locationSavedEvents: SharedFlow<Unit> = locationSaved

    fun searchQueryChanged(name: String?) {
        viewModelScope.launch {
            // The query is split on commas, so "a,b" searches ["a", "b"]. The channel is drained
            // completely before the state is replaced, so the screen never sees partial results.
            // Overlapping searches each write when they finish.
            uiState.value = uiState.value.copyWithLocations(
                repository.findDistricts(name?.split(","), uiState.value.stateId).consumeAsFlow().toList()
            )
        }
    }

    fun saveLocation(district: DistrictWithDetail) {
        // Set at once, on the caller's thread, before the coroutine starts.
        cityLocator.setPreferredLocation(district)
        viewModelScope.launch {
            // Stored in the settings as the compiled save does (ServiceCoroutine kind 1's saveCity): the district's place.
            repository.updateLocation(district.coordinate.latitude, district.coordinate.longitude)
            // Emitted only after updateLocation returns, so the screen closes once the coordinates
            // are stored.
            locationSaved.emit(Unit)
        }
    }

}
