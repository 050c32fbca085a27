/*
 * Packs many unrelated one-argument callbacks into one class: kind picks the branch of invoke, and
 * target is the object that branch closes over. Each branch casts p1 and target to its own types,
 * so a kind works only when it was built with a matching target. Most branches act on the target
 * and return Unit, while the rest compute a value from the argument. Kind 22 has no case of its
 * own; the else branch creates it to pass the same callback on.
 */
package app.layout

import android.content.res.Resources
import android.graphics.Rect
import android.os.CancellationSignal
import android.view.View
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsNode
import androidx.work.impl.WorkDatabase
import c3.u_2
import c3.x_2
import f1.a1_2
import f1.y2_2
import il.c0_2
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import io.sentry.android.replay.ReplayIntegration
import io.sentry.protocol.q_2
import io.sentry.protocol.r_2
import java.util.Date
import java.util.UUID
import kotlin.jvm.internal.Lambda
import o2.l0_2
import s.f0_2
import s.k0_2
import ui.layout.g2_2
import ui.layout.h2_2
import ui.layout.i2_2
import u1.p_2
import u2.b2_2
import u2.d2_2
import u2.n0_2
import u3.o_2
import v2.s1_2
import v3.a0_2
import app.content.j2_2
import f1.*

class DispatchingLambda(@JvmField val kind: Int, @JvmField val target: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    // A value is returned only for kinds 3, 5, 8, 10 to 13, 16, 18, 19 and the else branch; every
    // other branch returns Unit.
    override fun invoke(p1: Any?): Any? {
        // Any kind without a case below, including 22, runs the else branch, and a target of the
        // wrong type fails at that branch's cast.
        when (kind) {
            0 -> {
                // Cancels only when a throwable arrives; a null cause leaves the signal alone.
                val it = p1 as Throwable?
                if (it != null) {
                    (target as CancellationSignal).cancel()
                }
                return Unit
            }
            1 -> {
                u_2.d(p1 as x_2, (target as c3.i_2).a)
                return Unit
            }
            2 -> {
                u_2.b(p1 as x_2, target as String)
                return Unit
            }
            3 -> {
                // Yields a Boolean, so this kind can serve as a membership predicate.
                return (target as Collection<Any?>).contains(p1)
            }
            4 -> {
                val newTimestamp = p1 as Date
                val integration = target as ReplayIntegration
                // The segment passed to l is one more than i() returns, so 3 becomes 4; a null m
                // skips this step.
                val strategy = integration.m
                if (strategy != null) {
                    val segment = (strategy as io.sentry.android.replay.capture.d_2).i() + 1
                    strategy.l(segment)
                }
                // m is read again before n is called, and a null value skips that call as well.
                val strategy2 = integration.m
                if (strategy2 != null) {
                    (strategy2 as io.sentry.android.replay.capture.d_2).n(newTimestamp)
                }
                return Unit
            }
            5 -> {
                val mViews = p1 as ArrayList<View>
                val spy = target as io.sentry.android.replay.u_2
                // Appends to d while holding what b.a() returns, which use closes even if addAll
                // throws; the same d list is returned, not a copy.
                return spy.b.a().use {
                    val views = spy.d
                    views.addAll(mViews)
                    views
                }
            }
            6 -> {
                // toLong truncates toward zero, so a Number of 2.7 stores 2.
                val count = p1 as Number
                (target as q_2).h = count.toLong()
                return Unit
            }
            7 -> {
                val count2 = p1 as Number
                (target as r_2).d = count2.toLong()
                return Unit
            }
            8 -> {
                // Unlike kind 5, this appends with no use block around it and returns the target's
                // own b list.
                val mViews2 = p1 as ArrayList<View>
                val views = (target as kf.b_2).b
                views.addAll(mViews2)
                return views
            }
            9 -> {
                val e = p1 as Throwable?
                val holder = target as l0_2
                // Hands the possibly null throwable to n, then clears c so a repeated call finds
                // nothing to resume.
                val continuation = holder.c
                if (continuation != null) {
                    continuation.n(e)
                }
                holder.c = null
                return Unit
            }
            10 -> {
                // Loads the work spec with its tags and progress and converts it
                val db = p1 as WorkDatabase
                val workSpecDao = db.D()
                val id = (target as UUID).toString()
                val database = workSpecDao.a
                // A child span is started only when Sentry has an active span; otherwise span2
                // stays null and every span call below is skipped.
                val span = Sentry.getSpan()
                val span2: ISpan?
                if (span != null) {
                    span2 = span.startChild("db.sql.room", "androidx.work.impl.model.WorkSpecDao")
                } else {
                    span2 = null
                }
                var workSpec: o9.q_2? = null
                // Column order here fixes the indexes read below, id at 0 through stop_reason at
                // 22, so reordering the SELECT means renumbering every getX call.
                val query = h8.h0_2.c(1, "SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id=?")
                query.v(1, id)
                database.b()
                database.c()
                try {
                    val cursor = m8.i_2.q(database, query, true)
                    try {
                        val _cursorIndexOfId = 0
                        val _cursorIndexOfState = 1
                        val _cursorIndexOfOutput = 2
                        val tags = HashMap<String, ArrayList<String>>()
                        val progress = HashMap<String, ArrayList<f9.h_2>>()
                        // The first pass only gives each distinct id an empty list in both maps,
                        // which are then passed to workSpecDao.b and a.
                        while (cursor.moveToNext()) {
                            val tmpKey = cursor.getString(_cursorIndexOfId)
                            if (!tags.containsKey(tmpKey)) {
                                tags[tmpKey] = ArrayList()
                            }
                            val tmpKey2 = cursor.getString(_cursorIndexOfId)
                            if (!progress.containsKey(tmpKey2)) {
                                progress[tmpKey2] = ArrayList()
                            }
                        }
                        // Rewinding to -1 lets moveToFirst read the first row again after the
                        // scan.
                        cursor.moveToPosition(-1)
                        workSpecDao.b(tags)
                        workSpecDao.a(progress)
                        // Only the first row is converted; with no row, workSpec stays null.
                        if (cursor.moveToFirst()) {
                            val _tmpId = cursor.getString(_cursorIndexOfId)
                            val _tmpState = (rb.a_2.O(cursor.getInt(_cursorIndexOfState)))
                            val _tmpOutput = (f9.h_2.a(cursor.getBlob(_cursorIndexOfOutput)))
                            val _tmpRunAttemptCount = cursor.getInt(3)
                            val _tmpGeneration = cursor.getInt(4)
                            // Arguments follow columns 6, 5, then 7 to 13, so the network request
                            // blob comes before the network type int, and each integer flag reads
                            // true when nonzero.
                            val _tmpConstraints = f9.d_2(
                                rb.a_2.f0(cursor.getBlob(6)),
                                rb.a_2.M(cursor.getInt(5)),
                                cursor.getInt(7) != 0,
                                cursor.getInt(8) != 0,
                                cursor.getInt(9) != 0,
                                cursor.getInt(10) != 0,
                                (cursor.getLong(11)),
                                (cursor.getLong(12)),
                                rb.a_2.d(cursor.getBlob(13))
                            )
                            val _tmpInitialDelay = cursor.getLong(14)
                            val _tmpIntervalDuration = cursor.getLong(15)
                            val _tmpFlexDuration = cursor.getLong(16)
                            val _tmpBackoffPolicy = rb.a_2.L(cursor.getInt(17))
                            val _tmpBackoffDelayDuration = cursor.getLong(18)
                            val _tmpLastEnqueueTime = cursor.getLong(19)
                            val _tmpPeriodCount = cursor.getInt(20)
                            val _tmpNextScheduleTimeOverride = cursor.getLong(21)
                            val _tmpStopReason = cursor.getInt(22)
                            // Both lists are looked up by this row's id, so they are the ones
                            // created for it in the first pass.
                            val _tmpTags = tags[cursor.getString(_cursorIndexOfId)]
                            val _tmpProgress = progress[cursor.getString(_cursorIndexOfId)]
                            workSpec = o9.q_2(
                                _tmpId,
                                _tmpState,
                                _tmpOutput,
                                _tmpInitialDelay,
                                _tmpIntervalDuration,
                                _tmpFlexDuration,
                                _tmpConstraints,
                                _tmpRunAttemptCount,
                                _tmpBackoffPolicy,
                                _tmpBackoffDelayDuration,
                                _tmpLastEnqueueTime,
                                _tmpPeriodCount,
                                _tmpGeneration,
                                _tmpNextScheduleTimeOverride,
                                _tmpStopReason,
                                _tmpTags,
                                _tmpProgress
                            )
                        }
                        // The span is marked OK only if v() returns; an exception skips both.
                        database.v()
                        if (span2 != null) {
                            span2.setStatus(SpanStatus.OK)
                        }
                    } finally {
                        // The cursor is closed and k is called on the query whether or not reading
                        // succeeded.
                        cursor.close()
                        query.k()
                    }
                } finally {
                    // The outer finally runs h and finishes the span even when opening the cursor
                    // throws.
                    database.h()
                    if (span2 != null) {
                        span2.finish()
                    }
                }
                // Null when no row matched, otherwise the result of a() on the spec.
                return workSpec?.a()
            }
            11 -> {
                // Identity rather than equality decides whether the element is the target itself,
                // shown as "(this)"; a null element prints "null".
                return if (p1 !== target as f0_2) p1.toString() else "(this)"
            }
            12 -> {
                return if (p1 !== target as s.g0_2) p1.toString() else "(this)"
            }
            13 -> {
                return if (p1 !== target as k0_2) p1.toString() else "(this)"
            }
            14 -> {
                val it3 = p1 as r3.c_2
                (target as LayoutNode).w0(it3)
                return Unit
            }
            15 -> {
                val it4 = p1 as a2.c_2
                val node: p_2 = target as o_2
                // The coroutine is launched only when node.n is true; otherwise the argument is
                // dropped.
                if (node.n) {
                    c0_2.y(node.n0(), null, null, th.k(node, it4, null, 4), 3)
                }
                return Unit
            }
            16 -> {
                val other = target as z1.f_2
                return (p1 as z1.c0_2).H0(other.a)
            }
            17 -> {
                // Publishes the current inset values to the rulers
                val coordinates = p1 as n0_2
                val owner = (target as v2.k).p
                // Nothing is written unless the count from g.j() is positive.
                if (owner.getInsetsListener().g.j() > 0) {
                    val rulerSet = h2_2.a
                    coordinates.a = true
                    val propagator = coordinates.d
                    val parentCoordinates = propagator.r0()
                    // b and c are recomputed from the parent only when r3.j_2.b matches b against
                    // this constant; otherwise the stored values stay.
                    if (r3.j_2.b(coordinates.b, 9223372034707292159L)) {
                        coordinates.b = h8.b0_2.F(parentCoordinates.w(0L))
                        coordinates.c = parentCoordinates.n()
                    }
                    propagator.t0().t().b()
                    val sourceParentBounds = parentCoordinates.n()
                    val inset = owner.getInsetsListener().f
                    // n() packs two ints in one Long: the high 32 bits give x0 and the low 32 bits
                    // give y0, so 0x0000000A00000014 gives x0 = 10 and y0 = 20.
                    val x0 = (sourceParentBounds shr 32).toInt()
                    val y0 = (sourceParentBounds and 0xffffffffL).toInt()
                    // Each ruler must have an entry in inset, or !! throws; the f and g values are
                    // written between c and d only when next.b holds true.
                    for (ruler in h2_2.b) {
                        val next = inset.g(ruler)!! as i2_2
                        val typeKey = ruler as g2_2
                        h2_2.a(coordinates, typeKey.c, next.h, x0, y0)
                        if (next.b.value as Boolean) {
                            h2_2.a(coordinates, next.f, next.j, x0, y0)
                            h2_2.a(coordinates, next.g, next.k, x0, y0)
                        }
                        h2_2.a(coordinates, typeKey.d, next.i, x0, y0)
                    }
                    val rectList = owner.getInsetsListener().h
                    // Entries are paired with controller by index, so controller must hold at
                    // least b items.
                    if (rectList.i()) {
                        val controller = owner.getInsetsListener().i
                        val content = rectList.a
                        val numElements = rectList.b
                        var index = 0
                        while (index < numElements) {
                            val mutableRect: y2_2<*> = content[index] as a1_2<*>
                            val insetsAnimation = controller[index] as s2.r_2
                            val rect = mutableRect.value as Rect
                            // Accessors b, d, c and a carry the left, top, right and bottom sides
                            // in that order.
                            coordinates.a(insetsAnimation.b(), rect.left)
                            coordinates.a(insetsAnimation.d(), rect.top)
                            coordinates.a(insetsAnimation.c(), rect.right)
                            coordinates.a(insetsAnimation.a(), rect.bottom)
                            ++index
                        }
                    }
                }
                return Unit
            }
            18 -> {
                val node2 = (p1 as SemanticsNode)
                return (target as s.l_2).a(node2.g)
            }
            19 -> {
                return m2.c_2.r(p1 as SemanticsNode, target as Resources)
            }
            20 -> {
                // Drops the entry from the pending list and notifies once it is empty
                val t = (p1 as k3.m_2)
                // A non-null b is passed to t.a and cleared before the entry is searched for.
                val underCursor = t.b
                if (underCursor != null) {
                    t.a(underCursor)
                    t.b = null
                }
                val that = target as s1_2
                val pending = that.d
                val content = pending.a
                val numElements = pending.c
                var found = -1
                var index = 0
                // A linear search by equality over the first c items finds one match at most, and
                // a missing entry removes nothing.
                while (index < numElements) {
                    val entry: Any? = content[index] as d2_2
                    if (entry == t) {
                        found = index
                        break
                    }
                    ++index
                }
                if (found >= 0) {
                    pending.l(found)
                }
                // The callback runs whenever the list ends empty, even if t was never in it, so a
                // call on an already empty list still invokes b.
                if (pending.c == 0) {
                    that.b.invoke()
                }
                return Unit
            }
            21 -> {
                val packedSize = (p1 as r3.l_2).a
                val popup = target as a0_2
                popup.setPopupContentSize_fhxjrPA(r3.l_2(packedSize))
                // o() is called only after the new content size has been set.
                popup.o()
                return Unit
            }
            else -> {
                // A node whose a.n is false makes the traversal skip its whole subtree, and its p
                // and o are left untouched.
                val node2 = (p1 as x1.f_2)
                if (!node2.a.n) {
                    return b2_2.SkipSubtreeAndContinueTraversal
                } else {
                    val parent = node2.p
                    if (parent != null) {
                        val callback = target as u5.a_2
                        // Kind 22 has no case of its own, so the new lambda runs this same else
                        // branch with the same callback as target.
                        j2_2.c(parent, DispatchingLambda(22, callback))
                    }
                    // p and o are cleared whether or not p was null, so a later visit has nothing
                    // to pass on.
                    node2.p = null
                    node2.o = null
                    return b2_2.ContinueTraversal
                }
            }
        }
    }
}
