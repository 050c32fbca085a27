// Adapter: `flow.FlowUtils` stands for kotlinx.coroutines.flow's shareIn in the compiled view models.
package flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.shareIn

object FlowUtils {
    /** `shareIn(scope, SharingPolicies.of(2), replay = 1)`: one upstream collection for all its collectors, the latest value replayed. */
    @JvmStatic
    fun <T> share(flow: Flow<T>, scope: CoroutineScope): SharedFlow<T> = flow.shareIn(scope, SharingPolicies.of(2), 1)
}
