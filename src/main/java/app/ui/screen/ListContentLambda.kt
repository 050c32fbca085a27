/*
 * Two composable bodies share one class, and the constructor used picks which one runs. Variant 0
 * emits a layout node and then one row per wg.n_2 item. Each row gets a selected flag from
 * selectedIds, a selection-mode flag read from the shared state, and a click handler kept across
 * passes. Variant 1 emits a layout node whose modifier carries a positioned callback built from
 * the shared state. It then runs the given content, followed by the menu with a dismiss callback
 * built from that same state. In both variants, when composer.O rejects the change bits, the body
 * is skipped and composer.R() is called instead.
 */
package app.ui.screen

import c1.l2_2

import d0.a0_2

import f1.a1_2
import f1.r_2
import f1.t_2
import f1.x0_2
import f1.z_2

import r1.q_2

import s2.b0_2
import f1.*

class ListContentLambda : uk.e_2<Any?, Any?, Any?> {
    // Only the constructors set this: 0 for the item rows, 1 for the content-and-menu wrapper.
    // invoke sends any value other than 0 to the second branch.
    val variant: Int
    // Each slot holds a different type per variant and invoke casts it back, so a constructor and
    // its branch must agree on slot order. Variant 0 stores items, selectedIds and onAction in the
    // first, second and third slots. Variant 1 stores modifier, content and menu there.
    val firstCapture: Any?
    val secondCapture: Any?
    val thirdCapture: Any?
    val stateCapture: a1_2<*>

    // Variant 0 constructor. items must be a List of wg.n_2 or the cast in invoke fails, and
    // onAction is passed to every row's click-handler builder.
    constructor(stateCapture: a1_2<*>, items: List<*>, selectedIds: q_2, onAction: uk.c_2<*, *>) {
        this.variant = 0
        this.firstCapture = items
        this.secondCapture = selectedIds
        this.thirdCapture = onAction
        this.stateCapture = stateCapture
    }

    // Variant 1 constructor. invoke runs content before menu inside the same layout node.
    constructor(modifier: u1.q_2, stateCapture: a1_2<*>, content: n1.e_2, menu: t0.c_2) {
        this.variant = 1
        this.firstCapture = modifier
        this.stateCapture = stateCapture
        this.secondCapture = content
        this.thirdCapture = menu
    }

