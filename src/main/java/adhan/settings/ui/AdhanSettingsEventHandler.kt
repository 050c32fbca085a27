/*
 * Routes each screen event either to a callback or to a view model call launched in
 * viewModelScope, so the handler returns before that work ends. Choosing an adhan type either
 * toggles it and then broadcasts MIDNIGHT_TRIGGER to the app's own package, or parks the type in
 * pendingAdhanState until permission is granted.
 */
package adhan.settings.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.content.AdhanType
import app.platform.BaseDecoder
import android.content.Intent
import ir.obronix.android.common.MidnightReceiver
import presentation.AdhanSettingsViewModel as AdhanSettingViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AdhanSettingsEventHandler(val onDismiss: () -> Unit, val onBack: (Any?) -> Unit, val context: Context, val permissionState: MutableState<Boolean>, val viewModel: AdhanSettingViewModel, val onOpenSettings: () -> Unit, val selectedAdhanState: MutableState<AdhanSettingUiState>, val pendingAdhanState: MutableState<AdhanType?>) : (UiState) -> Unit {
    override fun invoke(event: UiState) {
        when (event) {
            AdhanEvent.Dismiss -> onDismiss()
            // Back and PlaybackEvent share onBack; Back always passes null, while PlaybackEvent
            // passes its value.
            AdhanEvent.Back -> onBack(null)
            is AdhanTypeSelected -> {
                // A type already in adhanItems, which is being turned off, needs no permission;
                // turning one on needs the notification check and permissionState. For example, an
                // unchosen type while permissionState is false goes to pending.
                if (event.type in selectedAdhanState.value.adhanItems || (BaseDecoder.isNotificationChannelEnabled(context, null) && permissionState.value)) {
                    // The broadcast runs only after toggleAdhan returns, inside the same
                    // coroutine, so it sees the changed selection.
                    viewModel.viewModelScope.launch {
                        viewModel.toggleAdhan(event.type)
                        // The alarms are set again for the changed adhans, as the alarm settings' handler does.
                        context.sendBroadcast(Intent(MidnightReceiver.MIDNIGHT_TRIGGER).setPackage(context.packageName))
                    }
                    viewModel.preferences.settings.onEach { }.launchIn(viewModel.viewModelScope)
                } else {
                    pendingAdhanState.value = event.type
                }
            }
            is CopyEvent -> viewModel.viewModelScope.launch { viewModel.savePerAdhanConfig(event.volume) }
            AdhanEvent.Open -> onOpenSettings()
            AdhanEvent.Reset -> viewModel.viewModelScope.launch { viewModel.resetAdhanSettings() }
            is PlaybackEvent -> onBack(event.value)
            is DrawerAction -> viewModel.viewModelScope.launch { viewModel.saveAdhanAlarm(event.adhanType, event.volume) }
        }
    }
}
