// Adapter: `flow.DispatcherFactory` stands for kotlinx.coroutines.flow's SharingStarted companion
// in the compiled view models' stateIn calls, as SharingPolicies does.
package flow

import kotlinx.coroutines.flow.SharingStarted

object DispatcherFactory {
    /** `SharingStarted.WhileSubscribed$default(5000, mask)`: SharingPolicies.of. */
    @JvmStatic
    fun create(defaultsMask: Int): SharingStarted = SharingPolicies.of(defaultsMask)
}
