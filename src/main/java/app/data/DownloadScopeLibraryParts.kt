/*
 * A single class whose behaviour depends on kind and on an untyped delegate set by its
 * constructors. Each method casts delegate to the type it needs, so calling a method that does not
 * match the instance's delegate throws ClassCastException. The methods serve unrelated jobs:
 * Sentry JSON serialization and log events with their attributes, WorkManager progress and tag
 * queries per work spec, Google Play services measurement listener registration, per-pointer
 * records for an AndroidComposeView, draw transform helpers, latch release callbacks and
 * Crashlytics settings parsing. No state is shared between them beyond kind and delegate.
 */
package app.data

import android.app.Service
import android.database.Cursor
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.util.Pair
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import androidx.work.impl.WorkDatabase_Impl
import app.adhan.DownloadRepository
import app.adhan.ValueFlowFactory
import app.adhan3.DataStoreUpdateLambda
import app.adhan3.DownloadSurahUpdate
import app.adhan3.TrackDownloadUpdate
import app.accessibility.toPair
import app.book.model.AyahInfoEntity
import app.book.model.BookContentEntity
import app.book.model.QuranContentDetailEntity
import app.callbacks.LazyValueFactory
import app.callbacks.WizardUiState
import app.content.DownloadItem
import app.content.DownloadQueueSection
import app.content.SurahDownloadItem
import app.data.dao.DatabaseQueryFunction
import app.data.dao.ContentDao
import app.quran.queries.QuranQueries
import app.common.toRecord
import app.data.query.QueryRunner
import app.download.DownloadMappers
import app.measurement.LoggerHolder
import app.measurement.MeasurementService
import app.prayer.util.WidgetSupport
import app.selection.SelectionHandles
import b2.g0_2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.measurement.b1_2
import com.google.android.gms.internal.measurement.c1_2
import com.google.android.gms.internal.measurement.g1_2
import h8.h0_2
import h8.t0_2
import io.sentry.android.core.e0_2
import io.sentry.b4_2
import io.sentry.f2_2
import io.sentry.f4_2
import io.sentry.g3_2
import io.sentry.h6_2
import io.sentry.i5_2
import io.sentry.k4_2
import io.sentry.l4_2
import io.sentry.l5_2
import io.sentry.m0_2
import io.sentry.m5_2
import io.sentry.o5_2
import io.sentry.w0_2
import io.sentry.w6_2
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.net.InetAddress
import java.net.URI
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicIntegerArray
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

/**
 * The kinds of DownloadScope that copy libraries' internals or wait on files still out of the build;
 * DownloadScope keeps the Quran ranges that compile.
 */
class DownloadScopeLibraryParts : ic.a_2, ic.d_2, DownloadRepository, ic.e_2, ic.b_2, f4_2, io.sentry.logger.a_2, lb.c_2 {

    /**
     * kind selects the constructor branch and, in f, the callback behaviour. It is final, so an
     * instance never changes role.
     */
    @JvmField
    val kind: Int

