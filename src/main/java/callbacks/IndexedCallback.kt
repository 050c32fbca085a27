/*
 * Runs a one-argument action on a TelralorViewModel, chosen by kind.
 */
package callbacks

import androidx.lifecycle.viewModelScope
import app.content.Telralor
import kotlinx.coroutines.launch
import telralor.ReminderSyncCoroutine
import telralor.TelralorViewModel

/**
 * One-argument callbacks on a view model, by kind (written from its caller, the first commit's
 * telralor.TelralorContentRenderer, which hands kind 20 to the plans' list): kind 20 deletes a plan,
 * its reminder cancelled first (ReminderSyncCoroutine kind 0).
 */
class IndexedCallback(val kind: Int, val viewModel: TelralorViewModel) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        // Only kind 20 acts; any other kind does nothing.
        when (kind) {
            // Launched in viewModelScope, so the work stops with the view model; an item that is
            // not a Telralor throws ClassCastException before the launch.
            20 -> viewModel.viewModelScope.launch(block = ReminderSyncCoroutine(0, (item as Telralor).telralorId, viewModel))
        }
    }
}
