@file:Suppress("UNCHECKED_CAST")

package telralor

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.StateCallback

/**
 * Variant 0 saves the telralor being edited (or creates a new one); variant 1 copies the text in
 * [startDate] into the view model's state and clears [uiState].
 */
class TelralorUpdateAction(
    val viewModel: TelralorViewModel,
    val uiState: MutableState<*>,
    val startDate: MutableState<*>,
    val variant: Int
) : () -> Unit {
    /**
     * Variant 0 needs uiState to hold a TelralorUiState, and variant 1 needs startDate to hold a
     * String. Any other type fails the cast.
     */
    override fun invoke() {
        when (variant) {
            0 -> {
                val viewModel = this.viewModel
                val editState = viewModel.state
                // The screen state decides between update and create. The edit state then supplies
                // the id actually saved.
                val editingTelralorId = (uiState.value as TelralorUiState).editingTelralorId
                if (editingTelralorId != null) {
                    val onSaved = StateCallback(startDate as MutableState<Any?>, 5) as (Long) -> Unit
                    val value = editState.value
                    val telralorId = value.editingTelralorId
                    // If the screen says it is editing but the edit state has no id, nothing is
                    // saved and onSaved never runs.
                    if (telralorId != null) {
                        viewModel.viewModelScope.launch(
                            block = { ScheduleUpdateCoroutine(viewModel, telralorId, value, onSaved).run() }
                        )
                    }
                } else {
                    val onCreated = StateCallback(startDate as MutableState<Any?>, 6) as (Long) -> Unit
                    val value = editState.value
                    // Creation takes a snapshot of editState at tap time. Later edits do not reach
                    // the running task.
                    viewModel.viewModelScope.launch(block = PageLoadContinuation(value, viewModel, onCreated))
                }
            }
            else -> {
                val value = startDate.value as String
                // The view model is updated before uiState is cleared, so the text is read while
                // the dialog state is still set.
                viewModel.stateFlow.update { it.copy(telralorName = value) }
                (uiState as MutableState<Any?>).value = null
            }
        }
    }
}
