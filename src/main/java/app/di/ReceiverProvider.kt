package app.di

import android.content.BroadcastReceiver
import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The completion of TimeChangeMonitor's broadcast flow: once no one collects it, the receiver
 * that its start registered is unregistered.
 */
class ReceiverProvider(val context: Context, val receiver: BroadcastReceiver, continuation: Continuation<*>?) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable?) {
        context.unregisterReceiver(receiver)
    }
}
