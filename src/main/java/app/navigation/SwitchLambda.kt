/*
 * Packs many unrelated one-argument callbacks into one class: invoke switches on kind, casts
 * target and p1 to the types that branch expects, and returns that branch's result, which may be
 * Unit, a Boolean, a String, a Float or another call's value. Kinds 0 to 27 each have their own
 * branch, and any other kind, including the 28 set by the secondary constructor, takes the final
 * else branch. Kinds 13 and 23 run the same drag-consumption steps over two different state types.
 * A caller must pair each kind with the matching argument type, or the cast in that branch throws.
 */
package app.navigation

import android.app.Dialog
import android.database.Cursor
import android.os.BaseBundle
import android.os.Bundle

import androidx.lifecycle.viewModelScope

import b2.o0_2
import c1.r0_2
import c1.s2_2
import c1.w0_2
import c3.x_2
import d0.m0_2
import app.gesture.e0_2
import f1.f1_2
import f1.g1_2
import f1.h1_2
import f1.j1_2
import app.dispatch.y_2
import h0.s1_2
import i0.h0_2
import app.adhan2.HomeViewModel
import app.adhan2.SyncTaskLambda
import telralor.TelralorViewModel
import telralor.ReminderSyncCoroutine
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.content.DetailHolder
import app.content.Telralor
import app.data.lists.ChooseReciterViewModel
import app.ui.components.CircularRevealItem
import tasks.SuspendTaskCoroutine
import u2.b2_2

/** One-argument function whose behaviour is selected by [kind]; [target] is the captured value. */
class SwitchLambda(val kind: Int, val target: Any?) : (Any?) -> Any? {

