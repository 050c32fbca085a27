/*
 * One three-argument lambda holds four composable bodies, and the constructor fixes which one
 * runs. Variants 0, 2 and 3 all end in ck.b_2.b with a tagged modifier, a content padding and a
 * content lambda cached across passes. They differ in what feeds that lambda: the favourite list
 * state inside a new layout node, a chapter state plus the list index, or a location state with
 * colours read from the composer. Variant 1 builds a callback from a navigation target and passes
 * it, with two options, to s_2.b. Variants 0, 2 and 3 fold their first parameter into the change
 * bits before deciding whether to run the body or call composer.R().
 */
package app.ui.screen

import d0.a0_2
import d0.w1_2
import d0.z1_2

import f1.a1_2
import f1.r_2
import f1.t_2
import f1.z_2

import oc.s_2

import r1.q_2

import s2.u0_2
import f1.*

class ScreenContentLambda3 : uk.f_2<Any?, Any?, Any?, Any?> {
    // The general constructor takes this as its last argument, and the four-argument constructor
    // fixes it at 3. invoke sends any value other than 0, 1 or 2 to the location branch.
    val variant: Int
    // What each slot means depends on the variant, and each branch casts the slots back to its own
    // types. The constructor call and the branch must therefore agree, or the first invoke throws
    // ClassCastException.
    val firstCapture: Any?
    val secondCapture: Any?
    val thirdCapture: Any?
    val fourthCapture: Any?

    constructor(firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?, fourthCapture: Any?, variant: Int) {
        // variant is not checked here. The caller chooses it together with the slot contents.
        this.variant = variant
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
    }

