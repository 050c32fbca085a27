/*
 * Two three-argument composable bodies are chosen by variant. Variant 0 derives the id list of the
 * captured items and checks whether selectedIds already holds every id. It caches a toggle-all
 * callback over those ids and passes the title, items, mode flag and that result to a_2.a. Any
 * other variant builds a modifier. It caches a cursor animation keyed on a flag read from the
 * composer. Only when four conditions hold does it register a blink effect and return the modifier
 * extended by y1.g_2.f with a cached draw block; otherwise it returns u1.n_2.a.
 */
package app.ui.screen

import b2.u0_2

import d0.h2_2

import f1.a1_2
import f1.r_2
import f1.t_2
import f1.x0_2

import app.data.query.m0_2

import gk.o_2

import app.rendering.s_2
import app.rendering.y_2

import app.compose.lambdas.y0_2

import r1.q_2

import v2.j1_2
import v2.r2_2
import v2.u1_2
import f1.*

class SelectionLambda : uk.f_2<Any?, Any?, Any?, Any?> {
    // Taken from the constructor's last argument. 0 runs the selection body, and every other value
    // runs the cursor body.
    val variant: Int
    // Slot types differ per variant. Variant 0 reads items, selectedIds, title and the
    // selection-mode state. The other branch reads the brush, field state, text value and offset
    // mapping.
    val firstCapture: Any?
    val secondCapture: Any?
    val thirdCapture: Any?
    val fourthCapture: Any?

    constructor(firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?, fourthCapture: Any?, variant: Int) {
        this.variant = variant
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (this.variant) {
            0 -> {
                val scope = p1 as h2_2
                val composer = p2 as r_2
                var changed = (p3 as Number).toInt()
                val selectedIds = secondCapture as q_2
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(scope)) 4 else 2)
                }
                if (composer.O(changed and 1, (changed and 19) != 18)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.list.favorite.FavoriteListScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FavoriteListScreen.kt:194)")
                    }
                    val items = firstCapture as List<wg.n_2>
                    val ids = ArrayList<Int>(o_2.T(items, 10))
                    val iterator = items.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        ids.add(item.a)
                    }
                    // Example: items whose a values are 3 and 7 give ids [3, 7], and allSelected
                    // is true only if selectedIds contains both. For an empty item list, ids is
                    // empty and containsAll returns true.
                    val allSelected = selectedIds.containsAll(ids as Collection<Any?>)
                    val title = thirdCapture as String
                    val itemList = firstCapture as List<wg.n_2>
                    // Read from the state on every pass rather than captured in the cached
                    // callback.
                    val selectionMode = (fourthCapture as a1_2<*>).value as Boolean
                    // Only ids is checked, so onToggleAll keeps the selectedIds it was first built
                    // with. ids is a new list on each pass, and whether that counts as a change
                    // rests on composer.h.
                    val invalid = composer.h(ids)
                    var onToggleAll = composer.L()
                    if (invalid || onToggleAll == f1.m_2.a) {
                        onToggleAll = d1.t_2(4, selectedIds, ids)
                        composer.i0(onToggleAll)
                    }
                    // changed and 14 forwards bits 2, 4 and 8, which include the scope bit set
                    // above.
                    a_2.a(scope, title, itemList, selectionMode, allSelected, onToggleAll as uk.c_2<*, *>, composer, changed and 14)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                return fk.z_2.a
            }
            else -> {
                // p1 is the modifier to extend and p2 the composer. p3 is cast to Number and its
                // value discarded, so a non-Number still throws ClassCastException.
                val modifier = p1 as u1.q_2
                val composer = p2 as r_2
                (p3 as Number).toInt()
                val fieldState = secondCapture as y0_2
                val cursorBrush = firstCapture as b2.q_2
                val textValue = thirdCapture as y_2
                val selection = textValue.b
                // This composer.X call is balanced by the final composer.p(false). Each inner
                // branch makes its own X and p(false) pair in between.
                composer.X(-84507373)
                if (t_2.c()) {
                    t_2.e("androidx.compose.foundation.text.cursor.<anonymous> (TextFieldCursor.kt:46)")
                }
                // cursorAnimation is rebuilt only when this flag changes, so toggling it replaces
                // the v0.g_2 instance.
                val animateCursor = composer.j(j1_2.w) as Boolean
                val invalidAnimation = composer.g(animateCursor)
                var animationValue = composer.L()
                val empty: x0_2 = f1.m_2.a
                if (invalidAnimation || animationValue == empty) {
                    animationValue = v0.g_2(animateCursor)
                    composer.i0(animationValue)
                }
                val cursorAnimation = animationValue as v0.g_2
                // 16L is the unspecified colour value of a solid brush
                val brushSpecified = if (cursorBrush is u0_2 && cursorBrush.f == 16L) 0 else 1
                val result: u1.q_2
                // All four must hold before anything is drawn: the value read through j1_2.t,
                // fieldState.b(), m0_2.c(selection), and a brush other than a u0_2 whose f is 16L.
                // Any brush that is not a u0_2 counts as specified.
                if ((((composer.j(j1_2.t) as r2_2) as u1_2).c.value as Boolean) && fieldState.b() && m0_2.c(selection) && brushSpecified != 0) {
                    composer.X(-707487962)
                    val text = textValue.a
                    val selectionRange = m0_2(selection)
                    val invalidEffect = composer.h(cursorAnimation)
                    var blinkEffect = composer.L()
                    // blinkEffect depends only on cursorAnimation. text and selectionRange are
                    // passed to f1.z_2.h separately on every pass.
                    if (invalidEffect || blinkEffect == empty) {
                        blinkEffect = a1.e_2(17, cursorAnimation, null)
                        composer.i0(blinkEffect)
                    }
                    f1.z_2.h(text, selectionRange, blinkEffect as uk.e_2<*, *, *>, composer)
                    val invalidDraw = composer.h(cursorAnimation) or composer.h(fourthCapture as s_2) or composer.f(textValue) or composer.h(fieldState)
                    // Adds the brush to the four draw inputs, so a change to any of the five
                    // rebuilds drawBlock.
                    val invalidBrush = composer.f(cursorBrush) or invalidDraw
                    val offsetMapping = fourthCapture as s_2
                    // The same firstCapture object as cursorBrush, cast a second time.
                    val brush = firstCapture as b2.q_2
                    var drawBlock = composer.L()
                    if (invalidBrush || drawBlock == empty) {
                        drawBlock = a8.g_2(cursorAnimation, offsetMapping, textValue, fieldState, brush, 9)
                        composer.i0(drawBlock)
                    }
                    result = y1.g_2.f(modifier, drawBlock as uk.c_2<*, *>)
                    composer.p(false)
                } else {
                    composer.X(-705473241)
                    composer.p(false)
                    // The incoming modifier is not part of the result on this path; u1.n_2.a is
                    // returned instead.
                    result = u1.n_2.a
                }
                if (t_2.c()) {
                    t_2.d()
                }
                composer.p(false)
                // Unlike variant 0, this branch returns the built modifier rather than fk.z_2.a.
                return result
            }
        }
    }
}
