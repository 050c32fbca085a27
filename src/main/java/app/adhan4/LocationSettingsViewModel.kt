/*
 * Backs the location and adhan settings screen. It runs InitialSettingsLoader at start, keeps the
 * editable values in state flows, and combines them with the stored location and the
 * receiving-location state into uiState. Two collectors react to changes of the adhan settings
 * flow. receiveLocation queues a one-off background location job and watches its state, and submit
 * launches SubmitSettingsTask.
 */
package app.adhan4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.adhan.AdhanAudioRepository
import app.adhan.SettingsRepository

import app.compose.SettingsComparator

import app.version.AdhanTimeProvider as LocationRepository

import ir.obronix.android.worker.jobs.workers.delegatedData

import ir.obronix.android.worker.jobs.workers.DelegatingWorker
import ir.obronix.android.worker.jobs.workers.ReceiveLocationWorker

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import adhan.PerAlarmConfig as PerAdhanConfig

import registry.Analytics as Logger

import app.content.AdhanType

class LocationSettingsViewModel(
    val workManager: WorkManager,
    val settingsRepository: SettingsRepository,
    val locationRepository: LocationRepository,
    val locationStateSource: LocationRepository,
    val adhanAudioRepository: AdhanAudioRepository,
    val logger: Logger,
) : ViewModel() {

    var step: Int = 0

    /**
     * Only the read-only view is meant for subscribers; a MutableSharedFlow without replay drops
     * emissions made while nobody is subscribed.
     */
    val _events = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = _events
    val enabledAdhanTypes = MutableStateFlow<Set<AdhanType>>(emptySet())
    /**
     * Starting values before anything else is written: half volume, audio id 0, an empty name and
     * every switch off.
     */
    val volume = MutableStateFlow(0.5f)
    val adhanAudioId = MutableStateFlow(0)
    val adhanAudioName = MutableStateFlow("")
    val perAdhanConfigEnabled = MutableStateFlow(false)
    val perAdhanConfigs = MutableStateFlow<Map<AdhanType, PerAdhanConfig>>(emptyMap())
    val isAdhanEnabled = MutableStateFlow(false)
    var lastPerAdhanConfigs: Any = emptyMap<AdhanType, PerAdhanConfig>()
    /**
     * Held only so that receiveLocation can cancel the previous watcher.
     */
    private var locationCollectorJob: Job? = null

    init {
        viewModelScope.launch(block = InitialSettingsLoader(null, this))
        val adhanSettings = settingsRepository.adhanSettingFlow
        // Each collector skips emissions its own comparator judges equal to the previous one, so
        // it runs only when that comparator sees a difference.
        adhanSettings.distinctUntilChanged(SettingsComparator(28))
            .onEach(LocationSettingsCollector(this, null, 0))
            .launchIn(viewModelScope)
        adhanSettings.distinctUntilChanged(SettingsComparator(29))
            .onEach(AdhanSelectionCollector(null, this))
            .launchIn(viewModelScope)
    }

    /**
     * Reordering these sources requires the same change to the indices in LocationAdhanSync. The
     * state stays NoneValue.Instance (nothing read yet) until every source has emitted once.
     */
    val uiState: StateFlow<WizardUiState> = combineTransform<Any?, AdhanSuccessState>(
        settingsRepository.locationSettingFlow,
        locationStateSource.receivingLocation,
        enabledAdhanTypes,
        volume,
        adhanAudioName,
        isAdhanEnabled,
        perAdhanConfigEnabled,
        perAdhanConfigs,
    ) { args ->
        LocationAdhanSync(this@LocationSettingsViewModel).invoke(this, args)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), NoneValue.Instance)

    /**
     * Runs on viewModelScope, so clearing the view model cancels an unfinished submit.
     */
    fun submit() {
        viewModelScope.launch(block = SubmitSettingsTask(this, null, 0))
    }

    fun receiveLocation() {
        val request = OneTimeWorkRequest.Builder(DelegatingWorker::class.java).addTag("LocationWorkName")
        // The delegating worker runs the worker class named in its input data.
        request.setInputData(ReceiveLocationWorker::class.delegatedData())
        // KEEP drops this request while work with the same unique name is still pending or
        // running, so repeated calls start only one job.
        workManager.enqueueUniqueWork("LocationWorkName", ExistingWorkPolicy.KEEP, request.build())
        // Each call replaces the previous collector; the latest lives until the view model is cleared.
        locationCollectorJob?.cancel()
        // Watches the same receivingLocation source that feeds uiState, but through its own
        // collector.
        locationCollectorJob = ll.n_2.p(ll.n_2.o(locationStateSource.receivingLocation, 300L))
            .onEach(LocationSettingsCollector(this, null, 1))
            .launchIn(viewModelScope)
    }
}
