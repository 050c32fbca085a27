/*
 * Keeps at most one runtime MidnightReceiver for the process, held in a file-level field from
 * register until unregister.
 */
package alarms

import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import ir.obronix.android.common.MidnightReceiver

/** The midnight receiver that [register] put on the application context, until [unregister]. */
private var registered: MidnightReceiver? = null

/**
 * Registers a [MidnightReceiver] on the application context for the time-change actions, so a
 * change while it is registered sets the adhan alarms again, and sets the next midnight's trigger.
 */
fun Context.register() {
    // A second register while a receiver is held does nothing, so neither a duplicate receiver nor
    // a second midnight schedule is made.
    if (registered != null) return
    val receiver = MidnightReceiver()
    val filter = IntentFilter().apply { MidnightReceiver.TIME_CHANGE_ACTIONS.forEach(::addAction) }
    // RECEIVER_NOT_EXPORTED limits delivery to this app and the system, which still sends the
    // time-change broadcasts.
    ContextCompat.registerReceiver(applicationContext, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    registered = receiver
    MidnightReceiver.scheduleNextMidnight(this)
}

/** Takes off the receiver that [register] put on; the manifest's receiver and the midnight trigger stay. */
fun Context.unregister() {
    // With nothing registered this is a no-op, so calling it twice does no harm.
    registered?.let { applicationContext.unregisterReceiver(it) }
    registered = null
}
