package actions

import androidx.compose.runtime.MutableState

/**
 * A dialog opener of the reading tracker's form (written from its caller, the first commit's
 * telralor.TelralorContentRenderer, which hands kinds 9 to 14 to the form): the form's dialog state
 * takes the kind, and the route draws that dialog (9 the range's start, 10 its end, 11 the start
 * date, 12 the daily amount, 13 the start date asked for on a save without one, 14 the name).
 */
class StateAction(val state: MutableState<*>, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = kind
    }
}
