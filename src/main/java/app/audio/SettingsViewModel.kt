/*
 * Holds the screen state for two reminder flags and two registration urls. It also exposes the
 * stores, the messenger and the mutable state that ActionSuspendLambda's kind 0 writes through.
 * Construction launches UiStateLoader on viewModelScope and enqueues one uniquely named
 * DelegatingWorker request.
 */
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsViewModel(
    savedStateHandle: SavedStateHandle,
    logger: Analytics,
    val remoteConfig: SettingsRepository,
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

    /**
     * This is the same object as mutableState, typed read-only for collectors, so every write made
     * through mutableState shows up here.
     */
    val uiState: StateFlow<GeneralWebViewUiState> = mutableState

    /**
     * Keeps the registration page that an event link of the web page names for its campaign ("2"
     * the Imam Hussein event, any other the Imam Reza one) as that event's url (AppUrlOverrideClient).
     */
    fun getCampaignRegistrationUrl(url: String, campaignId: String) {
        // update retries on contention just like updateUi in ActionSuspendLambda, so a concurrent
        // write to another field is not lost.
        mutableState.update { if (campaignId == "2") it.copy(urlImamHossein = url) else it.copy(urlImamReza = url) }
    }

    init {
        // The loader runs on viewModelScope, so it is cancelled when this view model is cleared.
        viewModelScope.launch(block = UiStateLoader(this, null))
        OneTimeWorkRequest.Builder(DelegatingWorker::class.java).apply {
            addTag("remoteConfigOneTimeWorker")
            setInputData(SyncRemoteConfigWorker::class.delegatedData())
        }.also {
            // KEEP with a fixed unique name means a new request is dropped while one of that name
            // is still pending or running. As a result, recreating the view model does not stack
            // duplicate work.
            workManager.enqueueUniqueWork("remoteConfigOneTimeWorker", ExistingWorkPolicy.KEEP, it.build())
        }
    }
}
