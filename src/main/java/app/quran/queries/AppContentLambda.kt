/*
 * Supplies two composable bodies for the app shell, chosen by kind. Kind 0 emits a root box layout
 * and then calls b4_2.a with two nested bodies: a new AppContentLambda of kind 1 over the same
 * state, and a ScaffoldContent. Kind 1 checks whether the state's current destination route
 * matches any top-level destination. It feeds that flag to d0_2.d, along with enter and exit
 * transitions built from remembered OffsetLambda instances and BottomBarContent as the content.
 * Both bodies call only R() when O() returns false.
 */
package app.quran.queries

import app.lambdas.OffsetLambda
import app.lambdas.SemanticsLambda
import app.ui.BottomBarContent
import app.ui.ScaffoldContent
import d0.s2_2
import f1.r_2
import f1.t_2
import f1.z_2
import u.d0_2
import u.q0_2
import app.tasks2.n_2
import y0.b4_2
import f1.*

/**
 * Two-argument composable bodies for the app shell; [kind] selects the body.
 */
class AppContentLambda(
    @JvmField val state: BottomNavigationState,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    // p1 must be an r_2 and p2 an Int, or the casts throw ClassCastException. Every kind other
    // than 0 takes the bottom bar branch.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as r_2
                val changed = p2 as Int
                // O() gets the low bit of changed, and a second argument that is false only when
                // the two low bits equal 2. So changed = 2 gives false, while 0 or 3 gives true.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.ui.ObronixApp.<anonymous> (ObronixApp.kt:179)")
                    }
                    val background = n_2.d(
                        androidx.compose.foundation.layout.b_2.c, rb.a_2.v(composer).c(), b2.q_2.b,
                    )
                    // The SemanticsLambda is built only when L() returns the f1.m_2.a marker and
                    // is then passed to i0. Later passes therefore get the stored instance rather
                    // than a new one.
                    var semantics = composer.L()
                    if (semantics === f1.m_2.a) {
                        semantics = SemanticsLambda(15)
                        composer.i0(semantics)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val modifier = c3.m_2.a(background, false, semantics as (Any?) -> Unit)
                    val measurePolicy = d0.r_2.d(u1.d_2.a, false)
                    val keyHash = z_2.t(composer)
                    // Folds the 64-bit value into an Int by xoring its high half into its low
                    // half. For example, 0x1_0000_0002 becomes 0x1_0000_0003, whose low 32 bits
                    // give 3.
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.l()
                    val materialized = wk.a_2.A(composer, modifier)
                    val factory = u2.l_2.b
                    // Inlined layout node emission for the root box.
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    z_2.D(composer, measurePolicy, u2.l_2.f)
                    z_2.D(composer, localMap, u2.l_2.e)
                    val setKeyHash = u2.l_2.g
                    // The key hash is written only on the S path or when L() returns a different
                    // value, so an unchanged hash is not written again on each pass.
                    if (composer.S || composer.L() != compositeKeyHash) {
                        kotlin.jvm.internal.k.z(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    z_2.D(composer, materialized, u2.l_2.d)
                    val shape = s2_2(1)
                    val contentModifier = d0.k.o(u1.l_2(shape))
                    val containerColor = rb.a_2.v(composer).c()
                    val contentColor = rb.a_2.v(composer).i()
                    // The kind-1 body of this same class, sharing state, is one nested content
                    // lambda and ScaffoldContent is the other. Both colours come from
                    // rb.a_2.v(composer).
                    b4_2.a(
                        contentModifier, null, null,
                        n1.f_2.d(1795026666, AppContentLambda(state, 1), composer),
                        null, null, 0, false, null, 0.0f, 0L, 0L, 0L, containerColor, contentColor,
                        n1.f_2.d(1587939554, ScaffoldContent(1, state), composer),
                        composer, 3072, 12582912, 32758,
                    )
                    composer.p(true)
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                return Unit
            }
            else -> {
                val composer = p1 as r_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.ui.ObronixApp.<anonymous>.<anonymous>.<anonymous> (ObronixApp.kt:194)")
                    }
                    if (t_2.c()) {
                        t_2.e("ir.obronix.android.ui.ObronixAppState.<get-shouldShowBottomBar> (ObronixAppState.kt:75)")
                    }
                    composer.X(2122567463)
                    val state = this.state
                    // The bottom bar is shown only on a top-level destination.
                    val isCurrentRoute = state.destinations.any { destination ->
                        val current = state.currentDestination(composer)
                        destination.route == (if (current != null) current.b.e as String? else null)
                    }
                    composer.p(false)
                    if (t_2.c()) {
                        t_2.d()
                    }
                    // Both offset lambdas follow the same create-once rule as the semantics
                    // lambda: each is built only when L() returns f1.m_2.a and is then stored with
                    // i0.
                    var enterOffset = composer.L()
                    val empty = f1.m_2.a
                    if (enterOffset === empty) {
                        enterOffset = OffsetLambda(26)
                        composer.i0(enterOffset)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val enter = q0_2.l(enterOffset as (Int) -> Int).a(q0_2.b(13))
                        .a(q0_2.e(null, 0.8f, b2.q_2.h(0.5f, 1.0f), 1))
                        .a(q0_2.c(null, 1))
                    var exitOffset = composer.L()
                    if (exitOffset === empty) {
                        exitOffset = OffsetLambda(27)
                        composer.i0(exitOffset)
                    }
                    @Suppress("UNCHECKED_CAST")
                    d0_2.d(
                        isCurrentRoute, null, enter,
                        q0_2.o(exitOffset as (Int) -> Int).a(q0_2.i(13)).a(q0_2.d(null, 3))
                            .a(q0_2.f(null, 1.2f, 5)),
                        null,
                        n1.f_2.d(1783993282, BottomBarContent(1, state), composer),
                        composer, 199680, 18,
                    )
                    if (t_2.c()) {
                        t_2.d()
                    }
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
