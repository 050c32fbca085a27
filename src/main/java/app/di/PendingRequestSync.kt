/*
 * Runs one of four coroutine tasks for an AppViewModel, picked by the constructor's case value.
 * The tasks are a delayed end of loading, collecting a preferences-derived flow into a
 * QueryCollector, a first-launch counter increment, and a launch record. The task is a suspending
 * function of a CoroutineScope, so it runs on whatever scope launches it.
 */
package app.di

import app.adhan.SuspendWrapper
import app.content.SoundSetting
import app.quran.queries.QueryCollector
import com.google.android.gms.internal.measurement.j3_2
import f1.IncrementCounter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import ll.n_2
import s4.y_2

/**
 * Coroutine tasks launched by [AppViewModel]; [case] selects which one runs.
 */
class PendingRequestSync(private val viewModel: AppViewModel, private val case: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (case) {
            0 -> {
                // Loading stays true for at least 300 ms after this task starts.
                delay(300L)
                viewModel.isLoading.update { false }
            }
            1 -> {
                val prefs = viewModel.prefs
                val source = (prefs.b as j3_2).c as Flow<*>
                (n_2.p(SuspendWrapper(source, prefs, 0)) as Flow<*>).collect(QueryCollector(viewModel, 1))
            }
            2 -> {
                // first() reads only the current value, so a later change to the counter does not
                // rerun this check.
                val settings = viewModel.settingsRepository
                // Only a first launch (count still zero) records the new-user message
                if (settings.uuidFlow.first() != 0) {
                    return
                }
                val setting = SoundSetting.MessageNewUser
                (settings.holder.dataStore as y_2).i(IncrementCounter(null))
            }
            else -> {
                // Every case other than 0, 1 and 2, including negative values, records the launch
                // here.
                viewModel.settingsRepository.recordLaunchAndCheck()
            }
        }
    }
}
