package app.tasks

import app.adhan2.HomeViewModel
import app.adhan3.LongSettingUpdate
import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * HomeViewModel's background work of [kind] 13, the reset of its message state (the only kind it
 * starts; SyncTaskLambda's kind 0, out, makes the same store): [value], the time of the newest
 * message that the message dialog showed (null while there is none: nothing is stored), is stored
 * as the last seen message's time (LongSettingUpdate's kind 1).
 */
class HomeBackgroundTask(
    private val viewModel: HomeViewModel,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val messageTime = value as Long? ?: return
        viewModel.flagRepository.dataStore.updateData(
            LongSettingUpdate(messageTime, null, 1) as suspend (SettingPreferences) -> SettingPreferences
        )
    }
}
