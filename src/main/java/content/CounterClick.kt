/*
 * Handles one tap on a counter. The haptic plays first, then the shared count is read and written
 * back one higher, so taps in quick succession each add one.
 */
package content

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** A tap on a counter ([kind] 23, the mention sheet's): a haptic tick, then the count goes up by one. */
class CounterClick(val kind: Int, val haptic: HapticFeedback, val counter: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        val count = counter as MutableState<Int>
        // The cast assumes the state holds an Int. Any other value throws here, after the haptic
        // has already played.
        count.value = count.value + 1
    }
}
