/*
 * Reads the elapsed-realtime clock once at construction; isRunning starts false and only callers
 * change it.
 */
package app.util

import android.os.SystemClock

/** Time since it was made, on the elapsed-realtime clock. */
class Stopwatch {
    val startedAt: Long = SystemClock.elapsedRealtime()

    /** Whether it runs: the book content screen stops it while paused and runs it again on resume. */
    var isRunning: Boolean = false
}
