package messenger

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import androidx.core.os.bundleOf
import com.google.android.gms.internal.measurement.k3_2
import com.google.gson.internal.g_2
import concurrent.NamedThreadFactory
import ir.obronix.android.R
import navigation.NavBackStackEntry
import state.StateErrors
import tasks.ApiService
import util.Preconditions
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * Shared holder used as an IPC client, a playback looper provider, a saved navigation entry state,
 * a notification provider and PSSH atom data, depending on the constructor used.
 */
class MessengerIpcClient {
    /** Application context, looper lock, entry id or scheme UUID. */
    lateinit var base: Any

    /** Executor, playback looper, entry arguments, notification manager or scheme data. */
    @JvmField
    var primary: Any? = null

    /** Request queue, playback thread, entry saved state or key ids. */
    @JvmField
    var secondary: Any? = null

    /** Request id counter, looper reference count, destination id, small icon id or version. */
    @JvmField
    var number: Int = 0

    /**
     * Request ids start at 1; number counts up from here.
     */
    constructor(context: Context, executor: ScheduledExecutorService) {
        secondary = RequestQueue(this)
        number = 1
        primary = executor
        // The application context is kept because the shared instance outlives any caller's
        // context.
        base = context.applicationContext
    }

    companion object {
        private const val TAG = "MessengerIpcClient"

        @JvmField
        var instance: MessengerIpcClient? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): MessengerIpcClient {
            // Created at most once, under the companion lock, with a single named executor thread.
            if (instance == null) {
                instance = MessengerIpcClient(
                    context,
                    Executors.unconfigurableScheduledExecutorService(
                        Executors.newScheduledThreadPool(1, NamedThreadFactory(TAG))
                    )
                )
            }
            return instance!!
        }
    }

    /** Returns the playback looper, starting its thread on first use. */
    fun obtainLooper(): Looper {
        val looper: Looper
        // Locks on base, which the no-argument constructor sets to a private object.
        synchronized(base) {
            if (primary == null) {
                // A new thread is only started from empty state: no references and no old thread.
                Preconditions.checkState(number == 0 && secondary == null)
                // A negative priority runs the playback thread above default priority.
                val thread = HandlerThread("ExoPlayer:Playback", -16)
                secondary = thread
                thread.start()
                primary = (secondary as HandlerThread).looper
            }
            // Every call adds one reference and must be matched by one releaseLooper call.
            number++
            looper = primary as Looper
        }
        return looper
    }

    /** Releases one reference to the playback looper and quits its thread when none are left. */
    fun releaseLooper() {
        synchronized(base) {
            // Releasing more times than obtained fails here.
            Preconditions.checkState(number > 0)
            // The thread quits only when the last reference goes. Clearing primary lets the next
            // obtainLooper start a fresh thread.
            if (--number == 0) {
                val thread = secondary as HandlerThread?
                if (thread != null) {
                    thread.quit()
                    secondary = null
                    primary = null
                }
            }
        }
    }

    /**
     * Sends a request to connected endpoint.
     *
     * @param what corresponding action that is used to customize the action of a service
     * @param data payload for this request. It can be empty.
     */
    fun sendRequest(what: Int, data: Bundle?): ApiService {
        val id: Int
        // Ids are taken under the instance lock, so concurrent callers never share one. For
        // example, the first two calls get 1 and 2.
        synchronized(this) { id = number++ }
        return queueRequest(IpcRequest(id, what, data, 0))
    }

    /**
     * Sends a one way request to connected endpoint.
     *
     * @param what corresponding action that is used to customize the action of a service
     * @param data payload for this request. It can be empty.
     */
    fun sendOneWayRequest(what: Int, data: Bundle?): ApiService {
        val id: Int
        synchronized(this) { id = number++ }
        // The trailing 1 is the only difference from sendRequest, which passes 0.
        return queueRequest(IpcRequest(id, what, data, 1))
    }

    /**
     * Adds a request to the internal queue
     *
     * @param request request to be sent
     */
    @Synchronized
    fun queueRequest(request: IpcRequest): ApiService {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Queueing $request")
        }
        // Runs under the instance lock, so replacing the queue and adding to it happen together.
        if (!(secondary as RequestQueue).add(request)) {
            // The queue no longer accepts requests, create a new one.
            val queue = RequestQueue(this)
            secondary = queue
            queue.add(request)
        }
        return request.deferredResult.task
    }

    constructor(entry: NavBackStackEntry, destinationId: Int) {
        base = entry.id
        number = destinationId
        val impl = entry.impl
        primary = impl.arguments()
        val savedState = bundleOf()
        secondary = savedState
        // Fills savedState in place.
        impl.savedStateController.performSave(savedState)
    }

    constructor(state: Bundle) {
        val id = state.getString("nav-entry-state:id")
            ?: StateErrors.missingKey("nav-entry-state:id")
        base = id
        number = k3_2.E("nav-entry-state:destination-id", state)
        primary = k3_2.G("nav-entry-state:args", state)
        secondary = k3_2.G("nav-entry-state:saved-state", state)
    }

    constructor() {
        // A fresh lock object, and zero or null fields, meet the checks in obtainLooper.
        base = Any()
        primary = null
        secondary = null
        number = 0
    }

    constructor(source: g_2) {
        val context = source.c as Context
        base = context
        val manager = (base as Context).getSystemService("notification") as NotificationManager?
        Preconditions.checkNotNull(manager)
        primary = manager
        number = R.drawable.media3_notification_small_icon
    }

    constructor(uuid: UUID, version: Int, schemeData: ByteArray, keyIds: Array<UUID>?) {
        base = uuid
        number = version
        primary = schemeData
        secondary = keyIds
    }
}
