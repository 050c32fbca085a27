package app.search.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

/** Collects the snapshot value of [state] and forwards every change to [function]. */
class SearchSuspendLambda(
    val function: (String) -> Unit,
    val state: MutableState<String>,
    val param: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the calling scope is cancelled, because collecting a snapshot flow never
     * completes on its own; the scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Both branches do the same thing, so param has no effect on behaviour.
        when (param) {
            0 -> snapshotFlow { state.value }.collect(function)
            else -> snapshotFlow { state.value }.collect(function)
        }
    }
}
