package app.audio

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.adhan3.SettingsFlagUpdate
import app.content.Reminder
import ir.obronix.android.core.datastore.model.DataStoreImamHosseinEvent
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import scrollbar.ScrollbarLayoutSettings

/**
 * The part of ActionSuspendLambda.kt that is built: its kind 0, the general web view's reminder
 * switches, and its kind 2, the scrollbar layout's visibility effect (StringUtils.VerticalScrollbarLayout). ActionSuspendLambda.kt, out of the build, holds the whole class: its other kinds are
 * other parts' jobs on classes that stand nowhere; when it comes in, this file goes. [ctx] is the
 * campaign ("1" the Imam Reza event: the remote config event's reminder, at 8 o'clock; "2" the
 * Imam Hussein event's store, at 20 o'clock, as the reminder receivers ring them), [action] the
 * view model; the original's ListWriter4(hour) is that Reminder, its schedule and cancel
 * ScopedContext's scheduleReminder and cancelReminder.
 */
class ActionSuspendLambda(
    private val kind: Int,
    private val ctx: Any,
    private val action: Any,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 2) return runScrollbar(ctx as MutableState<Boolean>, action as State<ScrollbarLayoutSettings>)
        if (kind != 0) error("ActionSuspendLambda kind $kind stands in ActionSuspendLambda.kt, out of the build")
        val vm = action as SettingsViewModel
        val ui = vm.mutableState
        val messenger = vm.messenger
        when (ctx as String) {
            "1" -> {
                vm.syncManager.remoteConfigStore.updateData(SettingsFlagUpdate(enabled, null, 1) as suspend (DataStoreRemoteConfig) -> DataStoreRemoteConfig)
                ui.update { it.copy(isImamRezaReminderEnabled = enabled) }
                if (enabled) messenger.scheduleReminder(Reminder(8), null) else messenger.cancelReminder(null)
            }
            "2" -> {
                vm.workerScheduler.source.updateData(SettingsFlagUpdate(enabled, null, 0) as suspend (DataStoreImamHosseinEvent) -> DataStoreImamHosseinEvent)
                ui.update { it.copy(isImamHosseinReminderEnabled = enabled) }
                if (enabled) messenger.scheduleReminder(Reminder(20), "2") else messenger.cancelReminder("2")
            }
        }
    }

    private suspend fun runScrollbar(state: MutableState<Boolean>, settings: State<ScrollbarLayoutSettings>) {
        if (enabled) {
            state.value = true
        } else {
            // Hiding waits for the fade-in plus the fade-out delay; if the coroutine is cancelled
            // first, the state stays visible.
            delay(settings.value.fadeInAnim + settings.value.fadeOutDelay)
            state.value = false
        }
    }
}
