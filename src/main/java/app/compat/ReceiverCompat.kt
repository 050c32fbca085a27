/*
 * Registers the app's broadcast receivers with the exported flag that API 33 requires.
 */
package app.compat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.annotation.RequiresApi

/** Receiver registration from API 33, where a receiver says whether it is exported. */
object ReceiverCompat {
    /** The app's own receivers take only the system's broadcasts and the app's own. */
    @RequiresApi(33)
    @JvmStatic
    fun register(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out; callers must run on API 33
        // or later.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }
}
