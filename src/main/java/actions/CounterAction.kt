package actions

import androidx.compose.runtime.MutableState

/**
 * A counter's action on its state; [kind] 21 is the mention sheet's reset button, which sets the
 * day's count back to zero.
 */
class CounterAction(val counter: MutableState<*>, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            21 -> (counter as MutableState<Int>).value = 0
            else -> error("CounterAction kind $kind")
        }
    }
}
