/*
 * Wraps a single untyped target object and implements a wide set of callback interfaces over it.
 * Each method casts target to the type it needs, so a holder serves only the methods that match
 * what it was built with. The kind constructor and createTagged choose a map or list target, which
 * registerEntry and asMap read later. On the calendar side, applyCountryConfig writes an ef.a_2
 * state (calendar type, time zone, weekend map, cached today index), and buildMonthRows reads it
 * back to build 42-day month grids. The other methods forward to Layout queries, menu and
 * presenter callbacks, a one-way binder call, renderer handlers and a manifest scan.
 */
package app.delegate

import android.os.Handler
import android.os.IBinder
import android.os.Parcel
import android.os.SystemClock
import android.text.Layout
import android.text.Spanned
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.text.style.ForegroundColorSpan
import android.view.MenuItem

import app.adhan.j1_2

import coil.compose.AsyncImagePainter

import com.google.android.gms.internal.measurement.k3_2
import calendar.CalendarDate
import calendarsystem.CalendarType

import dd.c1_2

import ea.i_2

import app.measurement.m2_2
import app.measurement.z1_2

import app.dispatch.y_2

import gk.a0_2
import gk.o_2

import i6.d0_2
import i6.e0_2
import i6.k

import ic.p_2

import io.sentry.android.replay.util.g_2
import io.sentry.g5_2
import io.sentry.h6_2
import io.sentry.k4_2
import io.sentry.q1_2

import java.io.IOException
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.jar.Manifest

import kb.j_2
import kb.n_2

import kotlin.jvm.internal.v_2

import m5.p1_2

import n.m_2
import n.r_2

import o.d1_2
import o.z_2

import telemetry.h_2

/**
 * target is the only state. Every member casts it to a concrete type (h_2, Layout, ef.a_2, k, a
 * map and so on), and calling a method that does not match the stored object throws
 * ClassCastException at the cast.
 */