    // p1 is the composer and p2 the change bits. Both branches return fk.z_2.a.
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (this.variant) {
            0 -> {
                val composer = p1 as r_2
                val changed = (p2 as Number).toInt()
                // Example: changed = 2 gives (2 and 3) == 2, so the second argument is false.
                // changed = 0 or 1 gives 0 or 1, so it is true.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.list.favorite.FavoriteListScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FavoriteListScreen.kt:212)")
                    }
                    val items = firstCapture as List<wg.n_2>
                    val selectedIds = secondCapture as q_2
                    val onAction = thirdCapture as uk.c_2<*, *>
                    // Emits the column layout node that hosts the items
                    val measurePolicy = a0_2.a(d0.i_2.c, u1.d_2.m, composer, 0)
                    val key = z_2.t(composer)
                    // Folds the 64-bit key into an Int by xoring its high half into its low half.
                    // For example, key 0x1_0000_0002 xor 1 is 0x1_0000_0003, whose low 32 bits
                    // give 3.
                    val compositeKeyHash = (key xor (key ushr 32)).toInt()
                    val localMap = composer.l()
                    val modifier = wk.a_2.A(composer, u1.n_2.a)
                    val nodeFactory = u2.l_2.b
                    composer.b0()
                    // composer.S selects between composer.k(nodeFactory) and composer.l0(). The
                    // z_2.D calls after it run on both paths.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    z_2.D(composer, measurePolicy, u2.l_2.f)
                    z_2.D(composer, localMap, u2.l_2.e)
                    val setCompositeKeyHash = u2.l_2.g
                    // The hash is written when composer.S is true or when composer.L() returns a
                    // different value; otherwise the write is skipped.
                    if (composer.S || composer.L() != compositeKeyHash) {
                        kotlin.jvm.internal.k.z(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    z_2.D(composer, modifier, u2.l_2.d)
                    composer.X(-1597813315)
                    var index = 0
                    val iterator: Iterator<wg.n_2> = items.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        val nextIndex = index + 1
                        // index only goes negative if it wraps past Int.MAX_VALUE, so this branch
                        // needs more items than an Int can count.
                        if (index < 0) {
                            ck.e_2.O()
                        }
                        val item = next
                        // Selection is keyed by the item's a value, so two items sharing that
                        // value always show the same selected flag.
                        val selected = selectedIds.contains(item.a)
                        val selectionModeState = stateCapture
                        val selectionMode = selectionModeState.value as Boolean
                        // Uses or rather than ||, so all three composer checks run every pass. The
                        // handler is rebuilt only when selected, item or onAction change.
                        // selectedIds and the state object are captured at build time and are not
                        // part of this check.
                        val invalid = composer.g(selected) or composer.h(item) or composer.f(onAction)
                        var onClick = composer.L()
                        if (invalid || onClick == f1.m_2.a) {
                            onClick = i_2(selected, selectedIds, item, onAction, selectionModeState)
                            composer.i0(onClick)
                        }
                        // selectionMode is read fresh every pass, so a change to the state reaches
                        // the row through this argument even while onClick is the cached instance.
                        a_2.b(item, selectionMode, selected, onClick as uk.a_2<*>, composer, 0, 0)
                        // Divider between items, not after the last one
                        if (index < ck.e_2.s(items)) {
                            composer.X(-1927400658)
                            tb.g_2.h(0, composer)
                        } else {
                            composer.X(-1938531859)
                        }
                        // Runs after either branch above, each of which called composer.X with its
                        // own constant.
                        composer.p(false)
                        index = nextIndex
                    }
                    if (kotlin.jvm.internal.k.D(composer, false, true)) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                return fk.z_2.a
            }
            else -> {
                val composer = p1 as r_2
                val changed = (p2 as Number).toInt()
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (t_2.c()) {
                        t_2.e("androidx.compose.foundation.text.contextmenu.provider.ProvideBasicTextContextMenu.<anonymous> (BasicTextContextMenuProvider.kt:87)")
                    }
                    val modifier = firstCapture as u1.q_2
                    // This callback has no input check. It is built once from stateCapture and
                    // reused for as long as composer.L() returns something other than the empty
                    // marker.
                    var onPositioned = composer.L()
                    val menuState = stateCapture
                    val empty: x0_2 = f1.m_2.a
                    if (onPositioned == empty) {
                        onPositioned = l2_2(menuState, 15)
                        composer.i0(onPositioned)
                    }
                    val positionedModifier = b0_2.k(modifier, onPositioned as uk.c_2<*, *>)
                    val content = secondCapture as n1.e_2
                    val menu = thirdCapture as t0.c_2
                    val measurePolicy = d0.r_2.d(u1.d_2.a, true)
                    val key = z_2.t(composer)
                    val compositeKeyHash = (key xor (key ushr 32)).toInt()
                    val localMap = composer.l()
                    val materialized = wk.a_2.A(composer, positionedModifier)
                    val nodeFactory = u2.l_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    z_2.D(composer, measurePolicy, u2.l_2.f)
                    z_2.D(composer, localMap, u2.l_2.e)
                    val setCompositeKeyHash = u2.l_2.g
                    if (composer.S || composer.L() != compositeKeyHash) {
                        kotlin.jvm.internal.k.z(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    z_2.D(composer, materialized, u2.l_2.d)
                    // content is invoked before menu, so within this node the menu call always
                    // comes second.
                    content.invoke(composer, 0)
                    // Like onPositioned, the dismiss callback is built once from the same state
                    // object and only rebuilt when the slot holds the empty marker.
                    var onDismiss = composer.L()
                    if (onDismiss == empty) {
                        onDismiss = si.f_2(menuState, 1)
                        composer.i0(onDismiss)
                    }
                    menu.b(onDismiss as uk.a_2<*>, composer, 6)
                    composer.p(true)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                return fk.z_2.a
            }
        }
    }
}
