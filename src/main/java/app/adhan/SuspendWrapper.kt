@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.adhan

import app.tasks.FlowLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

class SuspendWrapper(val source: Flow<Any?>, val target: Any?, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val wrapped = FlowLambda(2, collector, target)
                return source.collect(wrapped)
            }
            1 -> {
                val error = source.catchImpl(collector)
                if (error != null) {
                    (target as suspend FlowCollector<Any?>.(Throwable) -> Unit)(collector, error)
                }
                return
            }
        }
        // Collects the source again for as long as the predicate asks for another attempt
        var seq = 0L
        // catchImpl returns the upstream failure, or null once the source completes normally,
        // which ends the loop.
        var up = source.catchImpl(collector)
        while (up != null) {
            // The attempt index starts at 0 for the first retry and grows by one for each further
            // attempt.
            val result = (target as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean)(collector, up, 0L + seq)
            if (!(result as Boolean)) {
                // Once the predicate declines, the last failure is rethrown to the collector's
                // caller unchanged.
                throw up
            }
            seq = seq + 1
            up = source.catchImpl(collector)
        }
    }
}
