/*
 * Holds volatile flags and a timestamp beside a private lock that both methods enter.
 */
package logcat

import dynamite.DispatchTarget

internal class LockedFlags {
    @Volatile var isStarted = false
    @Volatile var isStopped = false
    @Volatile var isDisposed = false

    @Volatile var lastTimestamp = 0L

    private val lock = Any()

    fun sync() {
        // Entering and leaving the lock waits for any thread holding it in dispatch.
        synchronized(lock) {
            // empty
        }
    }

    @Suppress("warnings")
    fun dispatch(target: DispatchTarget?, flag: Boolean) {
        synchronized(lock) {
            if (null == target) throw NullPointerException()
        }
    }
}
