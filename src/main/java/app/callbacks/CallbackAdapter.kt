/*
 * A single adapter implements many callback interfaces and holds one target. The kind number,
 * chosen when the adapter is built, decides how the target is cast and used in c(), h() and
 * onTaskComplete(). Every other method always casts the target to one fixed type. A target that
 * does not match the kind or the method throws ClassCastException when the method is called.
 */
package app.callbacks

import android.util.Log
import collections.ListUtils
import com.google.firebase.messaging.FirebaseMessaging
import converters.QueueConverter
import app.crashlytics.NativeSessionController
import dependency.Reporter
import dispatch.Dispatcher
import functions.Function1
import functions.Function2
import io.sentry.SentryLevel
import io.sentry.c1_2
import io.sentry.n1_2
import io.sentry.t3_2
import io.sentry.w0_2
import io.sentry.y3_2
import playback.PlaybackRepository
import reflect.Reflect
import registry.Registry
import state.ClipboardLocal
import androidx.compose.runtime.MutableState
import supplier.Provider
import supplier.ProviderListener
import tasks.CompletionCallback
import tasks.Factory
import tasks.Switchable
import tasks.TaskResult
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

// Shared callback object; kind selects which behaviour the target is used for.
class CallbackAdapter(val kind: Int, val target: Any) : Factory, Switchable, y3_2,
    io.sentry.util.e_2, t3_2, Reporter, Dispatcher, ProviderListener {

    /**
     * Sets kind to 10 and stores the logger as the target, so c() takes its default branch. The
     * reflect argument is not kept.
     */
    constructor(reflect: Reflect, logger: w0_2) : this(10, logger)

    override fun onComponentReady(p: Provider) {
        val b = this.target as NativeSessionController;
        // 3 is Log.DEBUG, so the message is written only when debug logging is enabled for the
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3 /* DEBUG */)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Stores the provider's value in delegate, so later calls through this controller reach
        // the component that has just become available.
        b.delegate.set(p.get() as NativeSessionController)
    }

    override fun onMessagingReady(p: Any?) {
        val b = this.target as FirebaseMessaging;
        val topics = p as MessagingTarget;
        // Registration is triggered only when b.e.d() returns true. Otherwise the callback does
        // nothing.
        if (b.e.d()) {
            topics.triggerRegistration()
        }
    }

    override fun c(): Any? {
        val b = this.target;
        return when (this.kind) {
            8 -> (b as io.sentry.cache.b_2).a.getSerializer();
            9 -> {
                val observer = b as io.sentry.cache.e_2;
                val options = observer.a;
                // The if below is the value of this branch. A missing directory logs at INFO and
                // yields a new tape.b_2. A present directory yields an e_2 that wraps the file
                // tape.
                val dir = io.sentry.cache.a_2.b(options, ".scope-cache");
                if (dir == null) {
                    options.getLogger().d(SentryLevel.INFO, "Cache dir is not set, cannot store in scope cache");
                    io.sentry.cache.tape.b_2();
                } else {
                    // The queue lives in breadcrumbs.json inside the scope cache directory and is
                    // capped at getMaxBreadcrumbs() entries.
                    val file = File(dir, "breadcrumbs.json");
                    var fileTape: io.sentry.cache.tape.i_2;
                    try {
                        val maxBreadcrumbs = options.getMaxBreadcrumbs();
                        val accessFile = io.sentry.cache.tape.i_2.f(file);
                        try {
                            fileTape = io.sentry.cache.tape.i_2(file, accessFile, maxBreadcrumbs);
                        } catch (e: Throwable) {
                            // Closes the access file before rethrowing, so a failed construction
                            // does not leave its handle open.
                            accessFile.close();
                            throw e;
                        }
                    } catch (e: IOException) {
                        // The first IOException deletes the file and retries once on a fresh file.
                        // If the retry also fails with IOException, the error is logged and
                        // tape.b_2 is returned instead.
                        try {
                            file.delete();
                            val maxBreadcrumbs2 = options.getMaxBreadcrumbs();
                            val accessFile2 = io.sentry.cache.tape.i_2.f(file);
                            try {
                                fileTape = io.sentry.cache.tape.i_2(file, accessFile2, maxBreadcrumbs2);
                            } catch (e1: Throwable) {
                                accessFile2.close();
                                throw e1;
                            }
                        } catch (e1: IOException) {
                            options.getLogger().c(SentryLevel.ERROR, "Failed to create breadcrumbs queue", e1);
                            return io.sentry.cache.tape.b_2();
                        }
                    }
                    // The converter is built with kind 25 and bound to the same observer.
                    io.sentry.cache.tape.e_2(fileTape, QueueConverter(25, observer));
                }
            }
            else -> Reflect.loadIfPresent(b as w0_2, "androidx.core.app.FrameMetricsAggregator");
        }
    }

    override fun d(p: PlaybackRepository) {
        val b = this.target;
        (b as c1_2).x(PlaybackRepository(13));
    }

    override fun isEnabled(): Boolean {
        val b = this.target as ClipboardLocal;
        // Throws if the stored value is null or not a Boolean.
        return b.getValue() as Boolean;
    }

    fun unregister() {
        val b = this.target as Function2<*, *, *>;
        synchronized(Registry.lock) {
            // The handler list is replaced by a copy without this function. The replacement
            // happens while holding Registry.lock.
            Registry.handlers = ListUtils.without((Registry.handlers as Iterable<*>), b);
        }
    }

    override fun provideTarget(p: LazyHolder): Any {
        val b = this.target;
        return b;
    }

    override fun h(p: c1_2) {
        val b = this.target;
        when (this.kind) {
            5 -> {
                val startMillis = (b as io.sentry.android.core.o0_2).a;
                // The start time is recorded only while it is still 0. For example, a session
                // timestamp of 1000 ms sets it to 1000, and any later call sees 1000 and skips.
                if (startMillis.get() == 0L) {
                    val session = p.u();
                    if (session != null) {
                        val timestamp = session.a;
                        if (timestamp?.clone() as Date? != null) {
                            startMillis.set((timestamp.clone() as Date).time);
                        }
                    }
                }
            }
            6 -> {
                // For kind 6, the flag is set to true once p.u() has a session with a timestamp.
                // It is never cleared here.
                val started = b as AtomicBoolean;
                val session = p.u();
                if (session != null) {
                    val timestamp = session.a;
                    if (timestamp?.clone() as Date? != null) {
                        started.set(true);
                    }
                }
            }
            else -> {
                val listener = b as n1_2;
                // Every other kind registers an e_2 built from p and the listener through p.K.
                p.K(io.sentry.android.core.e_2(p, listener));
            }
        }
    }

    override fun onTaskComplete(p: TaskResult): Any? {
        when (this.kind) {
            1 -> {
                (this.target as CountDownLatch).countDown();
                return null;
            }
            else -> {
                val b = this.target as CompletionCallback;
                if (p.isSuccessful) {
                    b.onSuccess(p.getResult());
                } else {
                    val e = p.getException();
                    // A failed task that carries no exception throws NullPointerException here
                    // instead of passing null to onFailure.
                    Objects.requireNonNull(e);
                    b.onFailure(e);
                }
                return null;
            }
        }
    }

    fun dispatch(p: Any?) {
        val b = this.target as MutableState;
        // The function is read from the state on each dispatch, so the value current at call time
        // receives p.
        val a = b.getValue();
        (a as Function1<Any?, *>).invoke(p);
    }
}
