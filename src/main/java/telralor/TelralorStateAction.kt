/*
 * A callable that writes one fixed plan into a shared Compose state; kind is stored but never
 * changes what invoke does.
 */
package telralor

import androidx.compose.runtime.MutableState
import app.content.Telralor

/**
 * The actions of a row of the plans' list (the first commit's ItemLambda kind 0 builds them on the
 * list's two states): each puts the row's plan in the state it holds, kind 0 the plan whose options
 * sheet opens, kind 1 the plan whose deletion is asked.
 */
class TelralorStateAction(val telralor: Telralor, val state: MutableState<*>, val kind: Int) : () -> Unit {
    /**
     * The star-projected state is cast so any value can be written, and the write replaces
     * whatever plan the state held.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = telralor
    }
}
