package app.tasks

import app.adhan2.HomeViewModel
import app.adhan3.LongSettingUpdate
import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * HomeViewModel's background work, by [kind]: 13 stores [value], the time of the newest message
 * that the message dialog showed (null while there is none: nothing is stored), as the last seen
 * message's time (LongSettingUpdate's kind 1).
 */
class HomeBackgroundTask(
    private val viewModel: HomeViewModel,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 13) { "HomeBackgroundTask has no kind $kind" }
        val messageTime = value as Long? ?: return
        viewModel.flagRepository.dataStore.updateData(
            LongSettingUpdate(messageTime, null, 1) as suspend (SettingPreferences) -> SettingPreferences
        )
    }
}
