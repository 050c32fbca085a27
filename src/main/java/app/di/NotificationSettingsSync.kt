/*
 * Runs one of nine settings or notification tasks against an AppViewModel, chosen by the integer
 * given at construction. The object is itself a suspending function of a CoroutineScope, so a
 * caller can launch it directly. Most branches write through settingsRepository; the others call
 * view-model methods or the playback repository. The scope argument is never read.
 */
package app.di

import app.adhan3.LongSettingUpdate
import com.google.android.gms.internal.measurement.j3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import s4.y_2

/**
 * Settings and notification tasks launched by [AppViewModel]; [case] selects which one runs.
 */
class NotificationSettingsSync(private val viewModel: AppViewModel, private val case: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (case) {
            0 -> {
                viewModel.settingsRepository.setHighLatitude(true)
            }
            1 -> {
                viewModel.initialize()
            }
            2 -> {
                viewModel.restoreState()
            }
            3 -> {
                val settings = viewModel.settingsRepository
                // Case 3 stamps the reminder with the current epoch milliseconds and also turns
                // silent mode on, while case 7 only stamps the time.
                settings.setReminderTime(System.currentTimeMillis())
                settings.setSilentMode(true)
            }
            4 -> {
                viewModel.playbackRepository.refresh()
            }
            5 -> {
                // Both casts throw ClassCastException if prefs holds different runtime types.
                val store = (viewModel.prefs.b as j3_2).b as y_2
                store.i(LongSettingUpdate(System.currentTimeMillis(), null, 4))
            }
            6 -> {
                // first() suspends until the session flow emits, and an inactive session ends the
                // task before anything is logged.
                if (!viewModel.sessionStore.session.activeFlow.first()) {
                    return
                }
                val enabled = viewModel.settingsRepository.timeFlow.first()
                viewModel.analytics.log("notification_status", mapOf("enabled" to enabled))
            }
            7 -> {
                viewModel.settingsRepository.setReminderTime(System.currentTimeMillis())
            }
            else -> {
                // Every case outside 0 to 7, such as 8 or -1, lands here.
                viewModel.settingsRepository.setAdhanEnabled(false)
            }
        }
    }
}
