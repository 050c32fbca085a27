package app.util

import android.os.SystemClock

/** Time since it was made, on the elapsed-realtime clock. */
class Stopwatch {
    val startedAt: Long = SystemClock.elapsedRealtime()
}
