/*
 * Wraps content for two transition uses picked by mode. mode 0 forwards state, with flags shifted
 * into the range content expects. Any other mode first fills in the change bits for scope and
 * state that the caller left unset, then gates the call on composer.O.
 */
package app.ui.components

import n1.e_2
import f1.*

class TransitionContentLambda(
    val content: e_2,
    val mode: Int
) : (Any, Int, f1.r_2, Int) -> Unit {
    override fun invoke(
        scope: Any,
        state: Int,
        composer: f1.r_2,
        flags: Int
    ) {
        when (mode) {
            0 -> {
                if (f1.t_2.c()) {
                    f1.t_2.e("example.app.android.core.ui.component.AnimatedHorizontalTransition.<anonymous> (AnimatedHorizontalTransition.kt:40)")
                }
                // Shifts the bits down three places and keeps 0xE: flags 0x70 gives 0xE, and flags
                // 0x30 gives 0x6.
                val mask = (flags shr 3) and 0xE
                content.invoke(state, composer, mask)
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            }
            else -> {
                // Bits 0x6 and 0x30 are filled only when they are zero: composer.f(scope) picks 4
                // or 2, and composer.d(state) picks 0x20 or 0x10.
                var adjustedFlags = if ((flags and 6) == 0) {
                    (if (composer.f(scope)) 4 else 2) or flags
                } else {
                    flags
                }
                if ((flags and 0x30) == 0) {
                    adjustedFlags = adjustedFlags or if (composer.d(state)) 0x20 else 0x10
                }
                // With flags 0 and both checks false, adjustedFlags is 0x12; 0x12 and 0x93 is not
                // 0x92, so the second argument is true.
                if (composer.O(adjustedFlags and 1, (adjustedFlags and 0x93) != 0x92)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("example.app.android.core.designsystem.component.ItemPicker.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppItemPicker.kt:257)")
                    }
                    val mask = adjustedFlags and 0x7E
                    content.invoke(scope, state, composer, mask)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
            }
        }
    }
}