class DelegateHolder(@JvmField var target: Any?) : ic.e_2, ic.c_2, e0_2, q1_2, g_2,
    d1_2, j_2, m_2, z_2, i_2 {

    /**
     * Leaves target null. The only method shown that tolerates a null target is accept, which
     * sends the null-request marker.
     */
    constructor() : this(null)

    /**
     * The kind number picks an empty container. 15 gives the LinkedHashMap that registerEntry
     * expects, 26 gives p2.b_2, and every other value, including 0 or negative numbers, gives a
     * CopyOnWriteArrayList.
     */
    constructor(kind: Int) : this(when (kind) {
        15 -> LinkedHashMap<Any?, Any?>()
        26 -> p2.b_2()
        else -> CopyOnWriteArrayList<Any?>()
    })

    /**
     * Reads the session's flags under its lock so they form one consistent snapshot. The session
     * is closed when u is set. Otherwise it is closed only when t holds a positive time and s is
     * false, so u=false, t=5000, s=false yields true, while t null or 0 yields false.
     */
    val isClosed: Boolean
        get() {
            val session = target as h_2
            synchronized(session.r) {
                if (session.u) {
                    return true
                }
                val endTimeMs = session.t
                return if (endTimeMs != null && endTimeMs > 0L) {
                    !session.s
                } else {
                    false
                }
            }
        }

    companion object {
        /**
         * Sizes the map for the tag count. Every non-null tag is written under the same
         * "timber.tag" key, so only the last non-null one survives: (a, null, b) leaves b, and
         * all-null or no tags leave an empty map.
         */
        @JvmStatic
        fun createTagged(vararg tags: k4_2?): DelegateHolder {
            val holder = DelegateHolder(
                ConcurrentHashMap<Any, Any>(
                    tags.size
                )
            )
            for (tag in tags) {
                if (tag != null) {
                    @Suppress("UNCHECKED_CAST")
                    (holder.target as ConcurrentHashMap<Any, Any>)["timber.tag"] = tag
                }
            }
            return holder
        }
    }

    /**
     * Forwards to the renderer's G listener only when one is set; with G null this does nothing.
     */
    override fun A() {
        val listener = (target as k).G
        listener?.a()
    }

    /**
     * The closed flag is read under session.r, but the call to t(request) runs after the lock is
     * released. A request is dropped silently when the session is closed or l is false.
     */
    fun dispatchIfReady(request: te.i_2) {
        val session = target as h_2
        val closed = synchronized(session.r) {
            session.u
        }
        if (closed || !session.l) {
            return
        }
        session.t(request)
    }

    /**
     * Queues an m2_2 runnable wrapping this holder on the handler reached through q.m, so the work
     * runs later on that handler's thread rather than inline.
     */
    fun postPendingRun() {
        (target as n_2).q.m.post(m2_2(17, this))
    }

    /**
     * Returns one prefetch result per item of the given index, or an empty list when no item info
     * is available.
     */
    fun buildCalendarDays(index: Int): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        val state = target as y_2
        // The current snapshot and its observer are captured before switching, so the finally
        // block can restore them even if an item lookup throws.
        val snapshot = rd.d_2.r()
        val previousObserver = if (snapshot != null) snapshot.e() else null
        val token = rd.d_2.v(snapshot)
        try {
            // When b is set, the cached c is used; otherwise the info comes from the e state
            // value, which may be null.
            val info = if (state.b) {
                state.c
            } else {
                state.e.value as g0.n_2?
            }
            if (info != null) {
                // A single counter and the same item list are shared by every di.e_2 built in this
                // loop, rather than one per item.
                val counter = v_2()
                counter.a = 1
                val items = info.k.invoke(index) as List<*>
                val size = items.size
                for (i in 0 until size) {
                    // Each item is a pair whose first half is the item index and whose second half
                    // carries the constraints handed to the prefetcher.
                    val cell = items[i] as fk.j_2<*, *>
                    val prefetcher = state.o
                    val itemIndex = (cell.a as Number).toInt()
                    val constraints = (cell.b as r3.a_2).a
                    y_2.w
                    result.add(
                        prefetcher.a(
                            itemIndex,
                            constraints,
                            false,
                            di.e_2(null, counter, items, index, info)
                        )
                    )
                }
            }
        } finally {
            rd.d_2.y(snapshot, token, previousObserver)
        }
        return result
    }

    /**
     * Copies calendar type, alternate types and time zone into the state and resets the cached
     * today index. It then replaces the weekend map with the entry for config.b when the table has
     * one.
     */
    fun applyCountryConfig(config: ih.a_2) {
        val state = target as ef.a_2
        val calendarType = config.a.a
        // Setting f to -1 makes buildMonthRows work out today's day again from the current date,
        // because a changed calendar type or time zone invalidates the cached value.
        state.f = -1L
        state.e = calendarType

        val startOfWeek = config.d
        // The value stored in c is what buildMonthRows later reads as the pair of alternate
        // calendar types.
        state.c = startOfWeek

        val timeZone = config.c
        state.f = -1L
        state.d = timeZone

        // Weekday indexes, counted from Saturday
        val thursday = 5
        val friday = 6
        val saturday = 0
        val sunday = 1

        // Each row pairs a country key with its weekend weekday indexes. For example,
        // "AFGHANISTAN" gives {5, 6}, which turns into the map {5=true, 6=true}.
        val daysWeekend = arrayOf(
            fk.j_2("AFGHANISTAN", setOf(thursday, friday)),
            fk.j_2("ALBANIA", setOf(saturday, sunday)),
            fk.j_2("ALGERIA", setOf(saturday, friday)),
            fk.j_2("ANGOLA", setOf(saturday, sunday)),
            fk.j_2("ARGENTINA", setOf(saturday, sunday)),
            fk.j_2("ARMENIA", setOf(saturday, sunday)),
            fk.j_2("AZERBAIJAN", setOf(saturday, sunday)),
            fk.j_2("AUSTRIA", setOf(saturday, sunday)),
            fk.j_2("AUSTRALIA", setOf(saturday, sunday)),
            fk.j_2("BAHRAIN", setOf(friday, saturday)),
            fk.j_2("BANGLADESH", setOf(friday, saturday)),
            fk.j_2("BENIN", setOf(saturday, sunday)),
            fk.j_2("BELARUS", setOf(saturday, sunday)),
            fk.j_2("BELGIUM", setOf(saturday, sunday)),
            fk.j_2("BRAZIL", setOf(saturday, sunday)),
            fk.j_2("BRUNEI_DARUSSALAM", setOf(friday, saturday)),
            fk.j_2("BURUNDI", setOf(saturday, sunday)),
            fk.j_2("BULGARIA", setOf(saturday, sunday)),
            fk.j_2("CANADA", setOf(saturday, sunday)),
            fk.j_2("CAMBODIA", setOf(saturday, sunday)),
            fk.j_2("CAMEROON", setOf(saturday, sunday)),
            fk.j_2("CHILE", setOf(saturday, sunday)),
            fk.j_2("CHINA", setOf(saturday, sunday)),
            fk.j_2("CROATIA", setOf(saturday, sunday)),
            fk.j_2("COLOMBIA", setOf(saturday, sunday)),
            fk.j_2("COSTA_RICA", setOf(saturday, sunday)),
            fk.j_2("CZECH_REPUBLIC", setOf(saturday, sunday)),
            fk.j_2("DENMARK", setOf(saturday, sunday)),
            fk.j_2("DJIBOUTI", setOf(friday)),
            fk.j_2("DOMINICAN_REPUBLIC", setOf(saturday, sunday)),
            fk.j_2("EGYPT", setOf(friday, saturday)),
            fk.j_2("ETHIOPIA", setOf(saturday, sunday)),
            fk.j_2("ESTONIA", setOf(saturday, sunday)),
            fk.j_2("EQUATORIAL_GUINEA", setOf(sunday)),
            fk.j_2("FINLAND", setOf(saturday, sunday)),
            fk.j_2("FRANCE", setOf(saturday, sunday)),
            fk.j_2("GABON", setOf(saturday, sunday)),
            fk.j_2("GAMBIA", setOf(saturday, sunday)),
            fk.j_2("GERMANY", setOf(saturday, sunday)),
            fk.j_2("GHANA", setOf(saturday, sunday)),
            fk.j_2("GREECE", setOf(saturday, sunday)),
            fk.j_2("HUNGARY", setOf(saturday, sunday)),
            fk.j_2("HONG_KONG", setOf(sunday)),
            fk.j_2("INDIA", setOf(saturday, sunday)),
            fk.j_2("INDONESIA", setOf(saturday, sunday)),
            fk.j_2("IRAN", setOf(friday)),
            fk.j_2("IRAQ", setOf(friday, saturday)),
            fk.j_2("IRELAND", setOf(saturday, sunday)),
            fk.j_2("ISRAEL", setOf(friday, saturday)),
            fk.j_2("ITALY", setOf(saturday, sunday)),
            fk.j_2("C\u00d4TE_D'IVOIRE", setOf(saturday, sunday)),
            fk.j_2("JAPAN", setOf(saturday, sunday)),
            fk.j_2("JORDAN", setOf(friday, saturday)),
            fk.j_2("KAZAKHSTAN", setOf(saturday, sunday)),
            fk.j_2("KUWAIT", setOf(friday, saturday)),
            fk.j_2("KENYA", setOf(saturday, sunday)),
            fk.j_2("LAO_PEOPLE'S_DEMOCRATIC_REPUBLIC", setOf(saturday, sunday)),
            fk.j_2("LATVIA", setOf(saturday, sunday)),
            fk.j_2("LEBANON", setOf(saturday, sunday)),
            fk.j_2("LESOTHO", setOf(saturday, sunday)),
            fk.j_2("LIBYA", setOf(saturday, friday)),
            fk.j_2("LITHUANIA", setOf(saturday, sunday)),
            fk.j_2("MADAGASCAR", setOf(saturday, sunday)),
            fk.j_2("MALDIVES", setOf(saturday, friday)),
            fk.j_2("MALAWI", setOf(saturday, sunday)),
            fk.j_2("MALI", setOf(saturday, sunday)),
            fk.j_2("MALTA", setOf(saturday, sunday)),
            fk.j_2("MAURITANIA", setOf(saturday, sunday)),
            fk.j_2("MALAYSIA", setOf(saturday, sunday)),
            fk.j_2("MEXICO", setOf(sunday)),
            fk.j_2("MONGOLIA", setOf(saturday, sunday)),
            fk.j_2("MOROCCO", setOf(saturday, sunday)),
            fk.j_2("MOZAMBIQUE", setOf(saturday, sunday)),
            fk.j_2("MYANMAR", setOf(saturday, sunday)),
            fk.j_2("NEPAL", setOf(saturday)),
            fk.j_2("NETHERLANDS", setOf(saturday, sunday)),
            fk.j_2("NEW_ZEALAND", setOf(saturday, sunday)),
            fk.j_2("NIGERIA", setOf(saturday, sunday)),
            fk.j_2("NORTH_KOREA", setOf(sunday)),
            fk.j_2("NORWAY", setOf(saturday, sunday)),
            fk.j_2("OMAN", setOf(friday, saturday)),
            fk.j_2("PAKISTAN", setOf(saturday, sunday)),
            fk.j_2("PALESTINE", setOf(friday)),
            fk.j_2("PHILIPPINES", setOf(saturday, sunday)),
            fk.j_2("POLAND", setOf(saturday, sunday)),
            fk.j_2("PORTUGAL", setOf(saturday, sunday)),
            fk.j_2("QATAR", setOf(saturday, friday)),
            fk.j_2("ROMANIA", setOf(saturday, sunday)),
            fk.j_2("RUSSIA", setOf(saturday, sunday)),
            fk.j_2("RWANDA", setOf(saturday, sunday)),
            fk.j_2("SAUDI_ARABIA", setOf(friday, saturday)),
            fk.j_2("SENEGAL", setOf(saturday, sunday)),
            fk.j_2("SERBIA", setOf(saturday, sunday)),
            fk.j_2("SINGAPORE", setOf(saturday, sunday)),
            fk.j_2("SLOVAKIA_(SLOVAK_REPUBLIC)", setOf(saturday, sunday)),
            fk.j_2("SPAIN", setOf(saturday, sunday)),
            fk.j_2("SRI_LANKA", setOf(saturday, sunday)),
            fk.j_2("SOUTH_AFRICA", setOf(saturday, sunday)),
            fk.j_2("SOUTH_KOREA", setOf(saturday, sunday)),
            fk.j_2("SOMALIA", setOf(friday)),
            fk.j_2("SUDAN", setOf(saturday, friday)),
            fk.j_2("SURINAME", setOf(saturday, sunday)),
            fk.j_2("SWAZILAND", setOf(saturday, sunday)),
            fk.j_2("SWEDEN", setOf(saturday, sunday)),
            fk.j_2("SWITZERLAND", setOf(saturday, sunday)),
            fk.j_2("SYRIA", setOf(friday, saturday)),
            fk.j_2("SEYCHELLES", setOf(saturday, sunday)),
            fk.j_2("TAIWAN", setOf(saturday, sunday)),
            fk.j_2("TANZANIA", setOf(saturday, sunday)),
            fk.j_2("TOGO", setOf(saturday, sunday)),
            fk.j_2("THAILAND", setOf(saturday, sunday)),
            fk.j_2("TRINIDAD_AND_TOBAGO", setOf(saturday, sunday)),
            fk.j_2("TUNISIA", setOf(saturday, sunday)),
            fk.j_2("TURKEY", setOf(saturday, sunday)),
            fk.j_2("UKRAINE", setOf(saturday, sunday)),
            fk.j_2("UNITED_ARAB_EMIRATES", setOf(saturday, friday)),
            fk.j_2("UNITED_KINGDOM", setOf(saturday, sunday)),
            fk.j_2("UNITED_STATES", setOf(saturday, sunday)),
            fk.j_2("UGANDA", setOf(saturday, sunday)),
            fk.j_2("VENEZUELA", setOf(saturday, sunday)),
            fk.j_2("VIETNAM", setOf(saturday, sunday)),
            fk.j_2("YEMEN", setOf(saturday, friday)),
            fk.j_2("CONGO,_DEMOCRATIC_REPUBLIC_OF", setOf(saturday, sunday)),
            fk.j_2("ZAMBIA", setOf(saturday, sunday)),
            fk.j_2("ZIMBABWE", setOf(saturday, sunday))
        )

        // The table is passed to a0_2.a0 and the result is looked up by config.b. A key with no
        // match leaves state.a as it was.
        val daysConfig = a0_2.a0(daysWeekend)

        val exceptionDays = daysConfig[config.b] as Set<*>?
        if (exceptionDays != null) {
            val capacity = a0_2.b0(o_2.T(exceptionDays, 10))
            // The map is sized to at least 16. Each weekend weekday maps to true, and
            // buildMonthRows counts a weekday as weekend only when it finds true here.
            val exceptionsMap = LinkedHashMap<Int, Boolean>(if (capacity >= 16) capacity else 16)
            for (day in exceptionDays) {
                exceptionsMap[(day as Number).toInt()] = true
            }
            state.a = exceptionsMap
        }
    }

    /**
     * Acts only on a real change, so setting the current value again is a no-op. On either
     * transition, a registered callback b is removed from the shared instance's list under its
     * write lock.
     */
    fun setEnabledState(value: Boolean) {
        val config = ((target as u5.a_2).b as io.sentry.internal.debugmeta.c_2).b as x4.i_2
        if (config.c != value) {
            if (config.b != null) {
                val instance = v4.k.a()
                val callback = config.b
                c1_2.i("initCallback cannot be null", callback)
                val lock = instance.a
                lock.writeLock().lock()
                // Removal happens under the write lock, and unlock sits in finally so that an
                // exception from remove cannot leave the lock held.
                try {
                    instance.b.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            config.c = value
            // Only enabling triggers the x4.i_2.a call with config.a and the instance's c() value.
            // Disabling just clears the flag.
            if (value) {
                x4.i_2.a(config.a, v4.k.a().c())
            }
        }
    }

    /**
     * For an r_2 item, item.w.j().c(false) runs first. The event is then forwarded to the
     * presenter's e callback when one is set.
     */
    override fun a(item: n.h_2?, selected: Boolean) {
        if (item is r_2) {
            item.w.j().c(false)
        }
        val callback = (target as o.i_2).e
        callback?.a(item, selected)
    }

    /**
     * Writes the interface token, then a 0 or 1 presence marker, followed by the request only when
     * it is non-null. This is the usual layout for a nullable Parcelable argument.
     */
    override fun accept(client: Any?, result: Any?) {
        val connection = client as nb.c_2
        val completion = result as ic.g_2
        val service = connection.t() as nb.a_2
        val request = target as lb.o_2?

        val data = Parcel.obtain()
        data.writeInterfaceToken(service.g)
        vb.b_2.a
        if (request == null) {
            data.writeInt(0)
        } else {
            data.writeInt(1)
            request.writeToParcel(data, 0)
        }
        try {
            // One-way transact passes no reply parcel. The finally block recycles the data parcel
            // even if transact throws; in that case completion is never reached.
            service.f.transact(1, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }

        // Completion is signalled with null as soon as the one-way call returns, without waiting
        // for the remote side.
        completion.b(null)
    }

    /**
     * Hands the value straight to the stored function object.
     */
    override fun b(value: Any?) {
        (target as uk.c_2<*, *>).invoke(value)
    }

    override fun c(state: p1_2?) {
    }

    /**
     * Removes only the callbacks and messages whose token is this handler, such as the delayed
     * runnable posted by r.
     */
    override fun d(handler: n.h_2?, item: MenuItem?) {
        (target as n.e_2).f.removeCallbacksAndMessages(handler)
    }

    /**
     * Lazily creates the shared manifest holder with a check, then a locked re-check, so two
     * threads cannot both create it. It scans manifests at most once, then returns the c result
     * for the fatal logger.
     */
    override fun e(): Boolean {

        if (io.sentry.internal.a_2.c == null) {
            io.sentry.internal.a_2.d.a().use {
                if (io.sentry.internal.a_2.c == null) {
                    io.sentry.internal.a_2.c = io.sentry.internal.a_2()
                }
            }
        }
        val manifestValues = io.sentry.internal.a_2.c

        if (!manifestValues.a) {
            try {
                // The flag is checked again inside the lock, so a thread that waited while another
                // scanned does not scan a second time.
                manifestValues.b.a().use {
                    if (!manifestValues.a) {
                        val resources = ClassLoader.getSystemClassLoader()
                            .getResources("META-INF/MANIFEST.MF")
                        while (resources.hasMoreElements()) {
                            try {
                                // Every MANIFEST.MF visible to the system class loader is read. A
                                // manifest that fails to parse is skipped, and the rest are still
                                // scanned.
                                val attributes = Manifest(resources.nextElement().openStream()).mainAttributes
                                attributes?.let {
                                    val manifestSdkName = attributes.getValue("Sentry-Opentelemetry-SDK-Name")
                                    val manifestSdkVersion = attributes.getValue("Implementation-Version")
                                    val sdkName = attributes.getValue("Sentry-SDK-Name")
                                    val packageName = attributes.getValue("Sentry-SDK-Package-Name")

                                    // OpenTelemetry entries are passed to g5_2.d() only when both
                                    // the OpenTelemetry SDK name and Implementation-Version
                                    // attributes are present. Each version entry also needs its
                                    // own version attribute.
                                    if (manifestSdkName != null && manifestSdkVersion != null) {
                                        attributes.getValue("Sentry-Opentelemetry-Version-Name")?.let {
                                            g5_2.d().b(
                                                "maven:io.opentelemetry:opentelemetry-sdk",
                                                it
                                            )
                                            g5_2.d().a("OpenTelemetry")
                                        }

                                        attributes.getValue("Sentry-Opentelemetry-Javaagent-Version-Name")?.let {
                                            g5_2.d().b(
                                                "maven:io.opentelemetry.javaagent:opentelemetry-javaagent",
                                                it
                                            )
                                            g5_2.d().a("OpenTelemetry-Agent")
                                        }

                                        if (manifestSdkName == "sentry.java.opentelemetry.agentless") {
                                            g5_2.d().a("OpenTelemetry-Agentless")
                                        }
                                        if (manifestSdkName == "sentry.java.opentelemetry.agentless-spring") {
                                            g5_2.d().a("OpenTelemetry-Agentless-Spring")
                                        }
                                    }

                                    // A package and version pair is passed on only for SDK names
                                    // starting with "sentry.java", and only when name, version and
                                    // package name are all present.
                                    if (sdkName != null && manifestSdkVersion != null && packageName != null) {
                                        if (sdkName.startsWith("sentry.java")) {
                                            g5_2.d().b(
                                                packageName,
                                                manifestSdkVersion
                                            )
                                        }
                                    }
                                }
                            } catch (ignored: Exception) {
                                // Extracting the version must never cause a crash
                            }
                        }
                    }
                }
            } catch (ignored: IOException) {
            } finally {
                // The flag is set in finally, so even an IOException while listing resources marks
                // the scan as done and it is not retried.
                manifestValues.a = true
            }
        }

        return g5_2.d().c((target as h6_2).getFatalLogger())
    }

    /**
     * Returns the top of the given line from the Layout target.
     */
    override fun f(line: Int): Int {
        return (target as Layout).getLineTop(line)
    }

    /**
     * With no surface, nothing happens. With a surface, a d0_2 task carrying the current elapsed
     * realtime is posted when the dispatcher has a handler, and r1 is set to true whether or not
     * the post happened.
     */
    override fun g() {
        val renderer = target as k
        val surface = renderer.o1

        if (surface != null) {
            val dispatcher = renderer.a1
            val renderHandler = dispatcher.a as Handler?

            if (renderHandler != null) {
                val realtimeMs = SystemClock.elapsedRealtime()
                renderHandler.post(
                    d0_2(
                        0,
                        realtimeMs,
                        dispatcher,
                        surface
                    )
                )
            }

            renderer.r1 = true
        }
    }

    /**
     * Suspends through ll.n_2.t using a j1_2 built from the painter's f flow, passing the caller's
     * continuation along.
     */
    override fun h(continuation: s9.f_2?): Any? {
        val sizeFlow = (target as AsyncImagePainter).f
        return ll.n_2.t(j1_2(sizeFlow, 22), continuation)
    }

    /**
     * The line argument is ignored; the horizontal position comes from the character offset alone.
     */
    override fun i(line: Int, offset: Int): Float {
        return (target as Layout).getPrimaryHorizontal(offset)
    }

    /**
     * Returns false for the presenter's own c handler. Any other handler must be an r_2 or the
     * cast throws. The answer comes from the e callback, or is false when there is none.
     */
    override fun j(handler: n.h_2?): Boolean {
        val presenter = target as o.i_2
        if (handler === presenter.c) {
            return false
        }
        handler as r_2
        val callback = presenter.e
        if (callback != null) {
            return callback.j(handler)
        }
        return false
    }

    /**
     * Each of these Layout queries uses the target's line indexing; an out-of-range line is left
     * to Layout to handle.
     */
    override fun k(line: Int): Int {
        return (target as Layout).getLineBottom(line)
    }

    override fun l(line: Int): Int {
        return (target as Layout).getLineStart(line)
    }

    override fun m(): Int {
        return (target as Layout).lineCount
    }

    override fun n(page: Int) {}

    /**
     * Picks the color of the longest ForegroundColorSpan in the text. Text without spans gives
     * null.
     */
    override fun o(): Int? {
        val layout = target as Layout
        if (layout.text !is Spanned) {
            return null
        }
        val spans = (layout.text as Spanned)
            .getSpans(0, layout.text.length, ForegroundColorSpan::class.java)
        var bestSize = Int.MIN_VALUE
        var bestColor: Int? = null
        for (span in spans) {
            val start = (layout.text as Spanned).getSpanStart(span)
            val end = (layout.text as Spanned).getSpanEnd(span)
            // Spans whose start or end is -1 are skipped. Because the comparison is strictly
            // greater, the first span found wins a tie, and even a zero-length span beats the
            // initial Int.MIN_VALUE.
            if (start != -1 && end != -1) {
                val spanSize = end - start
                if (spanSize > bestSize) {
                    bestColor = span.foregroundColor
                    bestSize = spanSize
                }
            }
        }
        // ORing with -16777216 sets the top eight bits, which makes an Android ARGB color fully
        // opaque; for example, 0x00FF0000 becomes 0xFFFF0000.
        return if (bestColor != null) bestColor or -16777216 else null
    }

    /**
     * Releases one count on the latch for each call.
     */
    override fun p(task: p_2?) {
        (target as CountDownLatch).countDown()
    }

    override fun q(line: Int): Int {
        return (target as Layout).getLineVisibleEnd(line)
    }

    /**
     * Clears every pending callback on f, then finds this handler among h by identity on each
     * entry's b. An unknown handler just returns, after the clear.
     */
    override fun r(handler: n.h_2?, pos: n.i_2?) {
        val eventReceiver = target as n.e_2
        val callbacks = eventReceiver.f
        callbacks.removeCallbacksAndMessages(null)
        val infos = eventReceiver.h
        val size = infos.size
        var i = 0
        while (true) {
            if (i >= size) {
                i = -1
                break
            }
            if (handler === (infos[i] as n.d_2).b) {
                break
            }
            i++
        }
        if (i == -1) {
            return
        }
        // The next entry after the match becomes the receiver. When the handler is the last entry,
        // nextReceiver is null.
        i++
        val nextReceiver = if (i < infos.size)
            infos[i] as n.d_2
        else null
        // Posted 200 ms ahead with the handler as token, so d can cancel it for this handler
        // before it runs.
        callbacks.postAtTime(
            z1_2(this, nextReceiver, pos, handler, 5),
            handler,
            SystemClock.uptimeMillis() + 200L
        )
    }

    override fun s(page: Int) {}

    override fun t(line: Int): Int {
        return (target as Layout).getEllipsisCount(line)
    }

    override fun u(
        add: Int,
        activate: Float
    ) {
    }

    /**
     * Calls M0(0, 1) only while a surface is attached.
     */
    override fun v() {
        val renderer = target as k

        if (renderer.o1 != null) {
            renderer.M0(0, 1)
        }
    }

    /**
     * Expects the LinkedHashMap target from kind 15. Keys come from entry.e[0]; an empty e is
     * ignored, and the first entry registered for a key is kept over later duplicates.
     */
    fun registerEntry(
        entry: k6.j_2
    ) {
        @Suppress("UNCHECKED_CAST")
        val entries = target as LinkedHashMap<Any?, Any?>
        val keys = entry.e
        if (keys.size > 0 && !entries.containsKey(keys[0])) {
            entries[entry.e[0]] = entry
        }
    }

    /**
     * Builds one row model per month, starting at startMonthIdx, using the calendar type, time
     * zone, weekend map and alternate types that applyCountryConfig stored.
     */
    fun buildMonthRows(
        startMonthIdx: Int,
        numberOfMonth: Int
    ): ArrayList<Any?> {
        val state = target as ef.a_2

        val result = ArrayList<Any?>(numberOfMonth)

        for (monthsOffset in 0 until numberOfMonth) {
            val monthIndex = startMonthIdx + monthsOffset

            // year, month and day of the first day of the month
            val components = IntArray(3)
            // A flat month index is split into a year from 1 and a month from 0 to 11. For
            // example, 25 gives year 3, month 1, and 0 gives year 1, month 0.
            components[0] = monthIndex / 12 + 1
            components[1] = monthIndex % 12
            components[2] = 1
            val year = components[0]
            val month = components[1]

            // Both month end dates are built in the configured calendar and time zone. Their
            // weekday values set where the grid starts.
            val monthStartDate = CalendarDate(state.e, year, month, 1, timeZone = state.d)
            val daysInMonth = state.e.converter.monthLength(year, month)
            val monthEndDate = CalendarDate(state.e, year, month, daysInMonth, timeZone = state.d)
            val calendarType = state.e
            val startWeekday = k3_2.D(0, monthStartDate.julianDay)
            val endWeekday = k3_2.D(0, monthEndDate.julianDay)

            // Six weeks of days, starting at the beginning of the first day's week
            var day = monthStartDate.k - startWeekday
            // The grid starts at monthStartDate.k minus startWeekday. When fewer than 28 days
            // separate that start from the end of the last week, the start moves back seven days
            // so the month sits later in the grid.
            if (6 - endWeekday + monthEndDate.julianDay - day < 28L) {
                day -= 7L
            }
            // lastDay is 41 days after the start, so the loop always produces 42 days: six weeks
            // of seven, including padding days from neighbouring months.
            val lastDay = 41 + day
            val days = ArrayList<calendar2.DayModel>()
            if (day <= lastDay) {
                while (true) {
                    val currentDate = state.e.converter.fromJulianDay(day).let { CalendarDate(state.e, it.year, it.month, it.day, timeZone = state.d) }
                    val dateType = currentDate.calendarType
                    val weekDay = k3_2.D(0, day)

                    val altTypes = state.c
                    val altDates: fk.j_2<*, *>?
                    if (altTypes != null) {
                        val firstType = altTypes.a as CalendarType?
                        val firstDate = if (firstType != null) CalendarDate(currentDate.timeMillis, currentDate.timeZone, firstType) else null
                        val secondType = altTypes.b as CalendarType?
                        val secondDate = if (secondType != null) CalendarDate(currentDate.timeMillis, currentDate.timeZone, secondType) else null
                        altDates = fk.j_2(firstDate, secondDate)
                    } else {
                        altDates = null
                    }

                    val holidays = state.b
                    val ordinal = dateType.ordinal
                    val otherDates: fk.j_2<*, *>
                    // By the date's own type ordinal: 0 checks GREGORIAN and CONVENTIONAL_ARABIC,
                    // 1 checks PERSIAN and CONVENTIONAL_ARABIC, and any other checks GREGORIAN and
                    // PERSIAN.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            otherDates = fk.j_2(
                                CalendarDate(currentDate.timeMillis, currentDate.timeZone, CalendarType.GREGORIAN),
                                CalendarDate(currentDate.timeMillis, currentDate.timeZone, CalendarType.PERSIAN)
                            )
                        } else {
                            otherDates = fk.j_2(
                                CalendarDate(currentDate.timeMillis, currentDate.timeZone, CalendarType.PERSIAN),
                                CalendarDate(currentDate.timeMillis, currentDate.timeZone, CalendarType.CONVENTIONAL_ARABIC)
                            )
                        }
                    } else {
                        otherDates = fk.j_2(
                            CalendarDate(currentDate.timeMillis, currentDate.timeZone, CalendarType.GREGORIAN),
                            CalendarDate(currentDate.timeMillis, currentDate.timeZone, CalendarType.CONVENTIONAL_ARABIC)
                        )
                    }

                    // A day is a holiday if any of its dates is listed, or its weekday is a weekend day
                    val isHoliday: Boolean
                    // Holiday keys join the calendar type, month and day with "-" between. A day
                    // is checked in its own calendar first and then in both other calendars, so a
                    // holiday listed in any of them marks the day.
                    if (holidays["$dateType-${currentDate.month}-${currentDate.day}"] == null) {
                        val firstOther = otherDates.a as CalendarDate
                        if (holidays["${firstOther.calendarType}-${firstOther.month}-${firstOther.day}"] == null) {
                            val secondOther = otherDates.b as CalendarDate
                            if (holidays["${secondOther.calendarType}-${secondOther.month}-${secondOther.day}"] == null) {
                                // Only when no holiday key matches does the weekend map decide. A
                                // missing or false entry means not a holiday.
                                val weekend = state.a[weekDay] as Boolean?
                                isHoliday = weekend != null && weekend
                            } else {
                                isHoliday = true
                            }
                        } else {
                            isHoliday = true
                        }
                    } else {
                        isHoliday = true
                    }

                    // Since this method never writes f back, a value of -1 means today's day is
                    // recomputed from the current date for each of the 42 days.
                    var todayIndex = state.f
                    if (todayIndex == -1L) {
                        todayIndex = CalendarDate(state.d, state.e).julianDay
                    }
                    days.add(calendar2.DayModel(currentDate, day == todayIndex, weekDay, isHoliday, altDates))
                    if (day == lastDay) {
                        break
                    }
                    day += 1L
                }
            }

            // The key is the year followed by the zero-based month padded to two digits, so year
            // 1403, month 0 gives "140300".
            val monthKey = year.toString() + String.format("%02d", *arrayOf<Any?>(month))

            val cells = ArrayList<Any?>(o_2.T(days, 10))
            for (cell in days) {
                val cellDate = cell.dandelionDate
                val alt = cell.alterNativeDandelionDate
                val dayOfMonth = cellDate.day
                val weekDay = cell.dayNumberPreWeek
                val dayNumber = cellDate.julianDay
                val isToday = cell.isToday
                val cellMonth = cellDate.month
                // Padding days that fall in the previous or next month get inMonth false, so they
                // can be shown differently from days in the month.
                val inMonth = cellMonth == month
                val isHoliday = cell.isHolliDay
                val cellYear = cellDate.year
                val altDay: Int? = (alt?.a as CalendarDate?)?.day
                val secondAltDay: Int? = (alt?.b as CalendarDate?)?.day
                cells.add(
                    calendar.model.DayUiModel(
                        dayOfMonth, weekDay, cellYear, cellMonth, dayNumber,
                        isToday, inMonth, altDay, secondAltDay, isHoliday
                    )
                )
            }

            // Convert the cells into an immutable list
            var rows: fl.b_2? = if (cells is fl.b_2) cells else null
            if (rows == null) {
                val builder = if (cells is fl.c_2) cells else null
                rows = if (builder == null) null else (builder as gl.f_2).e()
                if (rows == null) {
                    val empty = gl.i_2.b
                    val elements = empty.a
                    val length = elements.size
                    // Up to 32 elements are copied into one array after the empty instance's
                    // elements; more go through gl.f_2's addAll. A 42-cell month always exceeds
                    // 32, so it takes the builder path.
                    if (cells.size + length <= 32) {
                        val copy = Arrays.copyOf(elements, cells.size + elements.size)
                        var position = elements.size
                        val iterator = cells.iterator()
                        while (iterator.hasNext()) {
                            copy[position] = iterator.next()
                            position++
                        }
                        rows = gl.i_2(copy)
                    } else {
                        val vectorBuilder = gl.f_2(empty, null, elements, 0)
                        vectorBuilder.addAll(cells)
                        rows = vectorBuilder.e()
                    }
                }
            }

            // Each row carries the month key, calendar type, zero-based month, year and the
            // immutable 42-cell list.
            result.add(ih.c_2(monthKey, calendarType, month, year, rows))
        }
        return result
    }

    /**
     * Valid only for holders built by createTagged. It returns the same map as target, so writes
     * through it change the holder.
     */
    fun asMap(): MutableMap<Any, Any> {
        @Suppress("UNCHECKED_CAST")
        return target as ConcurrentHashMap<Any, Any>
    }

    /**
     * A NumberKeyListener or an x4.e_2 is returned unchanged and null stays null. Any other
     * listener is wrapped in a new x4.e_2.
     */
    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        if (listener !is NumberKeyListener) {
            (target as u5.a_2).b as io.sentry.internal.debugmeta.c_2
            if (listener is x4.e_2) {
                return listener
            }
            if (listener == null) {
                return null
            }
            if (listener is NumberKeyListener) {
                return listener
            }
            return x4.e_2(listener)
        }
        return listener
    }
}
