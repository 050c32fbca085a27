/*
 * Fetches the device uuid once, then combines two event config flows and copies each pair's
 * reminder, registration and url fields into the view model's mutable state. Collection continues
 * until the calling scope is cancelled or both flows complete, and each pair replaces the earlier
 * fields with a copy.
 */
package app.audio

import app.adhan.IndexedFlowCollector
import ir.obronix.android.core.datastore.model.DataStoreImamHosseinEventConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

/**
 * The general web view's state loader, which its view model starts: the device's id (the page's
 * user header) once, then the two events' urls, registrations and reminders as the remote config's
 * event and the Imam Hussein event's store hold them (its config through IndexedFlowCollector's kind 17).
 */
class UiStateLoader(private val viewModel: SettingsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uuid = viewModel.remoteConfig.getUuid()
        // combine emits only after both flows have produced a value, then again whenever either
        // changes, pairing it with the other's latest. The second value must be a
        // DataStoreImamHosseinEventConfig, or the cast throws.
        combine(viewModel.syncManager.eventConfig(), IndexedFlowCollector(viewModel.workerScheduler.source.data, 17)) { reza, hossein -> reza to hossein as DataStoreImamHosseinEventConfig }
            .collect { (reza, hossein) ->
                viewModel.mutableState.update {
                    // uuid is written again on every emission with the same value fetched before
                    // collecting began.
                    it.copy(
                        uuid = uuid,
                        isImamRezaReminderEnabled = reza.isReminderEnabled, isImamRezaEventRegistered = reza.isUserRegistered, urlImamReza = reza.url,
                        isImamHosseinReminderEnabled = hossein.isReminderEnabled, isImamHosseinEventRegistered = hossein.isUserRegistered, urlImamHossein = hossein.url,
                    )
                }
            }
    }
}