    /**
     * delegate is public and mutable. Every method casts it afresh, so assigning another object
     * later changes which methods work.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Stores both values as given, with no check that the delegate suits the kind.
     */
    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    // The delegate created depends on the kind; kind 21 keeps no delegate.
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            // Kind 12 starts from an array of 16 null slots.
            12 -> delegate = h1.e_2(arrayOfNulls<h0.l_2>(16))
            // The count is 1, so the first of b, d or f releases waiters, and later calls change
            // nothing.
            14 -> delegate = CountDownLatch(1)
            18 -> {
                val mainLooper = Looper.getMainLooper()
                // A Handler on the main looper runs whatever is posted to it on the main thread.
                delegate = Handler(mainLooper)
            }
            19 -> delegate = io.sentry.util.f_2(LazyValueFactory(27))
            21 -> {}
            // The delegate type depends on whether the API level is 28 or higher.
            22 -> delegate = if (Build.VERSION.SDK_INT >= 28) io.sentry.hints.i_2(18) else f6.b_2(18)
            // Kind 25 passes this instance itself to whichever constructor the API level picks,
            // with level 26 as the boundary.
            25 -> delegate = if (Build.VERSION.SDK_INT >= 26) l4.g_2(this) else l4.f_2(this)
            27 -> delegate = s.q_2(null)
            else -> delegate = f1.z_2.y(false)
        }
    }

    constructor(view: View) {
        // Only kind 24 is built here; both branches receive 29 and the view.
        kind = 24
        // API 30 and higher keeps the view on the controller as well.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = k4.o_2(29, view)
            controller.d = view
            delegate = controller
        } else {
            delegate = ce.c_2(29, view)
        }
    }

    constructor(runnable: Runnable) {
        kind = 23
        // CopyOnWriteArrayList lets readers iterate while other threads add entries without
        // locking.
        delegate = CopyOnWriteArrayList<Any?>()
        HashMap<Any?, Any?>()
    }

    constructor(large: Boolean) {
        // Kind 7 keeps its key table inside an AtomicMarkableReference, which getProgress unwraps.
        kind = 7
        AtomicReference<Any?>(null)
        val keys = cd.b_2(if (large) 8192 else 1024)
        // The mark starts false. The key table size is 8192 when large, else 1024.
        delegate = AtomicMarkableReference(keys, false)
    }

    /**
     * The arguments come in (size, kind) order, the reverse of the (kind, delegate) constructor.
     */
    constructor(size: Int, kind: Int) {
        this.kind = kind
        delegate = when (kind) {
            // Kind 16 builds ba.i_2 from size. Every other kind wraps an IntArray of size zeros,
            // one counter per table id, which updateTableVersions raises.
            16 -> ba.i_2(size)
            else -> ll.n_2.c(IntArray(size))
        }
    }

    /**
     * Works only on instances from the Boolean constructor, whose delegate is the
     * AtomicMarkableReference around the cd.b_2 table.
     */
    fun getProgress(): Map<*, *> {
        val cache = delegate as AtomicMarkableReference<*>
        val map = cache.reference as cd.b_2
        // The copy is taken while holding the map's lock, so the caller gets a snapshot that later
        // writes to map.a do not change.
        return synchronized(map) { Collections.unmodifiableMap(HashMap(map.a)) }
    }

    // Bumps the version counter of every table id contained in the set.
    fun updateTableVersions(tableIds: Set<Int>) {
        // An empty set returns before reading the flow, so no new array is published.
        if (tableIds.isEmpty()) return
        // Expects the delegate from the (size, kind) constructor for any kind other than 16.
        val stateFlow = delegate as ll.k1_2<IntArray>
        // The new array is rebuilt from the latest value on every pass, and the loop repeats until
        // l accepts the old and new arrays as a pair. Example: [0, 2, 5] with tableIds {0, 2}
        // becomes [1, 2, 6]. Ids outside 0 until size are never visited, so they change nothing.
        while (true) {
            val current = stateFlow.value
            // A fresh array is built instead of changing current in place, so readers holding the
            // old array never see a half-applied update.
            val updated = IntArray(current.size) { i ->
                if (i in tableIds) current[i] + 1 else current[i]
            }
            if (stateFlow.l(current, updated)) break
        }
    }

    override fun i(p: ic.p_2): Any? {
        // Any exception from call, checked ones included, reaches the caller unchanged.
        return (delegate as Callable<*>).call()
    }

    /**
     * For each element of event.y(), writes an o2.t_2 into a new map under v.d(), using the entry
     * that the delegate holds for that key as the earlier state, then updates or removes that
     * entry. The delegate therefore carries state from one event to the next.
     */
    fun buildPointerInputs(event: v7.o0_2, view: AndroidComposeView): ic.m_2 {
        val self = delegate as s.q_2
        // m is sized to the list up front, so it does not have to grow while it fills.
        val m = s.q_2(event.y().size)
        val list = event.y()
        for (i in 0 until list.size) {
            val v = list.get(i) as o2.v_2
            var pointerId = v.d()
            val str = self.d(v.d()) as o2.u_2?
            val longValue: Long
            val longValue2: Long
            val f2: Boolean
            // With no stored entry for this pointer id, the previous values fall back to this
            // event's own k() and f(), and f2 is false.
            if (str == null) {
                longValue = v.k()
                longValue2 = v.f()
                f2 = false
            } else {
                longValue = str.c()
                f2 = str.a()
                longValue2 = view.I(str.b())
            }
            m.i(
                v.d(),
                o2.t_2(
                    pointerId,
                    v.k(),
                    v.f(),
                    v.b(),
                    v.h(),
                    longValue,
                    longValue2,
                    f2,
                    v.j(),
                    v.c(),
                    v.i(),
                    v.e(),
                )
            )
            // Only pointers with b() true keep a stored entry for the next event; the others are
            // removed.
            if (v.b()) {
                self.i(v.d(), o2.u_2(v.k(), v.g(), v.b()))
            } else {
                self.j(v.d())
            }
        }
        // The new map is returned together with the event it came from.
        return ic.m_2(m, event)
    }

    fun addMeasurementEventListener(listener: dc.a_2) {
        // self.e is both the list of (listener, wrapper) pairs and the lock that guards it.
        val self = delegate as g1_2
        var wrapper: b1_2
        // Listeners are compared with equals under the list's lock. A second registration of the
        // same listener only logs and returns.
        synchronized(self.e) {
            for (i2 in 0 until self.e.size) {
                if (listener == (self.e.get(i2) as Pair<*, *>).first) {
                    e0_2.p(self.a, "OnEventListener already registered.")
                    return
                }
            }
            // The pair is recorded before the remote call, so it stays in the list even when
            // registration falls back.
            wrapper = b1_2(listener)
            self.e.add(Pair(listener, wrapper))
        }
        // When h is null, or the direct call throws one of the listed exceptions, registration is
        // posted through self.b. Any other exception type propagates to the caller.
        if (self.h != null) {
            try {
                self.h!!.registerOnMeasurementEventListener(wrapper)
                // On success the method returns here and skips the posted registration.
                return
            } catch (e10: RemoteException) {
                e0_2.p(
                    self.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e11: BadParcelableException) {
                e0_2.p(
                    self.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e12: IllegalArgumentException) {
                e0_2.p(
                    self.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e13: IllegalStateException) {
                e0_2.p(
                    self.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e14: NetworkOnMainThreadException) {
                e0_2.p(
                    self.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e15: NullPointerException) {
                e0_2.p(
                    self.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e16: SecurityException) {
                e0_2.p(
                    self.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e17: UnsupportedOperationException) {
                e0_2.p(
                    self.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            }
        }
        // Reached only when h is null or one of the listed exceptions was caught. The same wrapper
        // goes to c1_2, so the listener list and the posted registration hold one object.
        self.b(c1_2(self, wrapper))
    }

    /**
     * j packs two floats: the high 32 bits are the first coordinate and the low 32 bits the
     * second. Moving to that point, applying c and moving back makes c act around j rather than
     * the origin. Example: j for (10, 20) gives q(10, 20), c(v, v2), q(-10, -20).
     */
    fun translateBy(v: Float, v2: Float, j: Long) {
        // All three calls go to one transform object, so their order decides the result.
        val cs = (delegate as PlaybackRepository).drawTransform()
        // The mask 4294967295L equals 2^32 − 1 and keeps only the low 32 bits.
        cs.q(
            Float.fromBits((j shr 32).toInt()),
            Float.fromBits((j and 4294967295L).toInt())
        )
        cs.c(v, v2)
        cs.q(
            -Float.fromBits((j shr 32).toInt()),
            -Float.fromBits((j and 4294967295L).toInt())
        )
    }

    //region writeValue
    @Throws(IOException::class)
    fun writeValue(jsonObjectWriter: Codec, iLogger: w0_2, obj: Any?) {
        // The Codec's writer must be the c_2 stream writer, which is used directly for null
        // output.
        val jsonWriter = jsonObjectWriter.writer as io.sentry.vendor.gson.stream.c_2
        // Null, and Date or TimeZone values that fail, all go through the same k() call on the
        // writer.
        if (obj == null) {
            jsonWriter.k()
            return
        }
        // A Char is written as a one-character string.
        if (obj is Char) {
            jsonObjectWriter.value(obj.toString())
            return
        }
        // Strings, Booleans and Numbers go to the matching value overload unchanged.
        if (obj is String) {
            jsonObjectWriter.value(obj)
        } else if (obj is Boolean) {
            jsonObjectWriter.value(obj)
        } else if (obj is Number) {
            jsonObjectWriter.value(obj)
        } else if (obj is Date) {
            try {
                // A failure is logged and handled like a null value, so the rest of the document
                // is still written.
                jsonObjectWriter.value(rb.a_2.H(obj))
            } catch (e: Exception) {
                iLogger.c(i5_2.ERROR, "Error when serializing Date", e)
                jsonWriter.k()
            }
        } else if (obj is TimeZone) {
            try {
                jsonObjectWriter.value(obj.id)
            } catch (e: Exception) {
                iLogger.c(i5_2.ERROR, "Error when serializing TimeZone", e)
                jsonWriter.k()
            }
        } else if (obj is f2_2) {
            // Types that implement f2_2 serialize themselves with the same writer and logger.
            obj.serialize(jsonObjectWriter, iLogger)
        } else if (obj is Collection<*>) {
            // Collections and arrays both go through writeArray, which calls writeValue on each
            // element, so nested values recurse.
            writeArray(jsonObjectWriter, iLogger, obj)
        } else if (obj.javaClass.isArray) {
            writeArray(
                jsonObjectWriter,
                iLogger,
                (obj as Array<Any?>).asList()
            )
        } else if (obj is Map<*, *>) {
            // Maps are tested after collections, so an object that is both a Collection and a Map
            // is written as an array.
            writeObject(jsonObjectWriter, iLogger, obj)
        } else if (obj is Locale) {
            // Locale, URI, InetAddress, UUID and Currency are all written as their toString text.
            jsonObjectWriter.value(obj.toString())
        } else if (obj is AtomicIntegerArray) {
            // io.sentry.util.d_2.a supplies the collection that writeArray then writes.
            writeArray(
                jsonObjectWriter,
                iLogger,
                io.sentry.util.d_2.a(obj)
            )
        } else if (obj is AtomicBoolean) {
            // An AtomicBoolean is written as the Boolean its get() returns at this moment.
            jsonObjectWriter.value(obj.get())
        } else if (obj is URI) {
            jsonObjectWriter.value(obj.toString())
        } else if (obj is InetAddress) {
            jsonObjectWriter.value(obj.toString())
        } else if (obj is UUID) {
            jsonObjectWriter.value(obj.toString())
        } else if (obj is Currency) {
            jsonObjectWriter.value(obj.toString())
        } else if (obj is Calendar) {
            // A Calendar becomes the map from io.sentry.util.d_2.b, written as a JSON object.
            writeObject(jsonObjectWriter, iLogger, io.sentry.util.d_2.b(obj))
        } else if (obj.javaClass.isEnum) {
            // Enums are tested after every concrete type, so an enum that also implements f2_2
            // serializes itself instead of writing its name.
            jsonObjectWriter.value(obj.toString())
        } else {
            // Unknown types are converted by the delegate and written again through writeValue. If
            // the conversion throws, the literal "[OBJECT]" is written instead.
            try {
                // The delegate must be a ba.i_2, which only the (size, 16) constructor builds.
                // Because the result is passed back to writeValue, it can be any handled type.
                val newObject = (delegate as ba.i_2).m(iLogger, obj)
                writeValue(jsonObjectWriter, iLogger, newObject)
            } catch (e: Exception) {
                iLogger.c(i5_2.ERROR, "Failed serializing unknown object.", e)
                jsonObjectWriter.value("[OBJECT]")
            }
        }
    }
    //endregion

    @Throws(IOException::class)
    fun writeArray(
        jsonObjectWriter: Codec,
        iLogger: w0_2,
        collection: Collection<*>
    ) {
        // The array opening is written on the raw writer rather than through Codec, so this method
        // manages the writer's scope stack directly.
        val jsonWriter = jsonObjectWriter.writer as io.sentry.vendor.gson.stream.c_2
        jsonWriter.D()
        jsonWriter.c()
        // Push the "empty array" scope, growing the scope stack when it is full.
        val stackSize = jsonWriter.c
        val stack = jsonWriter.b
        if (stackSize == stack.size) {
            // Doubling keeps pushes cheap over time; for example, a full stack of 32 grows to 64.
            jsonWriter.b = Arrays.copyOf(stack, stackSize * 2)
        }
        jsonWriter.b[jsonWriter.c++] = 1
        // 91 is the code for '['.
        jsonWriter.a.write(91)
        // Elements are written in the collection's iteration order.
        for (o in collection) {
            writeValue(jsonObjectWriter, iLogger, o)
        }
        // Closes the scope pushed above with ']'; an empty collection yields "[]".
        jsonWriter.f(1, 2, ']')
    }

    //region writeObject
    @Throws(IOException::class)
    fun writeObject(
        jsonObjectWriter: Codec,
        iLogger: w0_2,
        map: Map<*, *>
    ) {
        // Keys follow the map's own iteration order, and each value is looked up again with
        // map[o].
        jsonObjectWriter.beginObject()
        // Keys that are not String are skipped without a log, so a map with only Int keys writes
        // an empty object.
        for (o in map.keys) {
            if (o is String) {
                jsonObjectWriter.name(o)
                writeValue(jsonObjectWriter, iLogger, map[o])
            }
        }
        // Example: a map of "a" to 1 and 2 to "b" writes {"a":1}.
        jsonObjectWriter.endObject()
    }
    //endregion

    fun translateSelf(v: Float, v2: Float) {
        (delegate as PlaybackRepository).drawTransform().q(v, v2)
    }

    fun measurementLogger(): LoggerHolder {
        // The logger goes through ensureInitialized before it is returned, so callers get it only
        // after that call.
        val logger = MeasurementService.getInstance(delegate as Service, null, null).logger
        MeasurementService.ensureInitialized(logger)
        return logger
    }

    /**
     * Sentry logger entry point: builds an l5_2 event from level and the formatted message,
     * attaches the attributes, and hands the event to the scope's client.
     */
    override fun a(
        level: o5_2,
        outgoingMessageTransformer: io.sentry.internal.debugmeta.c_2,
        forwardingContext: String?,
        vararg args: Any?,
    ) {
        val scopes = delegate as b4_2
        val options = scopes.m()
        val combinedScope = scopes.e as PlaybackRepository
        // The checks run in order: scopes disabled, logs disabled, then a null template. The first
        // two log a warning; a null template returns silently. Any later Throwable is caught and
        // logged, so this call never throws to the caller.
        try {
            if (!scopes.isEnabled()) {
                options.getLogger().d(
                    i5_2.WARNING,
                    "Instance is disabled and this 'logger' call is a no-op."
                )
                return
            }
            if (!options.getLogs().a) {
                options.getLogger().d(
                    i5_2.WARNING,
                    "Sentry Log is disabled and this 'logger' call is a no-op."
                )
                return
            }
            if (forwardingContext == null) {
                return
            }
            val currentDateIfNull = options.getDateProvider().a()
            // Formatting runs only when args are given. Example: "%d items" with 3 gives "3
            // items". If format throws, the raw template is used unchanged.
            val str: String = if (args.isNotEmpty()) {
                try {
                    String.format(forwardingContext, *args)
                } catch (e1: Throwable) {
                    scopes.m().getLogger().c(i5_2.ERROR, "Error while running log through String.format", e1)
                    forwardingContext
                }
            } else {
                forwardingContext
            }
            val propagationContext = combinedScope.propagationContext()
            val span = combinedScope.span()
            // Without an active span, the trace id and parent span id come from the propagation
            // context.
            if (span == null) {
                // With no active span, withPropagationContext also receives a WizardUiState built
                // from the scope and the options.
                combinedScope.withPropagationContext(WizardUiState(10, combinedScope, options))
            }
            val traceId = if (span == null) propagationContext.traceId as io.sentry.protocol.v_2 else span.w().a
            val transactionId = if (span == null) propagationContext.spanId as w6_2 else span.w().b
            // The event carries the formatted text, while buildLogAttributes receives the raw
            // template and the same args.
            val logEvent = l5_2(traceId, currentDateIfNull, str, level)
            logEvent.b(buildLogAttributes(outgoingMessageTransformer, forwardingContext, transactionId, *args))
            // The severity number is taken from level, so level sets both the event's level and
            // its number.
            logEvent.c(level.severityNumber)
            combinedScope.client().e(logEvent, combinedScope)
        } catch (t: Throwable) {
            options.getLogger().c(i5_2.ERROR, "Error while capturing log event", t)
        }
    }

    /**
     * Fills the attribute map in a fixed order: origin, scope attributes, message parameters and
     * template, SDK, environment, replay, release, parent span, server, then user. A later write
     * with the same key replaces an earlier one.
     */
    fun buildLogAttributes(
        params: io.sentry.internal.debugmeta.c_2,
        template: String?,
        spanId: w6_2?,
        vararg args: Any?,
    ): HashMap<String, m5_2> {
        val scopes = delegate as b4_2
        val combinedScope = scopes.e as PlaybackRepository
        val map = HashMap<String, m5_2>()
        map["sentry.origin"] = m5_2(l4_2.STRING, params.M())
        val attributes = params.J()
        if (attributes != null) {
            // Scope attributes come early, so one named like a later key, such as sentry.release,
            // is overwritten by that later step.
            for (entry in (attributes.y() as ConcurrentHashMap<*, *>).entries) {
                val attribute = entry.value as k4_2
                val value = attribute.b()
                // Boolean is tested before Int and Int before Number, so Int maps to INTEGER while
                // Long, Float and Double map to DOUBLE. Example: 5L becomes DOUBLE.
                val type = if (attribute.a() == null) {
                    when (value) {
                        is Boolean -> l4_2.BOOLEAN
                        is Int -> l4_2.INTEGER
                        is Number -> l4_2.DOUBLE
                        else -> l4_2.STRING
                    }
                } else {
                    attribute.a()
                }
                map[entry.key.toString()] = m5_2(type, value)
            }
        }
        // i counts the args, so after the loop it equals args.size.
        var i = 0
        for (value in args) {
            val type = when (value) {
                is Boolean -> l4_2.BOOLEAN
                is Int -> l4_2.INTEGER
                is Number -> l4_2.DOUBLE
                else -> l4_2.STRING
            }
            // Parameters are numbered from 0 in argument order.
            map["sentry.message.parameter.$i"] = m5_2(type, value)
            i++
        }
        // The template is recorded only when at least one argument was given.
        if (i > 0 && map["sentry.message.template"] == null) {
            // A template already set by a scope attribute is kept, because the check looks for an
            // existing entry.
            map["sentry.message.template"] = m5_2(l4_2.STRING, template)
        }
        val sdkVersion = scopes.m().getSdkVersion()
        if (sdkVersion != null) {
            map["sentry.sdk.name"] = m5_2(l4_2.STRING, sdkVersion.a)
            map["sentry.sdk.version"] = m5_2(l4_2.STRING, sdkVersion.b)
        }
        val environment = scopes.m().getEnvironment()
        if (environment != null) {
            map["sentry.environment"] = m5_2(l4_2.STRING, environment)
        }
        val replayId = combinedScope.replayId()
        // An id equal to io.sentry.protocol.v_2.b counts as unset in both checks below.
        val emptyId = io.sentry.protocol.v_2.b
        // The scope's replay id takes precedence. Otherwise the controller's id is used, and the
        // buffering flag is added.
        if (!emptyId.equals(replayId)) {
            map["sentry.replay_id"] = m5_2(l4_2.STRING, replayId.toString())
        } else {
            val bufferedReplayId = scopes.m().getReplayController().k()
            if (!emptyId.equals(bufferedReplayId)) {
                map["sentry.replay_id"] = m5_2(l4_2.STRING, bufferedReplayId.toString())
                map["sentry._internal.replay_is_buffering"] = m5_2(l4_2.BOOLEAN, true)
            }
        }
        val release = scopes.m().getRelease()
        if (release != null) {
            map["sentry.release"] = m5_2(l4_2.STRING, release)
        }
        // Always written, even when spanId is null.
        map["sentry.trace.parent_span_id"] = m5_2(l4_2.STRING, spanId)
        // Skipped whenever io.sentry.util.i_2.a is set. A configured server name takes precedence
        // over the host name lookup, which runs only when isAttachServerName is on.
        if (!io.sentry.util.i_2.a) {
            val options = scopes.m()
            val serverName = options.getServerName()
            if (serverName != null) {
                map["server.address"] = m5_2(l4_2.STRING, serverName)
            } else if (options.isAttachServerName()) {
                // The lookup can return null, in which case no server.address is written.
                val hostName = m0_2.c().b()
                if (hostName != null) {
                    map["server.address"] = m5_2(l4_2.STRING, hostName)
                }
            }
        }
        val user = combinedScope.user()
        // With no user set, the distinct id fills user.id and the map is returned at once.
        if (user == null) {
            // Example: with no user and distinct id "d1", user.id is "d1". With a user whose id is
            // null, no user.id is written even if a distinct id exists.
            val distinctId = scopes.m().getDistinctId()
            if (distinctId != null) {
                map["user.id"] = m5_2(l4_2.STRING, distinctId)
                return map
            }
        } else {
            val id = user.b
            if (id != null) {
                map["user.id"] = m5_2(l4_2.STRING, id)
            }
            val name = user.c
            if (name != null) {
                map["user.name"] = m5_2(l4_2.STRING, name)
            }
            val email = user.a
            if (email != null) {
                map["user.email"] = m5_2(l4_2.STRING, email)
            }
        }
        return map
    }

    override fun b(result: Any?) {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * The delegate must be an io.sentry.android.core.m_2 set through the (kind, delegate)
     * constructor.
     */
    override fun c(scopes: io.sentry.e1_2, options: h6_2): f6.d_2? {
        // Both arguments are checked for null before anything else.
        ck.e_2.H("Scopes are required", scopes)
        ck.e_2.H("SentryOptions is required", options)
        // The outbox path is read once, so the check, the File and the returned object all use the
        // same value.
        val outboxPath = (delegate as io.sentry.android.core.m_2).a.getOutboxPath()
        // A sender is built only when the outbox path is set and passes the d_2.b check. Otherwise
        // an error is logged and null is returned.
        if (outboxPath != null && android.support.v4.media.d_2.b(options.getLogger(), outboxPath)) {
            // The sender takes scopes plus the envelope reader, serializer, logger, flush timeout
            // and maximum queue size from options.
            val envelopeSender = g3_2(
                scopes,
                options.getEnvelopeReader(),
                options.getSerializer(),
                options.getLogger(),
                options.getFlushTimeoutMillis(),
                options.getMaxQueueSize()
            )
            val logger = options.getLogger()
            val file = File(outboxPath)
            return f6.d_2(logger, outboxPath, envelopeSender, file)
        }
        options.getLogger().d(i5_2.ERROR, "No outbox dir path is defined in options.")
        return null
    }

    override fun d() {
        (delegate as CountDownLatch).countDown()
    }

    override fun e(logger: w0_2, path: String?): Boolean {
        // This is the same d_2.b check that gates c, so a caller can test a path on its own.
        return android.support.v4.media.d_2.b(logger, path)
    }

    override fun f(exception: Exception) {
        when (kind) {
            3 -> {
                val continuation = delegate as kk.j_2
                // Kind 3 resumes the continuation with a failure built from the exception. All
                // other kinds only release the latch.
                continuation.b(rb.a_2.n(exception))
            }
            else -> (delegate as CountDownLatch).countDown()
        }
    }

    /**
     * Appends each matching row's progress to the list under its work spec id; ids without rows
     * keep their lists unchanged.
     */
    fun loadProgressForWorkSpecs(hashMap: HashMap<String, ArrayList<Any?>>) {
        val keySet = hashMap.keys
        if (keySet.isEmpty()) {
            return
        } else if (hashMap.size > 999) {
            // Maps with more than 999 keys are handed to n5.d_2.M with ShareAction(this, 1)
            // instead of being queried here; 999 is the long-standing SQLite default limit of
            // bound parameters.
            n5.d_2.M(hashMap, ShareAction(this, 1))
            return
        } else {
            val builder = StringBuilder("")
            builder.append("SELECT `progress`")
            builder.append(",")
            builder.append("`work_spec_id`")
            builder.append(" FROM `WorkProgress`")
            builder.append(" WHERE")
            builder.append(" `work_spec_id`")
            builder.append(" IN (")
            val length: Int = keySet.size
            // Appends one placeholder for each key, so the count must equal the number of values
            // bound below.
            m8.i_2.a(length, builder)
            builder.append(")")
            // h0_2.c receives the placeholder count together with the SQL.
            val query: h0_2 = h0_2.c(length, builder.toString())
            // SQLite bind indexes start at 1.
            var index = 1
            for (str in keySet) {
                query.v(index, str)
                index += 1
            }
            // The delegate must be the WorkDatabase_Impl. The finally block closes the cursor on
            // every path, including the early return when the column is missing.
            val cursor: Cursor = m8.i_2.q(delegate as WorkDatabase_Impl, query, false)
            try {
                val columnIndex: Int = m8.i_2.g(cursor, "work_spec_id")
                // If the result has no work_spec_id column, no list is filled.
                if (columnIndex == -1) {
                    return
                } else {
                    while (cursor.moveToNext()) {
                        // Rows whose id is not a key of the map are skipped.
                        val progress = hashMap.get(cursor.getString(columnIndex)) ?: continue
                        // Column 0 is progress because it is selected first.
                        progress.add(f9.h_2.a(cursor.getBlob(0)))
                    }
                }
            } finally {
                cursor.close()
            }
        }
    }

    /**
     * Same shape as loadProgressForWorkSpecs but over WorkTag, using ShareAction(this, 0) for
     * oversized maps and adding each tag as a String.
     */
    fun loadTagsForWorkSpecs(hashMap: HashMap<String, ArrayList<Any?>>) {
        val keySet = hashMap.keys
        if (keySet.isEmpty()) {
            return
        } else if (hashMap.size > 999) {
            n5.d_2.M(hashMap, ShareAction(this, 0))
            return
        } else {
            val builder = StringBuilder("")
            builder.append("SELECT `tag`")
            builder.append(",")
            builder.append("`work_spec_id`")
            builder.append(" FROM `WorkTag`")
            builder.append(" WHERE")
            builder.append(" `work_spec_id`")
            builder.append(" IN (")
            val length: Int = keySet.size
            // One placeholder per key, matching the binds below, which start at 1.
            m8.i_2.a(length, builder)
            builder.append(")")
            val query: h0_2 = h0_2.c(length, builder.toString())
            var index = 1
            for (str in keySet) {
                query.v(index, str)
                index += 1
            }
            val cursor: Cursor = m8.i_2.q(delegate as WorkDatabase_Impl, query, false)
            try {
                val columnIndex: Int = m8.i_2.g(cursor, "work_spec_id")
                // A missing column returns with every list untouched, and finally still closes the
                // cursor.
                if (columnIndex == -1) {
                    return
                } else {
                    while (cursor.moveToNext()) {
                        val tags = hashMap.get(cursor.getString(columnIndex)) ?: continue
                        // Column 0 is tag because it is selected first.
                        tags.add(cursor.getString(0))
                    }
                }
            } finally {
                cursor.close()
            }
        }
    }

    fun checkDelegate() {
        (delegate as f1.v_2).javaClass
    }

    override fun r(connectionResult: ConnectionResult) {
        (delegate as jb.h_2).r(connectionResult)
    }

    suspend fun enqueueRequest(request: t0_2) {
        (delegate as ll.k1_2<*>).c(request)
    }

    /**
     * Always returns null.
     */
    fun findHandler(mediaSessionCompat: Int): l4.e_2? = null

    /**
     * Returns null for every input, just as findHandler does.
     */
    fun lookupSession(mediaSessionCompat: Int): l4.e_2? = null

    fun onCustomAction(
        index: Int,
        sessionCommand: l4.e_2?,
        customCommand: String?,
        mediaSessionCompat: Bundle?,
    ) {
    }

    /**
     * f and f3 shrink the width, and f2 and f4 shrink the height. After the size is stored, f and
     * f2 also go to q.
     */
    fun setSizeFromBounds(f: Float, f2: Float, f3: Float, f4: Float) {
        val drawScope = delegate as PlaybackRepository
        val cs: b2.s_2 = drawScope.drawTransform()
        // The size shrinks by the insets on both sides. Example: a 100 x 50 area with f = 10, f2 =
        // 5, f3 = 10, f4 = 5 becomes 80 x 40, and the origin then moves by (10, 5).
        val width = Float.fromBits((drawScope.drawSize() shr 32).toInt()) - (f3 + f)
        val height = Float.fromBits((drawScope.drawSize() and 4294967295L).toInt()) - (f4 + f2)
        // Packs width into the high 32 bits and height into the low 32 bits, the same layout the
        // reads above unpack.
        val size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 4294967295L)
        val valid = Float.fromBits((size shr 32).toInt()) >= 0.0f && Float.fromBits((size and 4294967295L).toInt()) >= 0.0f
        // A negative width or height is passed to g0_2.a with this message before the size is
        // stored.
        if (!valid) {
            // g0_2.a receives the message, and setDrawSize is reached only if that call returns.
            g0_2.a("Width and height must be greater than or equal to zero")
        }
        drawScope.setDrawSize(size)
        cs.q(f, f2)
    }

    /**
     * Picks a transform by settings_version, then applies it to the delegate and the JSON.
     */
    fun parseSettings(
        jSONObject: JSONObject,
    ): id.c_2 {
        val transform: id.d_2
        // getInt throws JSONException when settings_version is missing. Only version 3 uses
        // WidgetSupport(14); every other version logs and falls back to io.sentry.hints.i_2(14).
        val i = jSONObject.getInt("settings_version")
        if (i != 3) {
            e0_2.d(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version $i. Using default settings values.",
                null,
            )
            transform = io.sentry.hints.i_2(14)
        } else {
            transform = WidgetSupport(14)
        }
        // The delegate is cast to io.sentry.hints.i_2 whichever transform was chosen.
        return transform.c(delegate as io.sentry.hints.i_2, jSONObject)
    }
}