    /**
     * Kind 28 matches no listed case, so these instances always take the final else branch.
     */
    constructor(target: h0_2, extra: z.g1_2) : this(28, target)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Yields true when the bundle lacks the key p1, so it can serve as a filter that keeps
            // absent keys.
            0 -> {
                val bundle: BaseBundle = (target as Bundle)
                !bundle.containsKey(p1 as String)
            }
            1 -> {
                ((target as b8.g_2).c as ll.z0_2).f(null)
                Unit
            }
            2 -> {
                (target as b8.y2_2).b.l(null, false)
                Unit
            }
            // Recording the id, hiding the prompt and launching the sync happen only when a
            // message is present; the refresh depends only on p1 and runs even without a message.
            3 -> {
                val viewModel = target as HomeViewModel
                val booleanValue = p1 as Boolean
                val uiState = viewModel.uiState
                val message = uiState.value.obronixMessage
                if (message != null) {
                    val messageId = message.id
                    viewModel.selectedMessageId.value = messageId
                    // update retries the copy until its compare-and-set succeeds, so a concurrent
                    // state change is not overwritten.
                    uiState.update { it.copy(isPromptVisible = false) }
                    viewModel.viewModelScope.launch(block = SyncTaskLambda(viewModel, messageId, null, 0))
                }
                if (booleanValue) {
                    viewModel.refresh()
                }
                Unit
            }
            4 -> {
                val navigator = target as bk.l_2
                val builder = p1 as x7.c0_2
                builder.d = wf.p0_2.k(navigator.a.b.i()).b.a
                builder.f = false
                val options = m0_2()
                options.b = true
                builder.f = options.a
                builder.g = options.b
                builder.b = true
                builder.c = true
                Unit
            }
            // The scale is the ratio of the two values r0_2 derives from the current animated
            // value, falling back to 1.0 when the divisor is zero; e.g. 3.0 over 2.0 gives 1.5.
            5 -> {
                val animatable = target as v.c_2
                val scope = p1 as o0_2
                val floatValue = (animatable.e() as Number).toFloat()
                val f = r0_2.d(scope, floatValue)
                val f2 = r0_2.e(scope, floatValue)
                scope.h(if (f2 == 0.0f) 1.0f else f / f2)
                scope.n(r0_2.c)
                Unit
            }
            6 -> {
                val dialog: Dialog = target as c1.c0_2
                dialog.show()
                w0_2(0, dialog)
            }
            7 -> (target as cl.k).d(p1 as Int)
            // Visits only the first c entries of a, so any slots past that count are skipped.
            8 -> {
                val vector = target as h1.e_2
                val items = vector.a
                val length = vector.c
                var i = 0
                while (i < length) {
                    (items[i] as s2.w0_2).b()
                    i++
                }
                Unit
            }
            9 -> w0_2(1, target as s2_2)
            // The p flag is set before o runs with the target, and the node then goes to u2.g_2.j;
            // this branch always returns false.
            10 -> {
                val semanticsTarget = target as x_2
                val node = p1 as e0_2
                node.p = true
                node.o.invoke(semanticsTarget)
                u2.g_2.j(node)
                false
            }
            11 -> {
                val viewModel = target as ChooseReciterViewModel
                val holder = p1 as DetailHolder
                viewModel.viewModelScope.launch(block = SuspendTaskCoroutine(viewModel, holder, null, 23))
                Unit
            }
            12 -> {
                val listState = target as f0.p_2
                val intValue = p1 as Int
                listState.r0(intValue, listState.d)
            }
            // p1 is negated to get delta, which is consumed only if its direction is allowed:
            // negative delta needs d(), positive needs b(), and zero always passes. A disallowed
            // drag returns -0.0, meaning nothing was consumed.
            13 -> {
                val dragState = target as f0.z_2
                var result = 0.0f
                var delta = -(p1 as Float)
                if ((!(delta < 0.0f) || dragState.d()) && (!(delta > 0.0f) || dragState.b())) {
                    // Pending amounts up to 0.5 count as zero here, the same threshold the
                    // stepping below uses.
                    if (!(Math.abs(dragState.h) <= 0.5f)) {
                        c0.b_2.c("entered drag with non-zero pending scroll")
                    }
                    dragState.d = true
                    dragState.h += delta
                    if (Math.abs(dragState.h) > 0.5f) {
                        val pending = dragState.h
                        // Math.round rounds halves up, so 2.5 gives 3 and -2.5 gives -2.
                        val rounded = Math.round(pending)
                        var itemAtOffset: f0.s_2? = null
                        // An item is taken only if this lookup succeeds and, when c is set, c also
                        // shifts by the same amount; if either fails, itemAtOffset stays null and
                        // the else path runs.
                        val candidate = (dragState.f.value as f0.s_2).f(rounded, !dragState.b)
                        if (candidate != null) {
                            val previous = dragState.c
                            if (previous != null) {
                                val shifted = previous.f(rounded, true)
                                if (shifted != null) {
                                    dragState.c = shifted
                                    itemAtOffset = candidate
                                }
                            } else {
                                itemAtOffset = candidate
                            }
                        }
                        if (itemAtOffset != null) {
                            dragState.g(itemAtOffset, dragState.b, true)
                            dragState.v_3.value = Unit
                            dragState.i(pending - dragState.h, itemAtOffset)
                        } else {
                            dragState.k?.l()
                            dragState.i(pending - dragState.h, dragState.h())
                        }
                    }
                    // Whatever could not be consumed is handed back to the caller.
                    if (!(Math.abs(dragState.h) <= 0.5f)) {
                        // E.g. p1 -3.2 gives delta 3.2; if 0.8 is still pending, delta becomes
                        // 2.4, the pending amount is cleared, and the branch returns -2.4.
                        delta -= dragState.h
                        dragState.h = 0.0f
                    }
                    result = delta
                }
                -result
            }
            // Kinds 14, 15, 16 and 21 each forward p1 to k with a Float, Int or Long cast; kinds
            // 16 and 21 are the same.
            14 -> {
                (target as f1_2).k(p1 as Float)
                Unit
            }
            15 -> {
                (target as g1_2).k(p1 as Int)
                Unit
            }
            16 -> {
                (target as h1_2).k(p1 as Long)
                Unit
            }
            17 -> {
                // The generic cast is unchecked, so any p1 is stored without a runtime type check.
                @Suppress("UNCHECKED_CAST")
                (target as j1_2<Any?>).value = p1
                Unit
            }
            // Wraps the column name in backticks, e.g. column 0 named id gives `id`.
            18 -> "`${(target as Cursor).getColumnName(p1 as Int)}`"
            // True for every item whose key differs from the current value of c, so it can filter
            // out that item.
            19 -> {
                val revealState = target as v.m0_2
                val item = p1 as CircularRevealItem
                item.key != revealState.c.value
            }
            20 -> {
                val viewModel = target as TelralorViewModel
                val item = p1 as Telralor
                val telralorId = item.id
                viewModel.viewModelScope.launch(block = ReminderSyncCoroutine(0, telralorId, viewModel, null))
                Unit
            }
            21 -> {
                (target as h1_2).k(p1 as Long)
                Unit
            }
            22 -> (target as g0.v_2).c(p1 as Int)
            // Follows the same steps as kind 13 over y_2, with g as the pending amount, but it
            // does not set d, and roundToInt throws on NaN where Math.round returns 0.
            23 -> {
                val dragState = target as y_2
                var result = 0.0f
                var delta = -(p1 as Float)
                if ((!(delta < 0.0f) || dragState.d()) && (!(delta > 0.0f) || dragState.b())) {
                    if (!(Math.abs(dragState.g) <= 0.5f)) {
                        c0.b_2.c("entered drag with non-zero pending scroll")
                    }
                    dragState.g += delta
                    if (Math.abs(dragState.g) > 0.5f) {
                        val pending = dragState.g
                        val rounded = pending.roundToInt()
                        var itemAtOffset: g0.n_2? = null
                        val candidate = (dragState.e.value as g0.n_2).f(rounded, !dragState.b)
                        if (candidate != null) {
                            val previous = dragState.c
                            if (previous != null) {
                                val shifted = previous.f(rounded, true)
                                if (shifted != null) {
                                    dragState.c = shifted
                                    itemAtOffset = candidate
                                }
                            } else {
                                itemAtOffset = candidate
                            }
                        }
                        if (itemAtOffset != null) {
                            dragState.f(itemAtOffset, dragState.b, true)
                            dragState.r.value = Unit
                            dragState.h(pending - dragState.g, itemAtOffset)
                        } else {
                            dragState.j?.l()
                            dragState.h(pending - dragState.g, dragState.g())
                        }
                    }
                    // Whatever could not be consumed is handed back to the caller.
                    if (!(Math.abs(dragState.g) <= 0.5f)) {
                        delta -= dragState.g
                        dragState.g = 0.0f
                    }
                    result = delta
                }
                -result
            }
            24 -> {
                val callback = target as tj.d_2
                val intValue = p1 as Int
                callback.invoke(intValue)
                Unit
            }
            // Printing the collection itself as a marker instead of calling toString on it
            // prevents endless recursion when a collection contains itself.
            25 -> if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1.toString()
            // Formats one entry as key=value with the same self-reference guard on both sides; a
            // null key or value prints as null through Kotlin's nullable toString.
            26 -> {
                val map = target as AbstractMap<*, *>
                val entry = p1 as Map.Entry<*, *>
                val sb = StringBuilder()
                val key = entry.key
                sb.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                sb.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            // Creates the list on the first node, appends each later node's o to it, and returns
            // SkipSubtreeAndContinueTraversal after every node.
            27 -> {
                @Suppress("UNCHECKED_CAST")
                val collected = target as Ref.ObjectRef<MutableList<h0.w0_2>?>
                val node = p1 as s1_2
                val prefetchState = node.o
                var list = collected.element
                if (list != null) {
                    list.add(prefetchState)
                } else {
                    list = mutableListOf(prefetchState)
                }
                collected.element = list
                b2_2.SkipSubtreeAndContinueTraversal
            }
            else -> {
                val h0Var = target as h0_2
                val floatValue = p1 as Float
                val pagerState = h0Var.b
                val calculatePage = (if (pagerState.o() != 0) floatValue / pagerState.o() else 0.0f).roundToInt()
                val validatedPage = pagerState.j(pagerState.k() + calculatePage)
                pagerState.s.k(validatedPage)
                Unit
            }
        }
    }
}
