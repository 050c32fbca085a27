/*
 * A suspend task run in a coroutine scope. For label 0 it stores a reminder switch's new state in
 * the remote-config DataStore, then sets or clears the reminder through the view model's event
 * handler. thisRun is untyped and must be a RemoteConfigViewModel for label 0, or the cast throws.
 * Any other label throws IllegalStateException through error.
 */
package app.audio

import app.adhan3.SettingsFlagUpdate
import app.content.Reminder
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import kotlinx.coroutines.CoroutineScope

/**
 * The part of BackgroundTaskLambda.kt that is built: its label 0, the event screen's reminder
 * switch (RemoteConfigViewModel.reloadConfig). BackgroundTaskLambda.kt, out of the build, holds
 * the whole class: its other labels are other parts' switches on classes that stand nowhere; when
 * it comes in, this file goes. The stored flag is the remote config event's reminder
 * (SettingsFlagUpdate's variant 1, which the original names PreferenceUpdate); the reminder set or
 * cleared is the event's daily one at 8 o'clock (ScopedContext.scheduleReminder / cancelReminder,
 * which the original names send and clear; its ScreenAction(8) is that Reminder).
 */
class BackgroundTaskLambda(
    private val label: Int,
    private val thisRun: Any,
    private val isSwitchChecked: Boolean,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Covers the unchecked cast of SettingsFlagUpdate to the DataStore transform type.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (label) {
            0 -> {
                val viewModel = thisRun as RemoteConfigViewModel
                val eventHandler = viewModel.eventHandler
                // The preference is written before the reminder is set or cleared, so whatever
                // reacts to the reminder reads the new value.
                viewModel.configSource.settingsStore.dataStore.updateData(
                    SettingsFlagUpdate(isSwitchChecked, null, 1) as suspend (DataStoreRemoteConfig) -> DataStoreRemoteConfig
                )
                // The branch follows the same switch state that was just stored, so the stored
                // flag and the reminder agree.
                if (isSwitchChecked) {
                    eventHandler.scheduleReminder(Reminder(8), null)
                } else {
                    eventHandler.cancelReminder(null)
                }
            }
            else -> error("BackgroundTaskLambda label $label stands in BackgroundTaskLambda.kt, out of the build")
        }
    }
}
