/*
 * Runs one of seven suspend actions, picked by label, for the owner passed as thisRun, mostly
 * storing or applying a switch value. Most branches save the flag and then act on only one side of
 * it: refresh when on, record the disable time when off, or send versus clear an event. Each
 * branch casts thisRun without a check, so a label paired with the wrong owner type throws
 * ClassCastException. Label 4 ignores the flag and only reads stored state.
 */
package app.audio

import c0.c_2
import app.data.query.m0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import app.compose.lambdas.n0_2
import app.audio.ScreenAction
import oc.r_2
import prefs.PreferenceUpdate
import rb.a_2
import startup.SettingsStartup
import tasks.TaskRunner
import toggle.SettingsToggle
import weather.WeatherRepository
import app.tasks2.y1_2
import x0.p0_2

/**
 * Coroutine body shared by several owners; [label] selects which owner [thisRun] is
 * and what is done with [isSwitchChecked].
 */
class BackgroundTaskLambda(
    private val label: Int,
    private val thisRun: Any,
    private val isSwitchChecked: Boolean,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Fixes label 4 and passes false, because that branch reads the enabled state from storage
     * instead of taking it as an argument.
     */
    constructor(settingsStartup: SettingsStartup) : this(4, settingsStartup, false)

    override suspend fun invoke(scope: CoroutineScope) {
        when (label) {
            0 -> {
                val viewModel = thisRun as RemoteConfigViewModel
                val eventHandler = viewModel.eventHandler
                // updateData suspends until the store is written, so the event sent or cleared
                // below always follows the saved value.
                viewModel.configSource.settingsStore.dataStore.updateData(PreferenceUpdate(isSwitchChecked, null, 1))
                if (isSwitchChecked) {
                    eventHandler.send(ScreenAction(8), null)
                } else {
                    eventHandler.clear(null)
                }
            }
            1 -> {
                val state = thisRun as y1_2
                val target = if (isSwitchChecked) state.d.j() else 0
                y1_2.f(state, target)
            }
            2 -> {
                val repository = thisRun as WeatherRepository
                repository.settingsRepository.saveSwitch(isSwitchChecked)
                if (isSwitchChecked) {
                    repository.refresh()
                }
            }
            3 -> {
                val settingsRepository = (thisRun as TaskRunner).settingsRepository
                settingsRepository.setEnabled(isSwitchChecked)
                if (!isSwitchChecked) {
                    // Only switching off stores a timestamp in epoch millis; branch 4 treats a
                    // stored 0 as never switched off.
                    settingsRepository.setDisabledAt(System.currentTimeMillis())
                }
            }
            4 -> {
                val settingsRepository = (thisRun as SettingsStartup).settingsRepository
                // first() reads only the current value of each flow and stops collecting, so this
                // check runs once and does not react to later changes.
                val enabled = settingsRepository.isEnabled.first()
                val disabledAt = settingsRepository.disabledAt.first().toLong()
                // Turned on once when it was never switched off before
                if (!enabled && disabledAt == 0L) {
                    settingsRepository.setEnabled(true)
                }
            }
            5 -> {
                val manager = thisRun as p0_2
                // Returning here leaves both the clipboard and manager.c untouched.
                if (m0_2.c(manager.m().b)) {
                    return
                }
                val clipboard = manager.g
                if (clipboard != null) {
                    clipboard.a(c_2.a(r_2.D(manager.m())))
                }
                if (isSwitchChecked) {
                    val max = m0_2.e(manager.m().b)
                    val value = p0_2.e(manager.m().a, a_2.a(max, max))
                    manager.c.invoke(value)
                    manager.v = m0_2(value.b)
                    manager.p(n0_2.None)
                }
            }
            else -> {
                val toggle = thisRun as SettingsToggle
                toggle.settingsRepository.saveSwitch(isSwitchChecked)
                if (isSwitchChecked) {
                    toggle.refresh()
                }
            }
        }
    }
}
