/*
 * Handles lifecycle events, acting only on ON_RESUME while adhan or the adhan alarm is enabled in
 * the current HomeUiState; other events and states leave every flag untouched.
 */
package app.adhan2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ResumeObserver(
    val viewModel: HomeViewModel,
    val uiState: State<HomeUiState>,
    val visibilityFlag: MutableState<Boolean>,
    val shownFlag: MutableState<Boolean>,
    val dismissedFlag: MutableState<Boolean>,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {

    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            if (uiState.value.hasAdhanEnable || uiState.value.hasAdhanAlarmEnable) {
                val booleanValue = visibilityFlag.value
                // With visibilityFlag false, each resume sets exactly one of shownFlag or
                // dismissedFlag to true and leaves the other as it was.
                if (!booleanValue) {
                    if (uiState.value.showErrorAdhanPermission) {
                        // The sync coroutine runs on the view model's scope, so shownFlag is set
                        // before it finishes.
                        viewModel.viewModelScope.launch {
                            SyncCoroutineLambda(viewModel, 4).invoke(this)
                        }
                        shownFlag.value = true
                    } else {
                        dismissedFlag.value = true
                    }
                } else {
                    dismissedFlag.value = false
                    shownFlag.value = false
                }
            }
        }
    }
}
