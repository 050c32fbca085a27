/*
 * Two click callbacks for the general web view sheet. SheetCallback launches sheetStateCoroutine
 * with its stored state in the given scope. SettingCallback either raises the permission dialog
 * flag or launches an ActionSuspendLambda in the view model's scope. Each holds only the values it
 * captured when it was built, so a new instance is needed whenever those values change.
 */
package app.audio

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The general web view sheet's reminder actions: its view model (GeneralWebViewContent's reminderActions). */
typealias ReminderActions = SettingsViewModel

/** The general web view sheet's close button (GeneralWebViewContent): the sheet hides (SheetStateCoroutine's [state]). */
class SheetCallback(private val scope: CoroutineScope, private val sheetState: ModalBottomSheetState, private val state: Int) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so the click handler never waits for the sheet call to finish.
        scope.launch { sheetState.sheetStateCoroutine(state) }
    }
}

/**
 * The general web view sheet's reminder switch (GeneralWebViewContent): turning it on without the
 * notification permission asks for it ([showPermissionDialog]); otherwise the campaign's reminder
 * ([campaign]: "1" the Imam Reza event, "2" the Imam Hussein one) is stored and set or cleared
 * (ActionSuspendLambda's kind 0).
 */
@OptIn(ExperimentalPermissionsApi::class)
class SettingCallback(
    private val permission: PermissionState?,
    private val actions: ReminderActions,
    private val campaign: MutableState<String>,
    private val showPermissionDialog: MutableState<Boolean>,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // Only switching on is gated. Switching off, or a null permission state, always reaches
        // the store. For example, enabled = true with the permission not granted shows the dialog
        // and stores nothing.
        if (enabled && permission != null && !permission.status.isGranted) {
            showPermissionDialog.value = true
        } else {
            // campaign.value is read at click time, so a later change to campaign does not affect
            // an update that has already launched.
            actions.viewModelScope.launch(block = ActionSuspendLambda(0, campaign.value, actions, enabled))
        }
    }
}
