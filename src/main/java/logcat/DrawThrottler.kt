package logcat

import android.os.Handler
import app.callbacks.TaskQueue
import app.dispatch2.RunnableDispatcher
import io.sentry.internal.debugmeta.c_2
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import xe.h0_2

/**
 * Limits calls to [throttle] to one run per second; an early call is posted to the [Handler]
 * or, if one is already scheduled, only marked as pending.
 */
internal class DrawThrottler(
    private val handlerHolder: c_2,
    private val dateProvider: h0_2,
) {
    private val intervalNanos = TimeUnit.MILLISECONDS.toNanos(1000)
    private var lastRunNanos = 0L
    private val isScheduled = AtomicBoolean(false)
    private val hasPending = AtomicBoolean(false)

    fun runNow(task: TaskQueue) {
        try {
            lastRunNanos = dateProvider.d()
            task.run()
        } finally {
            // Cleared in finally so a throwing task does not block every later run.
            isScheduled.set(false)
        }
    }

    fun throttle(task: TaskQueue) {
        val now = dateProvider.d()
        val elapsed = now - lastRunNanos

        // lastRunNanos starts at 0, so the first call runs at once when the clock already reads at
        // least one interval.
        if (elapsed >= intervalNanos) {
            // The interval has passed, run immediately
            if (!isScheduled.getAndSet(true)) {
                runNow(task)
            }
        } else if (!isScheduled.getAndSet(true)) {
            // Schedule task to run later
            val delayNanos = intervalNanos - elapsed
            // Example: 300 ms elapsed leaves a 700 ms delay; toMillis drops any fraction of a
            // millisecond.
            val delayMs = TimeUnit.NANOSECONDS.toMillis(delayNanos)

            val handler = handlerHolder.b as Handler
            handler.postDelayed(RunnableDispatcher(9, this, task), delayMs)
        } else {
            // A call during a scheduled wait only sets this flag; no second post is made.
            hasPending.set(true)
        }
    }
}
