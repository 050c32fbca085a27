package app.adhan4

import android.location.Location
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adhan.SettingsRepositoryImpl
import app.adhan3.FloatSettingUpdate
import app.adhan3.SettingsFlagUpdate
import ir.obronix.android.R
import ir.obronix.android.core.datastore.model.SettingPreferences
import java.util.TreeSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The first-run wizard: it finds the place from the device's location, turns adhans on and sets
 * their volume, and marks the wizard done; each choice is stored in the settings DataStore and read
 * back as [uiState].
 */
class WizardViewModel(
    private val settingsRepository: SettingsRepositoryImpl,
    private val locationManager: LocationManager,
) : ViewModel() {
    private val loading = MutableStateFlow(false)
    private val message = MutableStateFlow<Int?>(null)
    private val eventFlow = MutableSharedFlow<WizardEvent>(extraBufferCapacity = 4)
    val events: Flow<WizardEvent> = eventFlow

    val uiState: StateFlow<WizardUiState> = combine(settingsRepository.holder.settings, loading, message) { s, isLoading, text ->
        val location = s.locationSetting
        WizardUiState.Success(
            text, isLoading, location.latitude, location.longitude, location.autoFindLocation,
            TreeSet(s.adhanSetting.enabledAdhans), s.adhanSetting.adhanVolumePercentage
        ) as WizardUiState
    }.stateIn(viewModelScope, SharingStarted.Eagerly, NoneValue.Instance)

    /**
     * Stores the device's last known place with the district nearest to it, and turns on finding
     * the place automatically; with location off the screen is asked to show its dialog.
     */
    fun detectLocation() {
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            eventFlow.tryEmit(WizardEvent.TurnOnLocation)
            return
        }
        viewModelScope.launch {
            loading.value = true
            message.value = R.string.message_locating
            val found = try {
                lastKnownLocation()?.also { location ->
                    settingsRepository.saveLocation(location)
                    update(SettingsFlagUpdate(true, null, 2))
                }
            } catch (e: SecurityException) {
                null
            }
            message.value = if (found != null) R.string.message_success_getting_location else R.string.message_failed_getting_location
            if (found == null) eventFlow.emit(WizardEvent.ShowMessage(R.string.message_failed_getting_location))
            loading.value = false
        }
    }

    /** The adhan step's choices: an adhan on or off, and the adhans' volume. */
    fun onAction(action: AdhanAction) {
        viewModelScope.launch {
            when (action) {
                is ToggleAdhanAction -> settingsRepository.holder.dataStore.updateData {
                    val enabled = it.adhanSetting.enabledAdhans
                    val changed = if (action.adhanType in enabled) enabled - action.adhanType else enabled + action.adhanType
                    it.copy(adhanSetting = it.adhanSetting.copy(enabledAdhans = changed))
                }
                is AdjustVolumeAction -> update(FloatSettingUpdate(action.volume, null, 4))
                else -> Unit
            }
        }
    }

    /** The wizard is done: the home screen no longer asks to configure the adhan. */
    fun completeWizard() {
        viewModelScope.launch {
            settingsRepository.holder.dataStore.updateData { it.copy(adhanSetting = it.adhanSetting.copy(showAdhanConfigAlert = false)) }
        }
    }

    /** The newest of the providers' last known places. */
    private fun lastKnownLocation(): Location? = locationManager.getProviders(true)
        .mapNotNull { locationManager.getLastKnownLocation(it) }
        .maxByOrNull { it.time }

    /** Runs one of app/adhan3's updates, a suspend (SettingPreferences) -> SettingPreferences. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun update(change: Any) {
        settingsRepository.holder.dataStore.updateData(change as suspend (SettingPreferences) -> SettingPreferences)
    }
}
