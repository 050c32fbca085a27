/*
 * Renders one item of a circular reveal. It reads the transition's current and target states and
 * turns each into a float with revealProgress. It animates between the two with animationSpec,
 * clips a box to a CircularRevealShape of the animated value, and calls content with itemKey
 * inside that box. The holders for the target and segment states are cached in the composer and
 * rebuilt only when revealState changes, so recompositions reuse the same TransitionStateReader
 * instances.
 */
package app.ui.components

import f1.y2_2
import n1.e_2
import v.a0_2
import v.p1_2
import v.v1_2
import v.y1_2
import f1.*

class CircularRevealContent(
    val revealState: v1_2,
    val animationSpec: a0_2,
    val itemCount: Int,
    val itemKey: Any?,
    val items: ArrayList<*>,
    val flags: Int,
    val colorState: f1.a1_2<*>,
    val content: e_2
) : (f1.r_2, Int) -> Unit {
    override fun invoke(composer: f1.r_2, changed: Int) {
        // Work happens only when composer.O returns true for the low bit of changed and a check
        // that the bits masked by 3 are not exactly 2; otherwise composer.R() is called.
        if (composer.O(changed and 1, (changed and 3) != 2)) {
            if (f1.t_2.c()) {
                f1.t_2.e("example.app.android.core.ui.component.CircularReveal.<anonymous>.<anonymous> (CircularRevealAnimation.kt:62)")
            }
            val converter = v.d_2.i
            val isSeeking = revealState.g()
            val transitionState = revealState.a
            val empty = f1.m_2.a
            var currentState: Any?
            if (!isSeeking) {
                composer.X(1666599280)
                val stateChanged = composer.f(revealState)
                currentState = composer.L()
                // A refresh happens when composer.f(revealState) returns true or when the slot
                // still holds the f1.m_2.a sentinel, as on first composition.
                if (stateChanged || currentState === empty) {
                    val snapshot = rd.d_2.r()
                    val readObserver = snapshot?.e()
                    val previous = rd.d_2.v(snapshot)
                    // The finally block hands previous and readObserver back to rd.d_2.y even if
                    // transitionState.i() throws.
                    try {
                        currentState = transitionState.i()
                    } finally {
                        rd.d_2.y(snapshot, previous, readObserver)
                    }
                    composer.i0(currentState)
                }
                composer.p(false)
            } else {
                composer.X(1666853325)
                composer.p(false)
                currentState = transitionState.i()
            }
            composer.X(1517083262)
            if (f1.t_2.c()) {
                f1.t_2.e("example.app.android.core.ui.component.CircularReveal.<anonymous>.<anonymous>.<anonymous> (CircularRevealAnimation.kt:65)")
            }
            // Only bit 8 of flags is forwarded to content; for example, flags 0x0C becomes 0x08.
            val contentFlags = flags and 8
            val initialValue: Float = revealProgress(itemCount, currentState, itemKey, items)
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
            composer.p(false)
            val targetChanged = composer.f(revealState)
            var targetHolder = composer.L()
            // Target reads use TransitionStateReader mode 0, and the segment reads below use mode
            // 1; each holder is made once per revealState.
            if (targetChanged || targetHolder === empty) {
                targetHolder = f1.z_2.r(TransitionStateReader(revealState, 0))
                composer.i0(targetHolder)
            }
            val targetState = (targetHolder as y2_2<*>).value
            composer.X(1517083262)
            if (f1.t_2.c()) {
                f1.t_2.e("example.app.android.core.ui.component.CircularReveal.<anonymous>.<anonymous>.<anonymous> (CircularRevealAnimation.kt:65)")
            }
            // Both endpoints go through revealProgress with the same itemCount, itemKey and items,
            // so only the transition state differs between them.
            val targetValue: Float = revealProgress(itemCount, targetState, itemKey, items)
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
            composer.p(false)
            val segmentChanged = composer.f(revealState)
            var segmentHolder = composer.L()
            if (segmentChanged || segmentHolder === empty) {
                segmentHolder = f1.z_2.r(TransitionStateReader(revealState, 1))
                composer.i0(segmentHolder)
            }
            (segmentHolder as y2_2<*>).value as p1_2
            composer.X(-1019920945)
            if (f1.t_2.c()) {
                f1.t_2.e("example.app.android.core.ui.component.CircularReveal.<anonymous>.<anonymous>.<anonymous> (CircularRevealAnimation.kt:63)")
            }
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
            composer.p(false)
            val animationState = (y1_2.c(
                revealState,
                initialValue,
                targetValue,
                animationSpec,
                converter,
                composer,
                196608
            ).j.value as Number).toFloat()
            // A null value leaves the shape centered on the middle of the layout.
            val boxValue = colorState.value as a2.b_2?
            val shape = CircularRevealShape(animationState, boxValue)
            val modifier = y1.g_2.b(u1.n_2.a, shape)
            val measurePolicy = d0.r_2.d(u1.d_2.a, false)
            val keyHash = f1.z_2.t(composer)
            // Folds the 64-bit hash into an Int by xoring its two halves, so 0x0000000100000002
            // gives 3.
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.l()
            val materializedModifier = wk.a_2.A(composer, modifier)
            val nodeFactory = u2.l_2.b
            composer.b0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            f1.z_2.D(composer, measurePolicy, u2.l_2.f)
            f1.z_2.D(composer, localMap, u2.l_2.e)
            val setKeyHash = u2.l_2.g
            // The key hash is written only when composer.S is set or the value in the slot
            // differs, so an unchanged recomposition skips the write.
            if (composer.S || composer.L() != compositeKeyHash) {
                kotlin.jvm.internal.k.z(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            f1.z_2.D(composer, materializedModifier, u2.l_2.d)
            content.c(itemKey, composer, contentFlags)
            composer.p(true)
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
        } else {
            composer.R()
        }
    }
}
