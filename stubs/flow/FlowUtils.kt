// Adapter: `flow.FlowUtils` stands for kotlinx.coroutines.flow's shareIn and stateIn in the compiled view models.
package flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

object FlowUtils {
    /** `shareIn(scope, SharingPolicies.of(2), replay = 1)`: one upstream collection for all its collectors, the latest value replayed. */
    @JvmStatic
    fun <T> share(flow: Flow<T>, scope: CoroutineScope): SharedFlow<T> = flow.shareIn(scope, SharingPolicies.of(2), 1)

    /** `stateIn(scope, started, initialValue)`. */
    @JvmStatic
    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, dispatcher: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, dispatcher, initialValue)
}
