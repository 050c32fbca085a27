/*
 * Starts from an empty state and keeps it in step with the event config and theme flows for as
 * long as viewModelScope lives.
 */
package app.audio

import activation.ActivationLambda
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import registry.Analytics
import repository.AudioPlayerRepository
import app.adhan.SettingsRepositoryImpl
import webstate.EventRemoteConfigHolder

class EventWebViewModel(
    savedStateHandle: SavedStateHandle,
    logger: Analytics,
    settingsSource: AudioPlayerRepository,
    val repository: SettingsRepositoryImpl,
) : ViewModel() {
    val uiState: MutableStateFlow<EventWebUiState>

    init {
        // The !! makes construction throw NullPointerException when the saved state lacks
        // is_from_notif.
        val isFromNotif: Boolean = savedStateHandle.get<Boolean>("is_from_notif")!!
        uiState = MutableStateFlow(EventWebUiState(null, null, EventRemoteConfigHolder()))
        combine(settingsSource.eventRemoteConfig(), repository.themeFlow, EventWebStateLambda(this))
            .launchIn(viewModelScope)
        if (isFromNotif) {
            // Only a screen opened with is_from_notif true launches this coroutine, and it starts
            // after the combine is already collecting.
            viewModelScope.launch(block = ActivationLambda(4, this, null))
        }
    }
}
