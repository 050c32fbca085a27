// Adapter: `flow.SharingPolicies` stands for kotlinx.coroutines.flow's SharingStarted companion in
// the compiled view models' stateIn calls.
package flow

import kotlinx.coroutines.flow.SharingStarted

object SharingPolicies {
    /**
     * `SharingStarted.WhileSubscribed` with its stop timeout of 5 seconds, as the compiled call
     * `WhileSubscribed$default(5000, mask)` names it: mask 2 leaves replayExpiration at its default.
     */
    @JvmStatic
    fun of(@Suppress("UNUSED_PARAMETER") defaultsMask: Int): SharingStarted = SharingStarted.WhileSubscribed(5_000)
}
