/*
 * Drives the location settings screen. uiState merges the stored location settings with the
 * receiving-location progress through loadLocationState. Actions turn auto-location on or off in
 * the DataStore. While it is on, they enqueue a unique one-off location job. Scheduling also
 * restarts a single collector that passes settled receiving-location changes to
 * LocationWorkerScheduler.
 */
package app.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import app.adhan.SettingsRepositoryImpl
import app.adhan3.SettingsFlagUpdate
import app.result.LoadingState as Loading
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import app.version.AdhanTimeProvider
import ir.obronix.android.worker.jobs.workers.delegatedData
import ir.obronix.android.worker.jobs.workers.DelegatingWorker
import ir.obronix.android.worker.jobs.workers.ReceiveLocationWorker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import registry.Analytics

class LocationSettingViewModel(
    val workManager: WorkManager,
    val preferences: SettingsRepositoryImpl,
    val locationRepository: AdhanTimeProvider,
    val settingsRepository: AdhanTimeProvider,
    logger: Analytics,
) : ViewModel() {

    /**
     * There is no replay, so an event emitted while nothing collects is lost; events exposes this
     * same mutable flow.
     */
    private val _state: MutableSharedFlow<LocationSettingEvent> = MutableSharedFlow()
    val events: MutableSharedFlow<LocationSettingEvent> = _state
    /**
     * Holds the one collector started by scheduleLocationWork, so that a reschedule can cancel it
     * first.
     */
    private var locationCollector: Job? = null
    /**
     * WhileSubscribed(5000) keeps the combine running for 5 seconds after the last collector
     * leaves, so a short gap does not restart it. The initial state below shows until the first
     * combined value arrives.
     */
    val uiState: StateFlow<LocationSettingUiState> =
        combine(preferences.locationSettings, settingsRepository.receivingLocation) { setting, chapter ->
                loadLocationState(this, setting, chapter)
            }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        LocationSettingUiState(
            country = null,
            state = null,
            city = null,
            coordinate = null,
            autoFindLocation = false,
            receivingLocation = Loading(),
        ),
    )

    fun scheduleLocationWork() {
        // The request runs DelegatingWorker with input data built from the ReceiveLocationWorker
        // class.
        val j0 = OneTimeWorkRequest.Builder(DelegatingWorker::class.java).addTag("LocationWorkName")
        val h = ReceiveLocationWorker::class.delegatedData()
        j0.setInputData(h)
        // With KEEP, a call made while work under this unique name is still pending or running
        // leaves that work in place and drops the new request.
        workManager.enqueueUniqueWork("LocationWorkName", ExistingWorkPolicy.KEEP, j0.build())
        // Repeated equal values are dropped, and a value passes only after 300 ms with no newer
        // one; for example, three changes 100 ms apart yield only the last.
        val g = settingsRepository.receivingLocation.distinctUntilChanged().debounce(300L)
        val k1 = LocationWorkerScheduler(23, this, null)
        // The previous collector is cancelled before a new one launches, so repeated calls never
        // stack collectors.
        locationCollector?.cancel()
        locationCollector = g.onEach(k1).launchIn(viewModelScope)
    }

    /**
     * Turning automatic location on or off is stored; with it on, the location job runs (again for
     * a retry or a check). The pickers and the search are the screen's navigation.
     */
    fun onAction(action: LocationSettingAction) {
        // Any other action, such as the pickers or the search, falls to else and does nothing
        // here.
        when (action) {
            is LocationSettingAction.SetAutoFindLocation -> viewModelScope.launch {
                @Suppress("UNCHECKED_CAST")
                preferences.holder.dataStore.updateData(SettingsFlagUpdate(action.enabled, null, 2) as suspend (SettingPreferences) -> SettingPreferences)
                // Scheduling waits until updateData returns, so the stored flag is already on when
                // the job is queued.
                if (action.enabled) scheduleLocationWork()
            }
            LocationSettingAction.RetryGetLocation, LocationSettingAction.CheckLocation -> viewModelScope.launch {
                // Reads the stored flag once, so a retry or check does nothing while auto-location
                // is off.
                if (preferences.locationSettings.first().autoFindLocation) scheduleLocationWork()
            }
            else -> {}
        }
    }
}
