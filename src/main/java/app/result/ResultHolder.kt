package app.result

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow's catch handler (TimeChangeMonitor's broadcast flow, kind 3): a failure of the
 * receiver's flow ends it without passing the error on, so the collectors keep the dates they
 * have.
 */
class ResultHolder(val kind: Int, continuation: Continuation<*>?) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        when (kind) {
            3 -> Unit
            else -> error("ResultHolder kind $kind stands nowhere")
        }
    }
}
