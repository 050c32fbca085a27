package app.audio

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.adhan.AudioPlayerRepository
import app.adhan.SettingsRepository
import app.data.ArabicDateProvider
import registry.Analytics
import app.navigation.ScopedContext
import ir.obronix.android.worker.jobs.workers.delegatedData
import ir.obronix.android.worker.jobs.workers.DelegatingWorker
import ir.obronix.android.worker.jobs.workers.SyncRemoteConfigWorker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SettingsViewModel(
    savedStateHandle: SavedStateHandle,
    logger: Analytics,
    private val remoteConfig: SettingsRepository,
    val syncManager: AudioPlayerRepository,
    val workerScheduler: ArabicDateProvider,
    val messenger: ScopedContext,
    workManager: WorkManager,
) : ViewModel() {


    val mutableState = MutableStateFlow(
        GeneralWebViewUiState(
            uuid = null,
            urlImamReza = null,
            urlImamHossein = null,
            isImamRezaReminderEnabled = false,
            isImamHosseinReminderEnabled = false,
            isImamRezaEventRegistered = false,
            isImamHosseinEventRegistered = false,
        )
    )

    val uiState: StateFlow<GeneralWebViewUiState> = mutableState

    init {
        // The loader runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(block = UiStateLoader(this, null))
        OneTimeWorkRequest.Builder(DelegatingWorker::class.java).apply {
            addTag("remoteConfigOneTimeWorker")
            setInputData(SyncRemoteConfigWorker::class.delegatedData())
        }.also {
            // KEEP with a fixed unique name means a pending or running sync is not duplicated each
            // time the view model is created.
            workManager.enqueueUniqueWork("remoteConfigOneTimeWorker", ExistingWorkPolicy.KEEP, it.build())
        }
    }
}
