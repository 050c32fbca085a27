/*
 * Runs one deferred job on a target object, with kind selecting both the target's type and the
 * job. The jobs are independent of each other: they include persisting a string list to
 * preferences, advancing process lifecycle events, pruning stale cache files, and refreshing
 * Compose semantics and content-capture state. Each run reads and updates fields on its target, so
 * ordering against other code comes from that target's own locks, flags or thread. Any kind
 * without its own branch registers a callback adapter.
 */
package app.callbacks

import ab.CallbackRegistry
import android.app.Activity
import android.content.SharedPreferences
import android.os.Trace
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.microsoft.clarity.e.T
import com.microsoft.clarity.f.N
import e.TaskQueue
import h8.ChangeTracker
import h8.RefreshJob
import il.BuildersKt
import il.ReciterStore
import io.sentry.SentryLevel
import io.sentry.i4_2
import ir.obronix.android.MainActivity
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import mm.FileUtils
import app.dispatch2.CallbackAdapter
import v2.SemanticsAccessibilityDelegate
import w1.CaptureEvent
import w1.CaptureEventType
import w1.ContentCaptureTracker
import za.CallbackRegistryImpl

class SwitchRunnable(
    val kind: Int,
    val target: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as LazyHolder
                // The join runs under the deque's monitor, so writers that lock the same deque
                // cannot change it during iteration.
                synchronized(holder.items as ArrayDeque<*>) {
                    val editor = (holder.preferences as SharedPreferences).edit()
                    val key = holder.key as String
                    val separatedString = StringBuilder()
                    for (log in holder.items as ArrayDeque<String>) {
                        // Every entry is followed by the separator, including the last one. For
                        // example, entries "a" and "b" with "," are stored as "a,b,".
                        separatedString.append(log).append(holder.separator as String)
                    }
                    // commit writes synchronously on the calling thread, unlike apply.
                    editor.putString(key, separatedString.toString()).commit()
                }
            }
            1 -> {
                val owner = target as ProcessLifecycleOwner
                val registry = owner.registry
                // A pause is sent only when no activity is resumed.
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // A stop requires both zero started activities and a pause already sent. This is
                // why the pause check runs first: it can set pauseSent within the same run.
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
            }
            2 -> {
                TaskQueue.drain(target as TaskQueue)
            }
            3 -> {
                val store = target as ReciterStore?
                store?.cancel(null)
            }
            4 -> {
                val tracker = target as ChangeTracker
                val started = tracker.observerCount > 0
                // compareAndSet runs before the observer check, so the pending flag is claimed
                // even when no refresh is launched. A refresh starts only for the run that flips
                // the flag while there are observers.
                if (tracker.pendingRefresh.compareAndSet(false, true) && started) {
                    BuildersKt.launch(
                        tracker.scopeHolder.coroutineScope
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property coroutineScope has not been initialized"
                            ),
                        tracker.refreshContext,
                        null,
                        RefreshJob(tracker, null, 0),
                        2
                    )
                }
            }
            5 -> {
                val cacheDir = target as File
                val paths = cacheDir.listFiles()
                // listFiles returns null when the path is not a readable directory, and then
                // nothing is deleted.
                if (paths != null) {
                    for (path in paths) {
                        // Files last modified more than five minutes before i4_2.f are deleted.
                        // For example, a file six minutes older than that value is removed, while
                        // one four minutes older stays.
                        if (path.lastModified() < i4_2.f - TimeUnit.MINUTES.toMillis(5)) {
                            FileUtils.delete(path)
                        }
                    }
                }
            }
            6 -> {
                val holder = target as TaskHolder
                val executor = holder.executor as ScheduledThreadPoolExecutor
                try {
                    var i = 0
                    while (i < 40) {
                        // The task is scheduled 40 times a year ahead, and each copy is cancelled
                        // right away. purge then removes the cancelled entries from the executor's
                        // queue.
                        executor.schedule(
                            holder.task as io.sentry.android.core.internal.util.e_2,
                            365,
                            TimeUnit.DAYS
                        ).cancel(true)
                        i++
                    }
                    executor.purge()
                } catch (ignored: RejectedExecutionException) {
                }
            }
            7 -> {
                (target as io.sentry.android.core.internal.modules.a_2).a()
            }
            8 -> {
                val cache = target as io.sentry.cache.e_2
                try {
                    (cache.b.a() as io.sentry.cache.tape.f_2).clear()
                } catch (e: IOException) {
                    // A failed clear is only logged, so the queue may still hold its old entries.
                    cache.a.getLogger().c(SentryLevel.ERROR, "Failed to clear breadcrumbs from file queue", e)
                }
            }
            9 -> {
                T.a(target as T)
            }
            10 -> {
                N.a(target as N)
            }
            11 -> {
                com.microsoft.clarity.f.q_2.b(target as com.microsoft.clarity.f.q_2)
            }
            12 -> {
                val delegate = target as SemanticsAccessibilityDelegate
                // Layout runs before the semantics check so the check sees an up-to-date tree.
                // Each trace section is closed in finally even if its step throws.
                Trace.beginSection("measureAndLayout")
                try {
                    delegate.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    delegate.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // The pending flag is cleared only after both steps finish, so an exception leaves
                // it set.
                delegate.semanticsCheckPending = false
            }
            13 -> {
                val tracker = target as ContentCaptureTracker
                val enabled = tracker.isEnabled()
                val androidComposeView: AndroidComposeView = tracker.view
                // When capture is disabled nothing runs, and checkPending keeps its current value.
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        androidComposeView.measureAndLayout(true)
                        val visibleIds = tracker.previousIds
                        val values = visibleIds.elements
                        val metadata = visibleIds.metadata
                        // metadata.size - 2 is the index of the last group that is walked.
                        val length = metadata.size - 2
                        // Walk the set's metadata groups and visit every occupied slot.
                        if (length >= 0) {
                            var i = 0
                            while (true) {
                                val slot = metadata[i]
                                if (slot.inv() shl 7 and slot and -9187201950435737472L != -9187201950435737472L) {
                                    // This yields 8 for every group before the last and 7 for the
                                    // last. For example, when i equals length, (0).inv() is -1,
                                    // and ushr 31 gives 1, so 8 - 1 = 7.
                                    val slotLength = 8 - ((i - length).inv() ushr 31)
                                    for (slotIndex in 0 until slotLength) {
                                        // A metadata byte below 128 marks an occupied slot, and (i
                                        // shl 3) + slotIndex maps that byte to its element.
                                        if (slot shr (slotIndex shl 3) and 0xffL < 128) {
                                            val id = values[(i shl 3) + slotIndex]
                                            if (!tracker.currentSemanticsNodes().contains(id)) {
                                                // An id seen in the previous snapshot but absent
                                                // from the current nodes gets a disappear event, and
                                                // the channel is offered Unit so a consumer wakes
                                                // up.
                                                tracker.events.add(
                                                    CaptureEvent(id, tracker.snapshotTimestamp, CaptureEventType.VIEW_DISAPPEAR, null)
                                                )
                                                tracker.changeChannel.offer(Unit)
                                            }
                                        }
                                    }
                                    // A short group can only be the last one, so the walk stops
                                    // there.
                                    if (slotLength != 8) {
                                        break
                                    }
                                }
                                if (i == length) {
                                    break
                                }
                                i++
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            tracker.sendAppearEvents(androidComposeView.semanticsOwner.a(), tracker.previousRoot)
                        } finally {
                            Trace.endSection()
                        }
                        tracker.checkPropertyChanges(tracker.currentSemanticsNodes())
                        // The snapshot is updated only after the disappear, appear and property
                        // comparisons, so all three compare against the previous snapshot.
                        tracker.updateSnapshot()
                        tracker.checkPending = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            14 -> {
                val activity: Activity = target as MainActivity
                MainActivity.NO_VALUE
                // Replacing the window background with transparent removes the default window fill
                // behind the content.
                activity.getWindow().setBackgroundDrawableResource(android.R.color.transparent)
            }
            else -> {
                val holder = target as TaskHolder
                val registry = holder.callbackRegistry as CallbackRegistry
                // Kind 17 is passed to the adapter together with the holder before the adapter is
                // registered with the registry.
                val callback = CallbackAdapter(17, holder)
                (registry as CallbackRegistryImpl).register(callback)
            }
        }
    }
}
