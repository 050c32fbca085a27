package app.di

import android.content.BroadcastReceiver
import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The completion of TimeChangeMonitor's broadcast flow: once no one collects it, the receiver
 * that its start registered is unregistered. The flow has one receiver for all its collections
 * (the home collects the day events and the scheduler built on them at once): Android keeps one
 * registration of a receiver however often it is registered, and the first collection to end
 * removes it, so a later end finds it unregistered already.
 */
class ReceiverProvider(val context: Context, val receiver: BroadcastReceiver, continuation: Continuation<*>?) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable?) {
        try {
            context.unregisterReceiver(receiver)
        } catch (alreadyUnregistered: IllegalArgumentException) {
        }
    }
}
