/*
 * Composes the sheet body only when the change flags call for it. It first builds a remembered
 * block and a modifier, then starts a node with b0(), fills it through f1.z_2.D and
 * kotlin.jvm.internal.k.z, and runs both c1.r0_2 calls before p(true) closes it. Each constructor
 * value is passed unchanged to c1.r0_2.c or c1.r0_2.b, except sheetProperties, of which only .c is
 * used.
 */
package app.sheet

import b2.r0_2
import kotlinx.coroutines.CoroutineScope
import f1.*

// Composable body of the modal bottom sheet: emits a box node and the two sheet parts inside it.
class ModalSheetContent(
    val containerColor: Long,
    val onDismissRequest: () -> Unit,
    val sheetState: c1.z1_2,
    val sheetProperties: c1.s0_2,
    val sheetModifier: v.c_2,
    val coroutineScope: CoroutineScope,
    val onStateChange: (Any?) -> Unit,
    val dragHandleSlot: u1.q_2,
    val sheetElevation: Float,
    val isDraggable: Boolean,
    val shape: r0_2,
    val scrimColor: Long,
    val contentColor: Long,
    val tonalElevation: Float,
    val sheetContent: (f1.r_2, Int) -> Unit,
    val scrimContent: (f1.r_2, Int) -> Unit,
    val windowInsets: n1.e_2
) : Function2<f1.r_2, Int, Unit> {
    override fun invoke(value: f1.r_2, changed2: Int) {
        val value1 = (value)
        val v5 = (changed2)
        // Bit 0 of changed2 and whether its low two bits differ from 2 go to O: changed2 = 2 gives
        // (0, false) and 3 gives (1, true). When O returns false, only R() runs.
        if (!value1.O(v5 and 1, (v5 and 3) != 2)) {
            value1.R()
        } else {
            if (f1.t_2.c()) {
                f1.t_2.e("androidx.compose.material3.ModalBottomSheet.<anonymous> (ModalBottomSheet.kt:185)")
            }
            val drawHandleSlot = wk.a_2.n(androidx.compose.foundation.layout.b_2.c, d0.r2_2())
            // the block is created once and then taken from the composer's remembered values
            var rememberedBlock = value1.L()
            // Only when L() yields the f1.m_2.a sentinel is a new bl.q_2(2) built and handed to
            // i0.
            if (rememberedBlock === f1.m_2.a) {
                rememberedBlock = bl.q_2(2)
                value1.i0(rememberedBlock)
            }
            // The cast is unchecked, so whatever L() returned is used as (Any?) -> Unit with no
            // type test here.
            @Suppress("UNCHECKED_CAST")
            val windowInsetsInclusionPolicy = c3.m_2.a(
                drawHandleSlot, false, rememberedBlock as (Any?) -> Unit
            )
            val verticalArrangement = d0.r_2.d(u1.d_2.a, false)
            val windowInsetsComposer = f1.z_2.s(value1)
            val windowInsetsModifier = value1.l()
            val windowInsets = wk.a_2.A(value1, windowInsetsInclusionPolicy)
            val contentCoroutineScope = u2.l_2.b
            // p(true) below is the counterpart of b0(), so the D writes and both c1.r0_2 calls
            // must stay between them.
            value1.b0()
            // a new node is created while inserting, otherwise the existing one is reused
            if (value1.S) {
                value1.k(contentCoroutineScope)
            } else {
                value1.l0()
            }
            f1.z_2.D(value1, verticalArrangement, u2.l_2.f)
            f1.z_2.D(value1, windowInsetsModifier, u2.l_2.e)
            val m3Modifier = u2.l_2.g
            // The value from f1.z_2.s is written only when inserting or when it differs from what
            // L() yields, so an unchanged value is not written again.
            if ((value1.S) || (value1.L() != windowInsetsComposer)) {
                kotlin.jvm.internal.k.z(
                    windowInsetsComposer,
                    value1,
                    windowInsetsComposer,
                    m3Modifier
                )
            }
            f1.z_2.D(value1, windowInsets, u2.l_2.d)
            // q is always false, so the flag is true exactly when sheetState's current value is
            // not Hidden.
            val q = false
            val nestedVerticalScrollEnabled =
                ((sheetState.d.h.value as c1.a2_2) !== c1.a2_2.Hidden) || (q)
            c1.r0_2.c(
                containerColor,
                onDismissRequest,
                nestedVerticalScrollEnabled,
                this.sheetProperties.c,
                value1,
                0
            )
            c1.r0_2.b(
                sheetModifier,
                coroutineScope,
                onDismissRequest,
                onStateChange,
                dragHandleSlot,
                sheetState,
                sheetElevation,
                isDraggable,
                shape,
                scrimColor,
                contentColor,
                tonalElevation,
                sheetContent,
                scrimContent,
                this.windowInsets,
                value1, 70)
            value1.p(true)
            // Matches the check at the top, so the trace is closed only when it was opened.
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
        }
    }
}
