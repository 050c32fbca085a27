/*
 * Forwards session queries to an optional delegate held in an atomic reference, and answers with
 * the shared no-op session or false while none is set. Construction registers a CallbackAdapter
 * with the dependency provider. openSession opens nothing itself: it logs, then registers a
 * DeferredOpenSession with the same provider.
 */
package app.crashlytics

import android.util.Log
import app.callbacks.CallbackAdapter
import dependency.DependencyProvider
import session.SessionTarget
import java.util.concurrent.atomic.AtomicReference

class NativeSessionController(val listeners: DependencyProvider) {

    companion object {
        val noOpSession = NoOpNativeSession()
    }

    /**
     * Starts empty, so every query falls back until a delegate is stored.
     */
    val delegate = AtomicReference<NativeSessionController?>(null)

    init {
        val callback = CallbackAdapter(15, this)
        listeners.register(callback)
    }

    fun getSession(sessionId: String): NoOpNativeSession {
        // The reference is read once so the null check and the forwarded call see the same
        // delegate.
        val delegate = delegate.get()
        return if (delegate == null) noOpSession else delegate.getSession(sessionId)
    }

    fun isReady(): Boolean {
        val delegate = delegate.get()
        return delegate != null && delegate.isReady()
    }

    fun hasSession(sessionId: String): Boolean {
        val delegate = delegate.get()
        return delegate != null && delegate.hasSession(sessionId)
    }

    fun openSession(sessionId: String, startedAt: Long, sessionTarget: SessionTarget) {
        val message = "Deferring native open session: $sessionId"
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val deferredSession = DeferredOpenSession(sessionId, startedAt, sessionTarget)
        listeners.register(deferredSession)
    }
}
