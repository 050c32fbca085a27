/*
 * Takes a stored message time and hands it, with the view model, to SyncTaskLambda's kind 0, which
 * runs in the caller's scope.
 */
package app.tasks

import app.adhan2.HomeViewModel
import app.adhan2.SyncTaskLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * HomeViewModel's background work of [kind] 13, the reset of its message state (the only kind it
 * starts): [value], the time of the newest message that the message dialog showed (null while
 * there is none: nothing is stored), is stored as the last seen message's time by SyncTaskLambda's
 * kind 0.
 */
class HomeBackgroundTask(
    private val viewModel: HomeViewModel,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * kind is never read, so every instance behaves as kind 13.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A null value ends the task with nothing stored, and a value of any other type fails this
        // cast.
        val messageTime = value as Long? ?: return
        SyncTaskLambda(0, messageTime, viewModel).invokeSuspend(scope)
    }
}
