/*
 * Runs one deferred call that pairs a target with an argument, with kind choosing the types and
 * the action. Most branches forward directly to a method on the target. Several branches catch
 * failures and log them at ERROR level, which keeps the calling thread or executor running. Kinds
 * 22 and 23 route to private helpers that hand a ValueProvider to a provider object under that
 * object's lock. The else branch configures the current thread before running a task.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Process
import android.os.StrictMode
import android.view.Choreographer
import android.view.Window
import app.adhan.FrameMetricsSupport
import com.google.firebase.messaging.FirebaseMessaging
import com.microsoft.clarity.f.N
import e.CallbackDispatcher
import e.CallbackRunner
import e.PendingCallback
import app.measurement.WorkLauncher
import g9.BookRepository
import g9.ExecutionListener
import g9.ExecutionTracker
import g9.StartToken
import h8.SerialQueue
import ic.TaskSource
import il.PendingContinuation
import io.sentry.SentryLevel
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.l1_2
import io.sentry.ndk.NativeScope
import io.sentry.u6_2
import java.io.IOException
import java.util.Locale
import java.util.UUID
import jl.EventDispatcher
import l9.StateListener
import m9.ConstraintState
import o9.WorkKey
import o9.WorkStarter
import rb.DateText
import rl.SelectSource
import rl.SelectSourceImpl
import rl.Waiter
import supplier.ProviderHandler
import supplier.ValueProvider
import dependency.LateProvider
import dependency.ProviderSet
import wc.ThreadConfig
import wk.StringResources

class TaskRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    /**
     * The integration argument is not read; this builds a kind 6 runnable over the two values.
     */
    constructor(
        integration: ActivityLifecycleIntegration,
        first: l1_2,
        second: l1_2
    ) : this(6, first, second)

    /**
     * While the set has no values list, the provider is queued unresolved. Once the list exists,
     * the provider is resolved immediately and its value is added.
     */
    private fun addDeferredItem() {
        val set = target as ProviderSet
        val valueProvider = argument as ValueProvider
        synchronized(set) {
            if (set.values == null) {
                set.pendingProviders.add(valueProvider)
            } else {
                set.values.add(valueProvider.get())
            }
        }
    }

    private fun completeProvide() {
        val provider = target as LateProvider
        val valueProvider = argument as ValueProvider
        // The delegate must still be EMPTY, so providing twice throws. This check runs before the
        // lock is taken.
        if (provider.delegate !== LateProvider.EMPTY) {
            throw IllegalStateException("provide() can be called only once.")
        }
        val toNotify: ProviderHandler?
        synchronized(provider) {
            toNotify = provider.handler
            provider.handler = null
            provider.delegate = valueProvider
        }
        // A missing handler throws NullPointerException here, after the delegate has already been
        // replaced.
        toNotify!!.handle(valueProvider)
    }

    override fun run() {
        when (kind) {
            0 -> {
                val processor = target as IntentProcessor
                processor.process(argument as Intent)
            }
            1 -> {
                val messaging = target as FirebaseMessaging
                val result = argument as TaskSource
                FirebaseMessaging.l
                try {
                    // Either a result or the exception thrown is written to the task source, so
                    // the waiting task completes in both cases.
                    result.setResult(messaging.a())
                } catch (exception: Exception) {
                    result.setException(exception)
                }
            }
            2 -> {
                val dispatcher = target as CallbackDispatcher
                val callback = argument as PendingCallback
                // The callback is wrapped in a runner bound to this dispatcher before it is
                // queued.
                dispatcher.queue.enqueue(CallbackRunner(callback, dispatcher))
            }
            3 -> {
                val tracker = target as ExecutionTracker
                val workKey = argument as WorkKey
                synchronized(tracker.lock) {
                    // Listeners are notified under the tracker's lock, each with false as the
                    // second argument.
                    for (listener in tracker.listeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(workKey, false)
                    }
                }
            }
            4 -> {
                val task = target as Runnable
                val queue = argument as SerialQueue
                try {
                    task.run()
                } finally {
                    // The finally block keeps the queue advancing even when the task throws.
                    queue.scheduleNext()
                }
            }
            5 -> {
                val launcher = target as WorkLauncher
                val token = argument as StartToken
                (launcher.workStarter as WorkStarter).stopWork(token, 3)
            }
            6 -> {
                ActivityLifecycleIntegration.f(target as l1_2, argument as l1_2)
            }
            7 -> {
                (target as io.sentry.android.core.d0_2).f(argument as io.sentry.w0_2)
            }
            8 -> {
                val collector = target as io.sentry.android.core.internal.util.p_2
                val logger = argument as io.sentry.w0_2
                try {
                    // Choreographer.getInstance throws on a thread without a Looper. That failure
                    // is logged, and j keeps its previous value.
                    collector.j = Choreographer.getInstance()
                } catch (e: Throwable) {
                    logger.c(
                        SentryLevel.ERROR,
                        "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.",
                        e
                    )
                }
            }
            9 -> {
                val collector = target as io.sentry.android.core.internal.util.p_2
                val window = argument as Window
                // The listener is attached only when add reports the window as newly added, so
                // repeated runs for the same window do not attach it twice.
                if (collector.b.add(window)) {
                    try {
                        val listener = collector.i
                        val handler: Handler? = collector.d
                        FrameMetricsSupport.addListener(window, listener, handler)
                    } catch (e: Throwable) {
                        // A failure to attach is logged, but the window stays in b.
                        collector.c.c(SentryLevel.ERROR, "Failed to add frameMetricsAvailableListener", e)
                    }
                }
            }
            10 -> {
                val scopeObserver = target as io.sentry.android.ndk.b_2
                val breadcrumb = argument as io.sentry.g_2
                val options = scopeObserver.a

                // Locale.ROOT keeps the lowercased level independent of the device locale. A null
                // level is passed on as null.
                val levelString = (if (breadcrumb.i != null) breadcrumb.i.name.lowercase(Locale.ROOT) else null)
                val timestamp = DateText.formatTimestamp(breadcrumb.b())

                val data =
                    try {
                        // An empty data map sends null. A serialization error is logged and also
                        // results in null, so the breadcrumb is still recorded.
                        if (breadcrumb.f.isEmpty()) null else options.getSerializer().b(breadcrumb.f)
                    } catch (e: Throwable) {
                        options.getLogger().b(
                            SentryLevel.ERROR, e, "Breadcrumb data is not serializable."
                        )
                        null
                    }
                NativeScope.nativeAddBreadcrumb(
                    levelString,
                    breadcrumb.d,
                    breadcrumb.g,
                    breadcrumb.e,
                    timestamp,
                    data
                )
            }
            11 -> {
                val traceContext = argument as u6_2
                // Both trace fields are passed to native code as strings.
                NativeScope.nativeSetTrace(traceContext.a.toString(), traceContext.b.toString())
            }
            12 -> {
                val cache = target as io.sentry.cache.e_2
                val breadcrumb = argument as io.sentry.g_2
                try {
                    val queue = cache.b.a() as io.sentry.cache.tape.f_2
                    queue.f(breadcrumb)
                } catch (e: IOException) {
                    // A failed enqueue is only logged, and the breadcrumb is not written to the
                    // file queue.
                    cache.a.getLogger().c(SentryLevel.ERROR, "Failed to add breadcrumb to file queue", e)
                }
            }
            13 -> {
                val cache = target as io.sentry.cache.e_2
                val contexts = argument as io.sentry.protocol.c_2
                // The contexts are written under the ".scope-cache" location as "contexts.json".
                io.sentry.cache.a_2.d(cache.a, contexts, ".scope-cache", "contexts.json")
            }
            14 -> {
                val cache = target as io.sentry.cache.e_2
                val task = argument as Runnable
                try {
                    task.run()
                } catch (e: Throwable) {
                    // Any Throwable from the task is logged and not rethrown.
                    cache.a.getLogger().c(SentryLevel.ERROR, "Serialization task failed", e)
                }
            }
            15 -> {
                val continuation = target as PendingContinuation
                continuation.resumeOn(argument as EventDispatcher)
            }
            16 -> {
                val listeners = target as List<StateListener>
                val state = argument as ConstraintState
                for (listener in listeners) {
                    // Listeners are called in list order with the state's current value.
                    listener.onChanged(state.current)
                }
            }
            17 -> {
                N.a(target as androidx.lifecycle.j0_2, argument as N)
            }
            18 -> {
                com.microsoft.clarity.f.q_2.a(target as com.microsoft.clarity.f.q_2, argument as Activity)
            }
            19 -> {
                com.microsoft.clarity.g.l_2.a(target as com.microsoft.clarity.g.l_2, argument as Activity)
            }
            20 -> {
                val repository = target as BookRepository
                // The UUID is passed on in its string form.
                val id = (argument as UUID).toString()
                StringResources.process(repository, id)
            }
            21 -> {
                val source = target as SelectSource
                val waiter = argument as Waiter
                (source as SelectSourceImpl).resume(waiter, Unit)
            }
            22 -> {
                completeProvide()
            }
            23 -> {
                addDeferredItem()
            }
            else -> {
                val config = target as ThreadConfig
                val task = argument as Runnable
                val priority = config.priority
                // The priority and any StrictMode policy are applied to the current thread before
                // the task runs. They remain in effect on that thread after the task returns.
                Process.setThreadPriority(priority)
                val policy = config.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                task.run()
            }
        }
    }
}
