package app.adhan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * The part of SuspendWrapper.kt that is built: its kind 1, the flow catch wrapper (the source
 * collected, a failure handed to the handler with the collector), which TimeChangeMonitor's
 * broadcast flow runs through. SuspendWrapper.kt, out of the build, holds the whole class: its
 * kind 0 waits on a type that stands nowhere and its retry kind on kotlinx.coroutines' internal
 * catchImpl; when it comes in, this file goes.
 */
class SuspendWrapper(val source: Flow<Any?>, val target: Any?, val kind: Int) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            1 -> source.catch { error -> (target as suspend FlowCollector<Any?>.(Throwable) -> Unit)(this, error) }.collect(collector)
            else -> error("SuspendWrapper kind $kind stands in SuspendWrapper.kt, out of the build")
        }
    }
}
