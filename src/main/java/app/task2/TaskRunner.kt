/*
 * Runs one of several jobs as a Runnable, where kindTask picks the job and extra holds the object
 * it works on, cast to the type that job expects. The jobs set a ThreadLocal flag, call or clear
 * fields on measurement objects, wire up a full set of upload components, drain a task pool on the
 * calling thread, move a Sentry session file, or replay a Compose view's last motion event. The
 * secondary constructors fix the kind at 1 or 3 and store only their first argument as extra. Each
 * run reads and changes only what extra refers to.
 */
package app.task2

import app.callbacks.j0_2
import android.view.MotionEvent
import androidx.compose.ui.platform.AndroidComposeView
import app.measurement.a3_2
import app.measurement.h3_2
import app.measurement.n3_2
import app.measurement.o2_2
import app.measurement.p0_2
import app.measurement.q0_2
import app.measurement.w0_2
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.cache.EnvelopeCache
import java.io.File
import java.util.logging.Level

/**
 * kindTask values 0 to 5 select the named jobs, and any other value replays a motion event; extra
 * must match the type that job casts to.
 */
class TaskRunner(
    val kindTask: Int,
    val extra: Any
) : Runnable {

    constructor(service: q0_2, flag: Boolean) : this(1, service)

    /**
     * Fixes the kind at 3 and keeps only uploader as extra.
     */
    constructor(uploader: n3_2, config: a8.f_2) : this(3, uploader)

    override fun run() {
        when(kindTask) {
            // Sets the ThreadLocal for the calling thread only, so other threads keep their own
            // value.
            0 -> { ((extra as j0_2).e as ThreadLocal<Boolean>).set(true) }
            1 -> { (extra as q0_2).a.D() }
            2 -> { (extra as o2_2).j = null }
            3 -> {
                // Builds and registers the upload components, then starts the first run
                val uploader = extra as n3_2
                // Each component is created with the uploader and has q called on it before it is
                // stored on the uploader, so every field is set by the time D runs at the end.
                uploader.a().o()
                uploader.k = w0_2(uploader)
                val store = ec.k(uploader)
                store.q()
                uploader.c = store
                val config = uploader.K()
                val source = uploader.a
                // source is passed to lb.b0_2.i before it is stored in config.c.
                lb.b0_2.i(source)
                config.c = source
                val a3 = a3_2(uploader)
                a3.q()
                uploader.i = a3
                val component = ec.b_2(uploader)
                component.q()
                uploader.f = component
                val p0 = p0_2(uploader, 1)
                p0.q()
                uploader.h = p0
                val h3 = h3_2(uploader)
                h3.q()
                uploader.e = h3
                uploader.d = q0_2(uploader)
                // q and r are compared after all components exist; a mismatch is reported through
                // b().f.c with both counts but does not stop start-up.
                if (uploader.q != uploader.r) {
                    uploader.b().f.c("Not all upload components initialized", uploader.q, uploader.r)
                }
                // m is set only after every component field has been assigned.
                uploader.m = true
                uploader.a().o()
                val storage = uploader.c
                n3_2.I(storage)
                storage.V()
                // A zero from g.a() is treated as unset, so g is stamped with the current
                // wall-clock time; a nonzero value is left as it is.
                if (uploader.i.g.a() == 0L) {
                    val timestamp = uploader.i.g
                    timestamp.b(System.currentTimeMillis())
                }
                // D runs last, after storage has gone through n3_2.I and V.
                uploader.D()
            }
            4 -> {
                // Runs queued tasks on this thread until none are left
                val pool = extra as em.d_2
                // Under the pool lock, g is incremented and the first task is taken from b(); if
                // that returns null, the job ends without running anything.
                var next: em.a_2? = synchronized(pool) {
                    pool.g++
                    pool.b()
                }
                val first = next ?: return
                val thread = Thread.currentThread()
                val name = thread.name
                var current: em.a_2 = first
                while (true) {
                    try {
                        // The thread takes the task's a as its name while the task runs, and the
                        // original name is restored on every exit path.
                        thread.name = current.a
                        val logger = pool.b
                        val queue = current.c!!
                        // Timing is measured only when FINE logging is enabled; otherwise startNs
                        // stays -1 and is never read.
                        val loggable = logger.isLoggable(Level.FINE)
                        val startNs: Long
                        if (loggable) {
                            startNs = System.nanoTime()
                            a.a_2.j(logger, current, queue, "starting")
                        } else {
                            startNs = -1L
                        }
                        val delayNs = try {
                            // The value returned by current.a() is handed back to the pool as
                            // delayNs.
                            current.a()
                        } catch (failure: Throwable) {
                            if (loggable) {
                                a.a_2.j(logger, current, queue,
                                    "failed a run in " + a.a_2.G(System.nanoTime() - startNs))
                            }
                            // Rethrowing sends the failure to the outer catch, which reports the
                            // task to the pool and restores the thread name.
                            throw failure
                        }
                        if (loggable) {
                            a.a_2.j(logger, current, queue,
                                "finished run in " + a.a_2.G(System.nanoTime() - startNs))
                        }
                        // The finished task and its delay go back to the pool with true, and the
                        // next task is fetched under the same lock, so no other thread can act on
                        // the pool between the two steps.
                        next = synchronized(pool) {
                            em.d_2.a(pool, current, delayNs, true)
                            pool.b()
                        }
                    } catch (failure: Throwable) {
                        try {
                            synchronized(pool) {
                                // A failed task is reported to the pool with -1 and false.
                                em.d_2.a(pool, current, -1L, false)
                            }
                            // An interrupt ends the loop quietly after the thread's interrupt flag
                            // is set again; any other throwable propagates.
                            if (failure !is InterruptedException) {
                                throw failure
                            }
                            Thread.currentThread().interrupt()
                        } catch (rethrown: Throwable) {
                            thread.name = name
                            throw rethrown
                        }
                        thread.name = name
                        return
                    }
                    val following = next
                    // A null next task ends the loop and restores the thread name.
                    if (following == null) {
                        thread.name = name
                        return
                    }
                    current = following
                }
            }
            5 -> {
                // Moves the current session file aside so it can be finalized as the previous session
                val options = extra as SentryOptions
                val cacheDirPath = options.cacheDirPath
                // There are three outcomes: a missing cache dir and disabled session tracking each
                // only log a message, and only an EnvelopeCache performs the move.
                if (cacheDirPath == null) {
                    options.logger.log(SentryLevel.INFO, "Cache dir is not set, not moving the previous session.")
                } else if (!options.isEnableAutoSessionTracking) {
                    options.logger.log(SentryLevel.DEBUG, "Session tracking is disabled, bailing from previous session mover.")
                } else {
                    val envelopeDiskCache = options.envelopeDiskCache
                    if (envelopeDiskCache is EnvelopeCache) {
                        val file = File(cacheDirPath, "session.json")
                        val file1 = File(cacheDirPath, "previous_session.json")
                        envelopeDiskCache.movePreviousSession(file, file1)
                        // countDown is called only on the move path; the logging branches and
                        // caches that are not EnvelopeCache skip it.
                        envelopeDiskCache.e.countDown()
                    }
                }
            }
            else -> {
                // Resends the last motion event as a simulated move
                val lastViewEvent = extra as AndroidComposeView
                // Removes any pending post of this runnable on the view so the replay does not run
                // twice.
                lastViewEvent.removeCallbacks(this)
                val triggeredAt = lastViewEvent.I0
                if (triggeredAt != null) {
                    val sameDevice = triggeredAt.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                    val actionMasked = triggeredAt.actionMasked
                    // A mouse event is replayed unless its last action was HOVER_EXIT or UP, while
                    // any other tool is replayed unless it was UP; for example, a touch
                    // ACTION_DOWN is replayed as ACTION_MOVE.
                    if ((!sameDevice && actionMasked != MotionEvent.ACTION_UP) ||
                        (sameDevice && actionMasked != MotionEvent.ACTION_HOVER_EXIT && actionMasked != MotionEvent.ACTION_UP)
                    ) {
                        // Hover actions stay hover actions as HOVER_MOVE, and every other action
                        // becomes MOVE.
                        val eventType =
                            if (actionMasked == MotionEvent.ACTION_HOVER_MOVE ||
                                actionMasked == MotionEvent.ACTION_HOVER_ENTER
                            ) {
                                MotionEvent.ACTION_HOVER_MOVE
                            } else {
                                MotionEvent.ACTION_MOVE
                            }
                        lastViewEvent.K(triggeredAt, eventType, lastViewEvent.J0, false)
                    }
                }
            }
        }
    }
}
