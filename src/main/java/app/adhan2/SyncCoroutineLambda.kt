/*
 * Runs one suspending update on the host's flag repository or dashboard state, chosen by the
 * caseIndex fixed at construction. Case 0 turns silent mode off only if it is on, and case 1 turns
 * it on. Cases 2, 3 and all others send DataStoreUpdateContinuation values to the data store
 * through i. Case 3 first clears both adhan lists in the dashboard state.
 */
package app.adhan2

import app.book.DataStoreUpdateContinuation
import s4.i
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class SyncCoroutineLambda(private val host: HomeViewModel, private val caseIndex: Int) : suspend (CoroutineScope) -> Unit {
    /** The compiled form that the first commit's callers construct (the continuation is the launch's). */
    constructor(host: HomeViewModel, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?, caseIndex: Int) : this(host, caseIndex)

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                host.flagRepository.let { repo ->
                    if (repo.silentMode.first()) {
                        repo.setSilentMode(false)
                    }
                }
            }
            1 -> {
                host.flagRepository.setSilentMode(true)
            }
            2 -> {
                (host.flagRepository.dataSource.dataStore as s4.y_2).i(DataStoreUpdateContinuation(10))
            }
            3 -> {
                host.dashboardState.let { state ->
                    do {
                        val value = state.value
                    } while (
                        !state.compareAndSet(
                            value,
                            value.copy(
                                adhanList = emptyList(),
                                adhanAlarmList = emptyList()
                            )
                        )
                    )
                }
                host.flagRepository.run {
                    (dataSource.dataStore as s4.y_2).i(DataStoreUpdateContinuation(2, 11, null))
                    (dataSource.dataStore as s4.y_2).i(DataStoreUpdateContinuation(2, 12, null))
                }
            }
            else -> {
                (host.flagRepository.dataSource.dataStore as s4.y_2).i(DataStoreUpdateContinuation(2, 14, null))
            }
        }
    }
}
