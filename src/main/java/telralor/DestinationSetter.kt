package telralor

import androidx.compose.runtime.MutableState

/**
 * The reading tracker's return to the plans' list (kind 0, written from its caller, the first
 * commit's TelralorContentRenderer, which hands it to a plan's day report as its close).
 */
class DestinationSetter(val destination: MutableState<TelralorDestination>, val kind: Int) : () -> Unit {
    override fun invoke() {
        destination.value = ListDestination
    }
}
