package app.adhan4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.adhan.AdhanAudioRepository
import app.adhan.SettingsRepository

import app.compose.SettingsComparator

import app.version.LocationRepository

import ir.obronix.android.worker.jobs.workers.delegatedData

import ir.obronix.android.worker.jobs.workers.DelegatingWorker
import ir.obronix.android.worker.jobs.workers.ReceiveLocationWorker

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

import kotlinx.coroutines.launch

import app.content.PerAdhanConfig

import registry.Logger

import app.content.AdhanType

class LocationSettingsViewModel(
    val workManager: g9.q_2,
    val settingsRepository: SettingsRepository,
    val locationRepository: LocationRepository,
    val locationStateSource: LocationRepository,
    val adhanAudioRepository: AdhanAudioRepository,
    val logger: Logger,
) : ViewModel() {

    var step: Int = 0

    val _events = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = _events
    /**
     * These defaults stand until the loaders launched in init replace them.
     */
    val enabledAdhanTypes = MutableStateFlow<Set<AdhanType>>(emptySet())
    val volume = MutableStateFlow(0.5f)
    val adhanAudioId = MutableStateFlow(0)
    val adhanAudioName = MutableStateFlow("")
    val perAdhanConfigEnabled = MutableStateFlow(false)
    val perAdhanConfigs = MutableStateFlow<Map<AdhanType, PerAdhanConfig>>(emptyMap())
    val isAdhanEnabled = MutableStateFlow(false)
    var lastPerAdhanConfigs: Any = emptyMap<AdhanType, PerAdhanConfig>()

    init {
        viewModelScope.launch(block = InitialSettingsLoader(null, this))
        val adhanSettings = settingsRepository.adhanSettings
        // Each collector runs only when its comparator sees the relevant settings change.
        adhanSettings.distinctUntilChanged(SettingsComparator(28))
            .onEach(LocationSettingsCollector(this, null, 0))
            .launchIn(viewModelScope)
        adhanSettings.distinctUntilChanged(SettingsComparator(29))
            .onEach(AdhanSelectionCollector(null, this))
            .launchIn(viewModelScope)
    }

    /**
     * Reordering these sources requires the same change to the indices in LocationAdhanSync. The
     * state stays AdhanLoadingState until every source has emitted once.
     */
    val uiState: StateFlow<Any> = combineTransform<Any?, AdhanSuccessState>(
        settingsRepository.locationSetting,
        locationStateSource.receiveLocationState,
        enabledAdhanTypes,
        volume,
        adhanAudioName,
        isAdhanEnabled,
        perAdhanConfigEnabled,
        perAdhanConfigs,
    ) { args ->
        LocationAdhanSync(this@LocationSettingsViewModel).invoke(this, args)
    }.stateIn(viewModelScope, ll.c1_2.a(2), AdhanLoadingState)

    /**
     * Runs in viewModelScope, so it is cancelled if the view model is cleared.
     */
    fun submit() {
        viewModelScope.launch(block = SubmitSettingsTask(this, null, 0))
    }

    fun receiveLocation() {
        val request: f9.j0_2 = f9.x_2(DelegatingWorker::class.java).b("LocationWorkName")
        // The delegating worker runs the worker class named in its input data.
        (request.b as o9.r_2).e = ReceiveLocationWorker::class.delegatedData()
        // Enqueued under the same name as the request, so repeat calls target one unique work.
        workManager.v("LocationWorkName", 2, request.c() as f9.y_2)
        // Each call starts another collector, which lives until the view model is cleared.
        ll.n_2.p(ll.n_2.o(locationStateSource.receiveLocationState, 300L))
            .onEach(LocationSettingsCollector(this, null, 1))
            .launchIn(viewModelScope)
    }
}