    // p1 is the branch's own parameter (padding, back-stack entry or index), p2 the composer and
    // p3 the change bits. Every branch returns fk.z_2.a.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (this.variant) {
            0 -> {
                val uiState = firstCapture as FavoriteListUiState
                val onAction = secondCapture as uk.c_2<*, *>
                val selectedIds = thirdCapture as q_2
                val selectionMode = fourthCapture as a1_2<*>
                val innerPadding = p1 as w1_2
                val composer = p2 as r_2
                var changed = p3 as Int
                // Bits 2 and 4 are filled in only when the caller left both clear: 4 if
                // composer.f(innerPadding) is true, otherwise 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(innerPadding)) 4 else 2)
                }
                // Example: the caller passes 0 and composer.f returns false, so changed becomes 2.
                // Since 2 and 19 is 2, not 18, the second argument is true. That argument is false
                // only when bits 16 and 2 are set and bit 1 is clear, as with 18.
                if (composer.O(changed and 1, (changed and 19) != 18)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.list.favorite.FavoriteListScreen.<anonymous>.<anonymous> (FavoriteListScreen.kt:181)")
                    }
                    // Emits the column layout node that hosts the list
                    val measurePolicy = a0_2.a(d0.i_2.c, u1.d_2.m, composer, 0)
                    val key = z_2.t(composer)
                    // Same fold as in the other bodies: the high 32 bits are xored into the low 32
                    // before truncating to Int.
                    val compositeKeyHash = (key xor (key ushr 32)).toInt()
                    val localMap = composer.l()
                    val modifier = wk.a_2.A(composer, u1.n_2.a)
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
                    z_2.D(composer, modifier, u2.l_2.d)
                    // innerPadding goes through d0.k.j to the "saved"-tagged list modifier only.
                    // The enclosing node gets the plain u1.n_2.a modifier.
                    val listModifier = d0.k.j(androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.b_2.c, "saved"), innerPadding)
                    val vertical = 24f
                    val horizontal = 16f
                    // The first and third arguments get 16f, and the second and fourth get 24f.
                    val contentPadding = z1_2(horizontal, vertical, horizontal, vertical)
                    // The content is rebuilt only when uiState or onAction change. selectedIds and
                    // selectionMode are captured when it is built and are not part of this check.
                    val invalid = composer.h(uiState) or composer.f(onAction)
                    var content = composer.L()
                    if (invalid || content == f1.m_2.a) {
                        // The trailing 4 is passed unchanged to di.e_2. Variant 3 calls di.e_2
                        // with four captures and no such number.
                        val listContent = di.e_2(uiState, selectedIds, selectionMode, onAction, 4)
                        composer.i0(listContent)
                        content = listContent
                    }
                    ck.b_2.b(listModifier, null, contentPadding, null, null, null, false, null, content as uk.c_2<*, *>, composer, 0, 506)
                    composer.p(true)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                return fk.z_2.a
            }
            1 -> {
                val onBack = firstCapture as uk.a_2<*>
                val navigationTarget = secondCapture as bi.z1_2
                val firstOption = thirdCapture as bj.i_2
                val secondOption = fourthCapture as bj.i_2
                val backStackEntry = p1 as x7.i_2
                val composer = p2 as r_2
                // This branch has no composer.O gate, so the body always runs. u0_2.H, given the
                // change bits, the entry and "it", only decides whether t_2.e is called.
                if (u0_2.H(p3 as Int, backStackEntry, "it")) {
                    t_2.e("ir.obronix.android.feature.book.chapters.navigation.bookChaptersGraph.<anonymous> (BookChaptersNavigation.kt:126)")
                }
                // Only navigationTarget is checked, so the rh.b_2 callback is kept until that
                // target changes. onBack and both options reach s_2.b directly on every pass.
                val invalid = composer.f(navigationTarget)
                var callback = composer.L()
                if (invalid || callback == f1.m_2.a) {
                    callback = rh.b_2(navigationTarget, 2)
                    composer.i0(callback)
                }
                s_2.b(onBack, callback as uk.e_2<*, *, *>, firstOption, secondOption, null, composer, 0)
                if (t_2.c()) {
                    t_2.d()
                }
                return fk.z_2.a
            }
            2 -> {
                val listState = firstCapture as f0.z_2
                val chapterState = secondCapture as sh.k
                val primaryCallback = thirdCapture as uk.g_2<*, *, *, *, *>
                val secondaryCallback = fourthCapture as uk.g_2<*, *, *, *, *>
                val index = p1 as Int
                val composer = p2 as r_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // Here the bits come from composer.d(index): 4 when it returns true, 2
                    // otherwise.
                    changed = changed or (if (composer.d(index)) 4 else 2)
                }
                // Always false, so the middle term of invalid reduces to (changed and 14) == 4.
                val indexChanged = false
                if (composer.O(changed and 1, (changed and 19) != 18)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.book.chapters.quran.QuranContentList.<anonymous> (QuranScreen.kt:420)")
                    }
                    val listModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.b_2.c(u1.n_2.a, 1.0f), "quran:chapter")
                    val contentPadding = d0.k.c(7, 56)
                    // Example: a caller passing 0 with composer.d(index) true yields changed 4,
                    // and 4 and 14 is 4, so the content is rebuilt. With d false, changed is 2 and
                    // 2 and 14 is 2, so the index alone forces no rebuild. Caller-set bits 2 or 4
                    // bypass composer.d entirely.
                    val invalid = composer.h(chapterState) or (if ((changed and 14) == 4) true else indexChanged) or composer.f(primaryCallback) or composer.f(secondaryCallback)
                    var content = composer.L()
                    if (invalid || content == f1.m_2.a) {
                        // index is captured into the content when it is built, so a new index only
                        // takes effect through the (changed and 14) == 4 test above.
                        content = fi.k(chapterState, index, primaryCallback, secondaryCallback)
                        composer.i0(content)
                    }
                    // Unlike variants 0 and 3, this branch passes listState in the second slot
                    // instead of null.
                    ck.b_2.b(listModifier, listState, contentPadding, null, null, null, false, null, content as uk.c_2<*, *>, composer, 390, 504)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                return fk.z_2.a
            }
            else -> {
                // This branch reads the state from fourthCapture and the two callbacks from the
                // second and third slots, matching the argument order of the four-argument
                // constructor.
                val locationState = firstCapture as yi.b_2
                val queryState = fourthCapture as a1_2<*>
                val firstCallback = secondCapture as uk.c_2<*, *>
                val secondCallback = thirdCapture as uk.c_2<*, *>
                val innerPadding = p1 as w1_2
                val composer = p2 as r_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(innerPadding)) 4 else 2)
                }
                if (composer.O(changed and 1, (changed and 19) != 18)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.feature.settings.location.search.LocationSearchScreen.<anonymous>.<anonymous> (LocationSearchScreen.kt:152)")
                    }
                    val fillMaxSize = androidx.compose.foundation.layout.b_2.c
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    // The colours are read via composer.j(sg.c_2.a) between their own t_2.e and
                    // t_2.d calls, nested inside this branch's pair. colors.c() then goes into the
                    // list modifier.
                    val colors = composer.j(sg.c_2.a) as sg.i_2
                    if (t_2.c()) {
                        t_2.d()
                    }
                    val listModifier = d0.k.j(d0.k.r(androidx.compose.ui.platform.a_2.a(x.n_2.d(fillMaxSize, colors.c(), b2.q_2.b), "location:search"), innerPadding), innerPadding)
                    val contentPadding = d0.k.b(0.0f, 4, 1)
                    // All four captures are checked, so unlike variant 0, a change to the query
                    // state or to either callback rebuilds the content.
                    val invalid = composer.h(locationState) or composer.f(queryState) or composer.f(firstCallback) or composer.f(secondCallback)
                    var content = composer.L()
                    if (invalid || content == f1.m_2.a) {
                        content = di.e_2(locationState, queryState, firstCallback, secondCallback)
                        composer.i0(content)
                    }
                    ck.b_2.b(listModifier, null, contentPadding, null, null, null, false, null, content as uk.c_2<*, *>, composer, 384, 506)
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

    // The arguments map out of order: the second goes to fourthCapture, and the third and fourth
    // go to secondCapture and thirdCapture. This is the layout the last branch of invoke reads.
    constructor(firstCapture: yi.b_2, fourthCapture: a1_2<*>, secondCapture: uk.c_2<*, *>, thirdCapture: uk.c_2<*, *>) {
        this.variant = 3
        this.firstCapture = firstCapture
        this.fourthCapture = fourthCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
    }
}
