package state

import androidx.compose.runtime.MutableState
import telralor.DetailDestination
import telralor.ListDestination

/**
 * The telralor screen's callbacks that move its destination: kind 4 opens the chosen plan's
 * detail (its id), kinds 5 and 6 return to the list once a plan is saved or created.
 */
class StateCallback(val destination: MutableState<*>, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (destination as MutableState<Any?>).value = when (kind) {
            4 -> DetailDestination(value as Long)
            else -> ListDestination
        }
    }
}
