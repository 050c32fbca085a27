/*
 * Reloads the stored reading plans once, as a no-argument callback, and writes them into the view
 * model's state.
 */
package effects

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import telralor.TelralorViewModel

/**
 * The reading tracker's plans' refresh (kind 14, written from its caller, the first commit's
 * telralor.TelralorContentRenderer, which hands it to the plans' list): the stored plans are read
 * again into the view model's state.
 */
class ViewModelEffect(val kind: Int, val viewModel: TelralorViewModel) : () -> Unit {
    override fun invoke() {
        // Because first() takes one snapshot, the plans are read once rather than observed, and
        // the read is cancelled along with the view model's scope.
        viewModel.viewModelScope.launch {
            val plans = viewModel.repository.observeKhatms().first()
            viewModel.stateFlow.update { it.copy(khatms = plans, isKhatmsLoaded = true) }
        }
    }
}
