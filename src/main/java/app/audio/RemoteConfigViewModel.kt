package app.audio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ir.obronix.android.worker.jobs.workers.delegatedData
import ir.obronix.android.worker.jobs.workers.DelegatingWorker
import ir.obronix.android.worker.jobs.workers.SyncRemoteConfigWorker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import registry.Analytics
import app.navigation.ScopedContext
import repository.AudioPlayerRepository
import app.adhan.SettingsRepositoryImpl
import app.sync.TimeChangeMonitor

class RemoteConfigViewModel(
    logger: Analytics,
    val eventHandler: ScopedContext,
    val configSource: AudioPlayerRepository,
    settingsRepo: SettingsRepositoryImpl,
    val workManager: WorkManager,
    timeChangeMonitor: TimeChangeMonitor,
) : ViewModel() {
    var loaded: Boolean = false
    /**
     * With no replay and no buffer, a request emitted while nothing collects is dropped.
     */
    val configFlow: MutableSharedFlow<RefreshRequest> = MutableSharedFlow()
    /**
     * This is the same flow instance as configFlow, not a copy.
     */
    val configState: MutableSharedFlow<RefreshRequest> = configFlow
    val uiState: StateFlow<ConfigState> =
        combine(configSource.eventRemoteConfig(), timeChangeMonitor.scheduler as Flow<Boolean>, ConfigStateCollector(this))
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ConfigState(0, false, false, false, false))

    init {
        // The loader coroutine starts before the sync work is queued; the two do not wait on each
        // other.
        viewModelScope.launch(block = ConfigLoadLambda(this, null, 0))
        val request = OneTimeWorkRequest.Builder(DelegatingWorker::class.java)
            .addTag("remoteConfigOneTimeWorker")
            .setInputData(SyncRemoteConfigWorker::class.delegatedData())
            .build()
        // The KEEP policy leaves a pending or running sync in place, so opening the screen again
        // queues no duplicate.
        workManager.enqueueUniqueWork("remoteConfigOneTimeWorker", ExistingWorkPolicy.KEEP, request)
    }

    /**
     * Launches a new coroutine on each call, and calls are not serialized against each other.
     */
    fun reloadConfig(z: Boolean) {
        viewModelScope.launch(block = BackgroundTaskLambda(0, this, z))
    }

    // The event screen's calls (EventScreenKt names this view model EventViewModel): the compiled
    // screen's lambdas run reloadConfig(true) for the reminder's activation, reloadConfig(false) for
    // its confirmed deactivation and RegistrationSyncCoroutine's kind 2 for the registration.

    /** Emits when the stored event is no longer active (ConfigStateCollector), so the screen goes back. */
    val navigateBack: SharedFlow<RefreshRequest> get() = configState

    fun activateReminder() = reloadConfig(true)

    fun deactivateReminder() = reloadConfig(false)

    fun register() {
        viewModelScope.launch(block = RegistrationSyncCoroutine(this, null, 2))
    }

    /** The top bar's hint seen (RegistrationSyncCoroutine's kind 1): shown no more while this screen is open, one time fewer after. */
    fun retry() {
        viewModelScope.launch(block = RegistrationSyncCoroutine(this, null, 1))
    }
}

/** The event screen's state, under the name that RemoteConfigViewModel builds it by. */
typealias ConfigState = EventUiState

/** The event screen's way back: the remote config's event is no longer active. */
object RefreshRequest

/** The event screen's view model, under the name that EventScreenKt asks for. */
typealias EventViewModel = RemoteConfigViewModel

/** The view model's start (the remote config's refresh), RegistrationSyncCoroutine's kind 0. */
typealias ConfigLoadLambda = RegistrationSyncCoroutine
