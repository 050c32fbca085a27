/*
 * Holds five untyped fields whose roles depend on which constructor or factory built the instance.
 * The roles are a crash report builder that captures exceptions, adds logs and custom keys, and
 * hands reports to persistence and a sending queue; a comma-separated topic operation queue stored
 * in SharedPreferences; a dependency container that forwards only declared types; a lazily created
 * ViewModel; an HTTP request builder; and a paragraph list laid out from styled text. Each method
 * casts the fields to the types its own constructor stored, so calling it on an instance built for
 * another role fails at the cast.
 */
package app.callbacks

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.h1_2
import androidx.lifecycle.j1_2
import androidx.lifecycle.l1_2

import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.firebase.components.DependencyException

import dd.t1

import app.measurement.g1_2

import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import ll.k1_2
import f1.*

class LazyHolder(
    var context: Any?,
    var method: Any?,
    var writer: Any?,
    var queue: Any?,
    var delegate: Any?
) : fk.g_2<Any?>, f3.s_2, vc.c_2 {

    companion object {
        @JvmStatic
        fun withLogs(report: dd.i0_2, data: cd.c_2, request: gd.d_2): dd.i0_2 {
            // Starts a builder from the report; the returned event is the builder's output, so the
            // passed report itself is not what gains the logs and keys.
            val builder = b8.g_2(report)
            val logString = data.b.d()
            // A null log string means there is no log data; the event then goes out without logs,
            // and the note is printed only when verbose logging (level 2) is enabled for the tag.
            if (logString != null) {
                val logBuilder = com.google.gson.internal.e_2(3)
                logBuilder.h(logString)
                builder.a0(logBuilder.e())
            } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "No log data to include with this event.", null)
            }

            // request.e and request.f are each read as a map through D() and turned into sorted
            // pair lists.
            val primaryPairs = mapToSortedPairs((request.e as o9.g_2).D())
            val secondaryPairs = mapToSortedPairs((request.f as o9.g_2).D())

            // The application part is rebuilt only when at least one list has entries, so an event
            // without custom keys keeps its original report.c.
            if (!primaryPairs.isEmpty() || !secondaryPairs.isEmpty()) {
                val application = report.c as dd.j0_2
                val applicationBuilder = b8.g_2(application)
                applicationBuilder.P(t1(primaryPairs))
                applicationBuilder.Z(t1(secondaryPairs))
                builder.J(applicationBuilder.i())
            }
            return builder.f()
        }

        @JvmStatic
        fun create(
            context: Context,
            idProvider: bd.a0_2,
            storage: gd.d_2,
            appInfo: bd.a_2,
            logData: cd.c_2,
            extraData: gd.d_2,
            stackTraceTrimmer: j3_2,
            settings: dd.g0_2,
            tracker: o9.m_2
        ): LazyHolder {
            // The pieces are placed into the primary constructor as context (capture), method
            // (persistence) and writer (sender), with log data as queue and extra data as
            // delegate; recordException and loadReports read the fields in exactly this placement.
            val dataCapture = bd.u_2(context, idProvider, appInfo, stackTraceTrimmer)
            val persistence = gd.c_2(storage, settings)
            val encoder = hd.a_2.b
            // sa.q_2.b(context) runs before sa.q_2.a() is read, so the runtime is set up with this
            // context before the transport is requested.
            sa.q_2.b(context)
            // The transport is named "FIREBASE_CRASHLYTICS_REPORT" and uses the "json" encoding,
            // with hd.a_2.e as the third argument.
            val transport = sa.q_2.a().c(qa.a_2(hd.a_2.c, hd.a_2.d))
                .a("FIREBASE_CRASHLYTICS_REPORT", pa.c_2("json"), hd.a_2.e)
            // The settings reference is read once here, so the sender receives the value held at
            // creation time.
            val sender = hd.b_2(transport, (settings.h as AtomicReference<*>).get() as id.c_2, tracker)
            val reportSender = hd.a_2(sender)
            return LazyHolder(dataCapture, persistence, reportSender, logData, extraData)
        }

        @JvmStatic
        fun loadQueue(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): LazyHolder {
            // The Int constructor leaves every field null; they are then set for the queue role:
            // queue is the deque, context the preferences, method the storage key, writer the
            // separator and delegate the executor used by enqueue and removeFromQueue.
            val holder = LazyHolder(0)
            holder.queue = ArrayDeque<Any?>()
            holder.context = preferences
            holder.method = "topic_operation_queue"
            holder.writer = ","
            holder.delegate = executor
            // Restore the stored items, split by the separator.
            synchronized(holder.queue as ArrayDeque<Any?>) {
                (holder.queue as ArrayDeque<Any?>).clear()
                // A missing key yields "", so nothing is loaded.
                val string = (holder.context as SharedPreferences).getString(holder.method as String?, "")
                // Only a stored string that contains the separator is split and loaded; a string
                // holding a single item with no comma leaves the deque empty. For example "a,b,"
                // splits into "a", "b" and "", and the empty piece is skipped, giving a deque of a
                // then b.
                if (!TextUtils.isEmpty(string) && string!!.contains(holder.writer as String)) {
                    val items = string.split(Regex(holder.writer as String))
                    if (items.size == 0) {
                        io.sentry.android.core.e0_2.c("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided")
                    }
                    for (item in items) {
                        if (!TextUtils.isEmpty(item)) {
                            (holder.queue as ArrayDeque<Any?>).add(item)
                        }
                    }
                }
            }
            return holder
        }

        @JvmStatic
        fun mapToSortedPairs(map: Map<*, *>): ArrayList<Any?> {
            // Each key and value is cast to String, so any non-string key or value throws
            // ClassCastException; sorting with bd.d0_2(0) happens once after all pairs are added.
            val list = ArrayList<Any?>()
            list.ensureCapacity(map.size)
            for (entry in map.entries) {
                val pairBuilder = v0.j_2(6, false)
                pairBuilder.D(entry.key as String)
                pairBuilder.E(entry.value as String)
                list.add(pairBuilder.i())
            }
            Collections.sort(list, bd.d0_2(0))
            return list
        }
    }

    // Passes false as otherFlag, so queue ends up false whenever flag is non-null; a null flag
    // throws at flag!!.
    constructor(flag: Boolean?, primaryValue: Double?) : this(flag, primaryValue, null, false, null)

    // Map-state role: context holds the value gk.a0_2.k0 makes from initialState, writer and queue
    // are key-indexed observer maps read by setAndNotify, and delegate is built from this
    // instance.
    constructor(initialState: Map<*, *>) : this(null as Any?, null, null, null, null) {
        this.context = gk.a0_2.k0(initialState)
        this.method = LinkedHashMap<Any?, Any?>()
        this.writer = LinkedHashMap<Any?, Any?>()
        this.queue = LinkedHashMap<Any?, Any?>()
        this.delegate = e.i_2(1, this)
    }

    // ViewModel role: context is the model class, method, writer and queue produce the store,
    // factory and extras, and delegate starts null until getValue caches the model there.
    constructor(
        modelClass: kotlin.jvm.internal.e_2,
        storeProducer: uk.a_2<*>,
        factoryProducer: uk.a_2<*>,
        extrasProducer: uk.a_2<*>
    ) : this(modelClass, storeProducer, factoryProducer, extrasProducer, null)

    // queue receives flag && otherFlag; with flag false, otherFlag is never evaluated, so a null
    // otherFlag is stored as false without throwing, while flag true with a null otherFlag throws.
    constructor(
        flag: Boolean?,
        primaryValue: Double?,
        secondaryValue: Double?,
        otherFlag: Boolean?,
        lastValue: Double?
    ) : this(flag as Any?, primaryValue, secondaryValue, flag!! && otherFlag!!, lastValue)

    // Paragraph role: context is the text, method the placeholder list, writer and queue hold
    // values from qc.b_2.t that g() and i() read, and delegate ends as the list of laid-out
    // paragraphs.
    constructor(
        text: f3.g_2,
        style: f3.n0_2,
        placeholders: List<*>,
        metrics: r3.c_2,
        resolver: j3.h_2
    ) : this(null as Any?, null, null, null, null) {
        this.context = text
        this.method = placeholders
        val mode = fk.h_2.NONE
        this.writer = qc.b_2.t(mode, f3.p_2(this, 0))
        this.queue = qc.b_2.t(mode, f3.p_2(this, 1))

        val baseStyle = style.b
        val sharedText = f3.h_2.a
        val content = text.b
        val emptyList = gk.s_2.a

        // With text.d null there are no ranges, so the text becomes one base-style segment, or one
        // empty 0..0 segment.
        val ranges: List<*> = if (text.d != null) {
            gk.n_2.F0(text.d, f3.f_2(1))
        } else {
            emptyList
        }

        // Flatten the nested style ranges into consecutive segments.
        val segments = ArrayList<Any?>()
        // The stack holds the open ranges, innermost last, and position is the first offset not
        // yet covered by an emitted segment. For a 10-character text with A over 0..10 and B over
        // 2..5, A is pushed, B emits A(0,2) and pushes A combined with B over 2..5, and the final
        // drain emits that over 2..5 then A(5,10).
        val stack = gk.l_2()
        var position = 0
        val rangeCount = ranges.size

        for (index in 0 until rangeCount) {
            val range = ranges[index] as f3.e_2
            // Each range's item is first combined with the base style through baseStyle.a, so
            // stacked and emitted items start from that combination.
            val merged = f3.e_2.a(range, baseStyle.a(range.a as f3.t_2), 0, 14)
            val item = merged.a
            val end = merged.c
            val start = merged.b

            // Before opening a range at start, open ranges ending before start are emitted and
            // popped; if the top still covers start, only the part up to start is emitted and the
            // top stays open.
            while (position < start && !stack.isEmpty()) {
                val top = stack.last() as f3.e_2
                val topEnd = top.c
                val topItem = top.a

                if (start < topEnd) {
                    segments.add(f3.e_2(topItem, position, start))
                    position = start
                } else {
                    segments.add(f3.e_2(topItem, position, topEnd))
                    position = top.c
                    // Several ranges can end at the same offset, so every entry ending at position
                    // is popped together.
                    while (!stack.isEmpty() && position == (stack.last() as f3.e_2).c) {
                        stack.removeLast()
                    }
                }
            }

            // A gap not covered by any open range gets a base-style segment.
            if (position < start) {
                segments.add(f3.e_2(baseStyle, position, start))
                position = start
            }

            val top = stack.j() as f3.e_2?
            if (top != null) {
                val topEnd = top.c
                val topItem = top.a
                val topStart = top.b

                // Identical bounds replace the top with the two styles combined rather than
                // stacking a duplicate.
                if (topStart == start && topEnd == end) {
                    stack.removeLast()
                    val combined = (topItem as f3.t_2).a(item as f3.t_2)
                    stack.addLast(f3.e_2(combined, start, end))
                } else if (topStart == topEnd) {
                    segments.add(f3.e_2(topItem, topStart, topEnd))
                    stack.removeLast()
                    stack.addLast(f3.e_2(item, start, end))
                } else if (topEnd < end) {
                    // A range that starts inside the top but runs past its end is not nested and
                    // is rejected.
                    throw IllegalArgumentException()
                } else {
                    // A nested range is pushed with the top's style combined with its own, so
                    // inner segments keep the outer styles.
                    val combined = (topItem as f3.t_2).a(item as f3.t_2)
                    stack.addLast(f3.e_2(combined, start, end))
                }
            } else {
                stack.addLast(f3.e_2(item, start, end))
            }
        }

        // After the last range, open ranges are drained from the innermost outward, each emitted
        // from position to its end.
        while (position <= content.length && !stack.isEmpty()) {
            val top = stack.last() as f3.e_2
            val item = top.a
            val end = top.c

            segments.add(f3.e_2(item, position, end))

            while (!stack.isEmpty() && end == (stack.last() as f3.e_2).c) {
                stack.removeLast()
            }
            position = end
        }

        // Text after every range has ended gets the base style.
        if (position < content.length) {
            val length = content.length
            segments.add(f3.e_2(baseStyle, position, length))
        }

        // Empty input still yields one empty segment, so there is always at least one paragraph.
        if (segments.isEmpty()) {
            segments.add(f3.e_2(baseStyle, 0, 0))
        }

        val segmentCount = segments.size
        val paragraphs = ArrayList<Any?>(segmentCount)
        val count = segments.size

        for (index in 0 until count) {
            val segment = segments[index] as f3.e_2
            val start = segment.b
            val end = segment.c
            val segmentText = if (start != end) content.substring(start, end) else ""

            // Annotations for the span come from f3.h_2.a with a8.c_2(19); a null result becomes
            // the empty list.
            val annotations = f3.h_2.a(text, start, end, a8.c_2(19)) ?: emptyList
            val segmentString = f3.g_2(segmentText, annotations)

            var segmentStyle = segment.a as f3.t_2
            // A zero b is replaced with baseStyle.b while the other fields are copied unchanged.
            if (segmentStyle.b == 0) {
                segmentStyle = f3.t_2(
                    segmentStyle.a,
                    baseStyle.b,
                    segmentStyle.c,
                    segmentStyle.d,
                    segmentStyle.e,
                    segmentStyle.f,
                    segmentStyle.g,
                    segmentStyle.h,
                    segmentStyle.i
                )
            }
            val paragraphStyle = f3.n0_2(style.a, baseStyle.a(segmentStyle))

            val spans = segmentString.a
            val spanList = spans ?: emptyList
            val allPlaceholders = this.method as List<*>
            val segmentPlaceholders = ArrayList<Any?>(allPlaceholders.size)
            val placeholderCount = allPlaceholders.size

            // Every placeholder is checked against every segment; those f3.h_2.b reports as
            // touching it are rebased to segment offsets, so one at 3..4 in a segment starting at
            // 2 becomes 1..2. One crossing the segment's start or end is passed to l3.a_2.a with
            // the overlap message.
            for (placeholderIndex in 0 until placeholderCount) {
                val placeholder = allPlaceholders[placeholderIndex] as f3.e_2
                val placeholderStart = placeholder.b
                val placeholderEnd = placeholder.c

                if (f3.h_2.b(start, end, placeholderStart, placeholderEnd)) {
                    if (start > placeholderStart || placeholderEnd > end) {
                        l3.a_2.a("placeholder can not overlap with paragraph.")
                    }
                    val value = placeholder.a
                    segmentPlaceholders.add(f3.e_2(value, placeholderStart - start, placeholderEnd - start))
                }
            }

            val paragraph = n3.c_2(segmentText, paragraphStyle, spanList, segmentPlaceholders, resolver, metrics)
            // Each paragraph keeps its start and end in the full text, so its offsets map back to
            // the whole string.
            paragraphs.add(f3.r_2(paragraph, start, end))
        }

        // delegate is set only after every paragraph is built; b() reads it.
        this.delegate = paragraphs
    }

    constructor() : this(null as Any?, null, null, null, null) {
        // Request role: delegate starts as gk.t_2.a and serves as the type-to-instance map of
        // putInstance, method defaults to "GET", writer builds headers, context receives the URL
        // from setUrl and queue the body from setMethod.
        this.delegate = gk.t_2.a
        this.method = "GET"
        this.writer = bm.r_2(0)
    }

    // Leaves every field null for loadQueue to fill in.
    constructor(marker: Int) : this(null as Any?, null, null, null, null)

    // The value is stored first, then the observer under the same key in writer and then the one
    // in queue receive it through m(value); keys without observers only store it.
    fun setAndNotify(key: String, value: Any?) {
        (this.context as LinkedHashMap<String, Any?>).put(key, value)
        val liveEntry = (this.writer as LinkedHashMap<String, Any?>).get(key) as ll.t0_2?
        if (liveEntry != null) {
            (liveEntry as k1_2).m(value)
        }
        val flowEntry = (this.queue as LinkedHashMap<String, Any?>).get(key) as ll.t0_2?
        if (flowEntry != null) {
            (flowEntry as k1_2).m(value)
        }
    }

    // Wraps the type with vc.n_2.a and calls f(), so an undeclared set type throws
    // DependencyException.
    fun getSetOf(type: Class<*>): Set<*> {
        return f(vc.n_2.a(type))
    }

    fun putInstance(type: Class<*>, value: Any?) {
        val kotlinClass = kotlin.jvm.internal.y_2.a(type)
        // A null value removes the type's entry, and does nothing when the map is empty.
        if (value == null) {
            if (!(this.delegate as Map<*, *>).isEmpty()) {
                kotlin.jvm.internal.a0_2.b(this.delegate).remove(kotlinClass)
            }
            return
        }

        val map: MutableMap<Any?, Any?>
        // An empty map is swapped for a new LinkedHashMap before the first put, so writes go to a
        // map this object created.
        if ((this.delegate as Map<*, *>).isEmpty()) {
            map = LinkedHashMap<Any?, Any?>()
            this.delegate = map
        } else {
            map = kotlin.jvm.internal.a0_2.b(this.delegate)
        }

        // kotlinClass.e must accept the value; otherwise ClassCastException names the class from
        // kotlinClass.b().
        if (kotlinClass.e(value)) {
            map.put(kotlinClass, value)
        } else {
            throw ClassCastException("Value cannot be cast to ${kotlinClass.b()}")
        }
    }

    fun setUrl(url: String) {
        var httpUrl = url

        // Web socket schemes are mapped to their HTTP counterparts.
        if (cl.w_2.t0(httpUrl, "ws:", true)) {
            // substring(3) drops exactly the three characters of "ws:", so "ws:" plus any rest
            // becomes "http:" plus the same rest; for "wss:" four characters are dropped and
            // "https:" is prefixed.
            val rest = httpUrl.substring(3)
            httpUrl = "http:" + rest
        } else if (cl.w_2.t0(httpUrl, "wss:", true)) {
            val rest = httpUrl.substring(4)
            httpUrl = "https:" + rest
        }

        val urlBuilder = bm.t_2()
        urlBuilder.c(null, httpUrl)
        // The parsed URL replaces any earlier one in context.
        this.context = urlBuilder.a()
    }

    // Container role: context holds directly declared types, method provider types, writer
    // deferred types, queue set types, and delegate the underlying container. Each accessor checks
    // only its own set, so a type declared only as a provider cannot be fetched directly.
    override fun a(type: Class<*>): Any? {
        if (!(this.context as Set<*>).contains(vc.n_2.a(type))) {
            throw DependencyException("Attempting to request an undeclared dependency $type.")
        }
        val instance = (this.delegate as vc.c_2).a(type)
        // For qd.b_2 the instance is cast to that type, throwing if it is not one, and a new
        // vc.o_2 is returned in its place.
        if (type == qd.b_2::class.java) {
            instance as qd.b_2
            return vc.o_2()
        }
        return instance
    }

    // Scans paragraphs in order and stops at the first whose a.b() is true.
    override fun b(): Boolean {
        val paragraphs = this.delegate as ArrayList<*>
        val size = paragraphs.size
        for (index in 0 until size) {
            if ((paragraphs[index] as f3.r_2).a.b()) {
                return true
            }
        }
        return false
    }

    override fun c(type: Class<*>): td.b_2 {
        return d(vc.n_2.a(type))
    }

    override fun d(qualified: vc.n_2): td.b_2 {
        if (!(this.method as Set<*>).contains(qualified)) {
            throw DependencyException("Attempting to request an undeclared dependency Provider<$qualified>.")
        }
        return (this.delegate as vc.c_2).d(qualified)
    }

    override fun e(qualified: vc.n_2): Any? {
        if (!(this.context as Set<*>).contains(qualified)) {
            throw DependencyException("Attempting to request an undeclared dependency $qualified.")
        }
        return (this.delegate as vc.c_2).e(qualified)
    }

    override fun f(qualified: vc.n_2): Set<*> {
        if (!(this.queue as Set<*>).contains(qualified)) {
            throw DependencyException("Attempting to request an undeclared dependency Set<$qualified>.")
        }
        return (this.delegate as vc.c_2).f(qualified)
    }

    override fun g(): Float {
        // g() and i() read the values held in writer and queue by the paragraph constructor and
        // convert them to Float.
        val value = ((this.writer as fk.g_2<*>).value as Number).toFloat()
        return value
    }

    override fun getValue(): Any? {
        // The model is created on the first call and cached in delegate; the producers run only
        // then, in store, factory, extras order.
        val cached = this.delegate as h1_2?
        if (cached == null) {
            val store = (this.method as uk.a_2<*>).invoke() as l1_2
            val factory = (this.writer as uk.a_2<*>).invoke() as j1_2
            val extras = (this.queue as uk.a_2<*>).invoke() as g5.c_2
            val provider = o9.o_2(store, factory, extras)
            val modelClass = this.context as kotlin.jvm.internal.e_2
            // A class without a name cannot form the key and is rejected.
            val className = modelClass.b()
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The lookup key is the default-key prefix followed by the class name.
            this.delegate = provider.c(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className")
            return this.delegate
        }
        return cached
    }

    override fun h(qualified: vc.n_2): vc.l_2 {
        if (!(this.writer as Set<*>).contains(qualified)) {
            throw DependencyException("Attempting to request an undeclared dependency Deferred<$qualified>.")
        }
        return (this.delegate as vc.c_2).h(qualified)
    }

    override fun i(): Float {
        val value = ((this.queue as fk.g_2<*>).value as Number).toFloat()
        return value
    }

    // addRegistrar appends to the list in method and addDeferredRegistrar to the list in queue,
    // keeping call order.
    fun addRegistrar(source: aa.a_2, type: Class<*>) {
        (this.method as ArrayList<Any?>).add(fk.j_2(source, type))
    }

    fun addDeferredRegistrar(source: x9.f_2, type: Class<*>) {
        (this.queue as ArrayList<Any?>).add(fk.j_2(source, type))
    }

    fun enqueue(item: String?): Boolean {
        // Empty items and items containing the separator are refused, since loadQueue splits the
        // stored string on it and a contained comma would come back as two items. The add and the
        // scheduling of QueueSyncTask both happen while holding the deque's lock.
        if (!TextUtils.isEmpty(item) && !item!!.contains(this.writer as String)) {
            synchronized(this.queue as ArrayDeque<Any?>) {
                val add = (this.queue as ArrayDeque<Any?>).add(item)
                if (add) {
                    (this.delegate as ScheduledThreadPoolExecutor).execute(QueueSyncTask(0, this))
                }
                return add
            }
        }
        return false
    }

    fun addHeader(name: String, value: String) {
        (this.writer as bm.r_2).a(name, value)
    }

    fun setCacheControl(cacheControl: bm.d_2) {
        val value = cacheControl.toString()
        // An empty Cache-Control string removes the header; any other value goes through
        // setHeader.
        if (value.isEmpty()) {
            (this.writer as bm.r_2).k("Cache-Control")
        } else {
            setHeader("Cache-Control", value)
        }
    }

    fun getDeferred(type: Class<*>): vc.l_2 {
        return h(vc.n_2.a(type))
    }

    // Name and value are checked by k3_2.J and k3_2.K before any change, and headers.k(name) runs
    // before the new entry is added, unlike addHeader, which only appends.
    fun setHeader(name: String, value: String) {
        val headers = this.writer as bm.r_2
        k3_2.J(name)
        k3_2.K(value, name)
        headers.k(name)
        k3_2.i(headers, name, value)
    }

    // Checks run before anything is stored, so a rejected call leaves method and body unchanged. A
    // body is allowed only when f9.i0_2.H accepts the method; a null body is refused for POST,
    // PUT, PATCH, PROPPATCH, QUERY and REPORT, so "GET" with null passes and "POST" with null
    // throws.
    fun setMethod(methodName: String, body: bm.e0_2?) {
        if (methodName.isEmpty()) {
            throw IllegalArgumentException("method.isEmpty() == true")
        }
        if (body != null) {
            if (!f9.i0_2.H(methodName)) {
                val message = android.support.v4.media.d_2.y("method ", methodName, " must not have a request body.")
                throw IllegalArgumentException(message.toString())
            }
        } else if (methodName == "POST" || methodName == "PUT" || methodName == "PATCH" || methodName == "PROPPATCH" || methodName == "QUERY" || methodName == "REPORT") {
            val message = android.support.v4.media.d_2.y("method ", methodName, " must have a request body.")
            throw IllegalArgumentException(message.toString())
        }

        this.method = methodName
        this.queue = body
    }

    // Returns the head without removing it, or null when the deque is empty.
    fun peekNext(): String? {
        synchronized(this.queue as ArrayDeque<Any?>) {
            return (this.queue as ArrayDeque<Any?>).peek() as String?
        }
    }

    fun recordException(
        throwable: Throwable,
        thread: Thread,
        sessionId: String,
        eventType: String,
        timestamp: Long,
        includeAllThreads: Boolean
    ) {
        // Only an eventType of exactly "crash" sets the flag later passed to persistence.
        val equals = eventType == "crash"
        val capture = this.context as bd.u_2
        val appContext = capture.a
        val orientation = appContext.resources.configuration.orientation

        val trimmer = capture.d
        val localizedMessage = throwable.localizedMessage
        val name = throwable.javaClass.name
        val elements = trimmer.h(throwable.stackTrace)
        val cause = throwable.cause

        val causeTrace = if (cause != null) b8.c0_2(cause, trimmer) else null
        val eventBuilder = b8.g_2(2)
        eventBuilder.m0(eventType)
        eventBuilder.i0(timestamp)

        val processName = capture.c.d as String
        val runningAppProcesses = (appContext.getSystemService("activity") as ActivityManager).runningAppProcesses

        var processInfo: ActivityManager.RunningAppProcessInfo? = null
        if (runningAppProcesses != null) {
            for (candidate in runningAppProcesses) {
                // The running process is found by matching the process name held in capture.c.d.
                if (candidate.processName.equals(processName)) {
                    processInfo = candidate
                    break
                }
            }
        }

        // 100 is the foreground importance level.
        val inBackground = if (processInfo != null) processInfo.importance != 100 else null
        // inBackground is null when the process list is null or no entry matches.
        val appBuilder = b8.g_2(3)
        appBuilder.M(inBackground)
        appBuilder.n0(orientation)

        val executionBuilder = b8.g_2(4)
        val threads = ArrayList<Any?>()

        // The throwing thread is listed first with 4 as the third argument; with includeAllThreads
        // every other live thread follows with 0, skipping the throwing thread so it appears once.
        threads.add(bd.u_2.e(thread, elements, 4))
        if (includeAllThreads) {
            val allStackTraces = Thread.getAllStackTraces()
            for (entry in allStackTraces.entries) {
                val key = entry.key
                if (key != thread) {
                    threads.add(bd.u_2.e(key, trimmer.h(entry.value), 0))
                }
            }
        }
        executionBuilder.h0(t1(threads))

        val exceptionBuilder = b8.g_2(5)
        exceptionBuilder.m0(name)
        exceptionBuilder.e0(localizedMessage)
        // Frames come from the same trimmed elements as the first thread; the cause is added with
        // 1 only when the throwable has one.
        val frames = bd.u_2.d(elements, 4)
        exceptionBuilder.X(t1(frames))
        exceptionBuilder.c0(0)
        if (causeTrace != null) {
            exceptionBuilder.O(bd.u_2.c(causeTrace, 1))
        }
        executionBuilder.U(exceptionBuilder.k())

        // The signal part is filled with "0", "0" and 0L.
        val signalBuilder = android.support.v4.media.session.r_2(10, false)
        signalBuilder.t0("0")
        signalBuilder.q0("0")
        signalBuilder.o0(0L)
        executionBuilder.f0(signalBuilder.t())
        executionBuilder.N(capture.a())

        appBuilder.V(executionBuilder.j())
        eventBuilder.J(appBuilder.i())
        eventBuilder.R(capture.b(orientation))

        // The finished event passes through withLogs with queue's log data and delegate's key
        // data, then is stored by the persistence in method under sessionId.
        val event = eventBuilder.f()
        (this.method as gd.c_2).d(withLogs(event, this.queue as cd.c_2, this.delegate as gd.d_2), sessionId, equals)
    }

    fun removeFromQueue(item: Any?): Boolean {
        synchronized(this.queue as ArrayDeque<Any?>) {
            val remove = (this.queue as ArrayDeque<Any?>).remove(item)
            if (remove) {
                (this.delegate as ScheduledThreadPoolExecutor).execute(QueueSyncTask(0, this))
            }
            return remove
        }
    }

    // The request is built from the context, method, queue and writer fields, and request.c()!!
    // throws before anything is scheduled if it is null. Sending runs later on the scheduler's
    // executor, so this call returns before delivery, and callback receives the outcome.
    fun transmit(event: pa.a_2, callback: pa.g_2) {
        val runtime = this.delegate as sa.q_2
        val requestBuilder = sa.i_2.a()
        requestBuilder.k0(this.context as sa.j_2)
        requestBuilder.T(event)
        requestBuilder.l0(this.method as String)
        requestBuilder.j0(this.queue as pa.e_2)
        requestBuilder.S(this.writer as pa.c_2)
        val request = requestBuilder.m()

        val scheduler = runtime.c
        val destination = request.e().b(request.c().a())
        val eventBuilder = sa.h_2.a()
        eventBuilder.n0(runtime.a.f())
        eventBuilder.u0(runtime.b.f())
        eventBuilder.t0(request.f())
        eventBuilder.m0(sa.l_2(request.b(), request.d()))

        request.c()!!
        eventBuilder.k0(null)

        val eventData = eventBuilder.i()
        val defaultScheduler = scheduler as xa.a_2
        defaultScheduler.b.execute(androidx.tracing.perfetto.d_2(defaultScheduler, destination, callback, eventData, 11))
    }

    fun loadReports(sessionId: String?, executor: Executor): ic.p_2 {
        val files = (this.method as gd.c_2).b()
        val reports = ArrayList<Any?>()

        for (file in files as ArrayList<File>) {
            // A file that cannot be read is deleted and skipped, so later calls do not see it
            // again.
            try {
                val content = gd.c_2.e(file)
                reports.add(bd.b_2.a(ed.a_2.g(content), file.name, file))
            } catch (exception: IOException) {
                io.sentry.android.core.e0_2.q("FirebaseCrashlytics", "Could not load report file $file; deleting", exception)
                file.delete()
            }
        }

        val tasks = ArrayList<Any?>()

        for (report in reports as ArrayList<bd.b_2>) {
            // A null sessionId sends every report; otherwise only reports whose c() equals it.
            if (sessionId == null || sessionId == report.c()) {
                val reportSender = this.writer as hd.a_2
                val filtered = if (sessionId != null) 1 else 0
                val queueSender = reportSender.a

                // The size check and the enqueue happen under the lock on queueSender.e.
                val completion = synchronized(queueSender.e) {
                    val source = ic.g_2()
                    // With a session id, h.a is incremented and the report is executed on f while
                    // e holds fewer than d entries; otherwise queueSender.a() runs and h.b is
                    // incremented. Both branches complete source with the report, so a dropped
                    // report also counts as done.
                    if (filtered != 0) {
                        (queueSender.h.a as AtomicInteger).getAndIncrement()
                        if (queueSender.e.size < queueSender.d) {
                            val logger = yc.c_2.a
                            logger.b("Enqueueing report: ${report.c()}")
                            logger.b("Queue size: ${queueSender.e.size}")
                            queueSender.f.execute(g1_2(queueSender, report, source, 7))
                            logger.b("Closing task for report: ${report.c()}")
                            source.d(report)
                        } else {
                            queueSender.a()
                            val message = "Dropping report due to queue being full: ${report.c()}"
                            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                                Log.d("FirebaseCrashlytics", message, null)
                            }
                            (queueSender.h.b as AtomicInteger).getAndIncrement()
                            source.d(report)
                        }
                    } else {
                        // Without a session id the report and its source go to queueSender.b.
                        queueSender.b(report, source)
                    }
                    source
                }

                // Each completion runs MultiCallback(this) on executor, and f9.i0_2.P combines all
                // resulting tasks.
                tasks.add(completion.a.e(executor, MultiCallback(this)))
            }
        }
        return f9.i0_2.P(tasks)
    }
}
