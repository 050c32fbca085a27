package app.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import app.adhan.SettingsRepositoryImpl
import app.result.Loading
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
import ll.c1_2
import ll.n_2
import ll.s_2
import registry.Analytics

class LocationSettingViewModel(
    val workManager: g9.q_2,
    val preferences: SettingsRepositoryImpl,
    val locationRepository: AdhanTimeProvider,
    val settingsRepository: AdhanTimeProvider,
    logger: Analytics,
) : ViewModel() {

    /**
     * Emitted through the public alias below.
     */
    private val _state: MutableSharedFlow<LocationSettingUiState?> = MutableSharedFlow()
    val state: MutableSharedFlow<LocationSettingUiState?> = _state
    /**
     * Recomputed whenever the stored setting or the location being received changes; the initial
     * value shows nothing chosen and a loading location until the first result.
     */
    val uiState: StateFlow<LocationSettingUiState> =
        combine(preferences.asrMethodFlow, settingsRepository.receivingLocation) { setting, chapter ->
                loadLocationState(this, setting, chapter)
            }.stateIn(
        viewModelScope,
        c1_2.a(2),
        LocationSettingUiState(
            country = null,
            state = null,
            city = null,
            coordinate = null,
            autoFindLocation = false,
            receivingLocation = Loading,
        ),
    )

    /**
     * Enqueues one unique location job under "LocationWorkName", then reacts to received-location
     * updates.
     */
    fun scheduleLocationWork() {
        // The delegating worker runs the class carried in the input data, here
        // ReceiveLocationWorker.
        val j0 = OneTimeWorkRequest.Builder(DelegatingWorker::class.java).addTag("LocationWorkName")
        val h = ReceiveLocationWorker::class.delegatedData()
        j0.setInputData(h)
        workManager.v("LocationWorkName", 2, j0.build())
        // Debounced by 300 ms so bursts of location updates are handled once.
        val g = n_2.p(settingsRepository.receivingLocation).debounce(300L)
        val k1 = LocationWorkerScheduler(23, this, null)
        s_2(g, k1, 3).launchIn(viewModelScope)
    }
}
