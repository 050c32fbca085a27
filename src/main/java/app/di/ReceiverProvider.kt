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
        // unregisterReceiver throws IllegalArgumentException when the receiver is not
        // registered. Ignoring it makes repeated or late cleanup harmless (as the first commit's
        // app.di.ReceiverCoroutine unregisters a flow's receiver): each collection registers the
        // one receiver, and HomeViewModel collects the day events twice (directly and through the
        // scheduler), so the second completion finds it gone.
        try {
            context.unregisterReceiver(receiver)
        } catch (unused: IllegalArgumentException) {
        }
    }
}
