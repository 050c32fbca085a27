/*
 * Exposes the settings screen state as a StateFlow and writes the screen's theme and
 * date-notification changes to settingsRepo. Invitation data from audioRepo is copied into a
 * mutable flow, which is combined with five settings flows; each combined result goes through a
 * new SettingUiStateLoader. The five-way combine emits only after every settings flow has emitted
 * at least once, and until then collectors see the fixed initial state.
 */
package settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.adhan.SettingsRepository
import app.adhan.AudioPlayerRepository
import app.content.InvitationStatus
import app.social.SocialMediaRepository
import app.version.AdhanTimeProvider
import registry.Analytics

class SettingViewModel  constructor(
    logger: Analytics,
    val socialMediaRepo: SocialMediaRepository,
    val settingsRepo: SettingsRepository,
    val cityRepo: AdhanTimeProvider,
    context: Context,
    audioRepo: AudioPlayerRepository
) : ViewModel() {
    /**
     * Starts at null so the second combine can emit as soon as the settings part does; afterwards
     * it mirrors every invitation value.
     */
    val uiState = MutableStateFlow<Pair<InvitationStatus?, String?>?>(null)
    val settingUiState: StateFlow<SettingUiState>
init {
        // This collection runs for the ViewModel's whole life, whether or not the screen is
        // subscribed.
        viewModelScope.launch {
            audioRepo.invitationFlow.collect { uiState.value = it }
        }
        // distinctUntilChanged stops an equal repeated alert from rebuilding the state;
        // WhileSubscribed(5000) keeps the upstream running five seconds after the last collector
        // leaves, and the initial value lists only SHARE, matching the loader's output when there
        // is no invitation link.
        settingUiState = combine(
            settingsRepo.adhanSettingFlow,
            settingsRepo.locationSettingFlow,
            settingsRepo.showNotificationDateFlow,
            settingsRepo.inAppAlertFlow.distinctUntilChanged(),
            settingsRepo.themeModeFlow
        ) { adhanSetting, locationSetting, showNotificationDate, inAppAlert, themeMode ->
            SettingRepoUiState(adhanSetting, locationSetting, showNotificationDate, inAppAlert, themeMode)
        }
            .combine(uiState) { repoState, invitation ->
                SettingUiStateLoader(this@SettingViewModel, context).invoke(
                    data = repoState,
                    invitationData = invitation
                )
            }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                SettingUiState(
                    null, listOf(ShareAction.SHARE), null, emptySet(), null, null, null,
                    emptyList(), false, "", null, ""
                )
            )
    }


    /** Stores what the screen's switch and theme choice change; the navigation actions stay with the screen. */
    fun onAction(action: SettingsEvent) {
        // Each event runs in its own viewModelScope coroutine.
        viewModelScope.launch {
            // Only these two types are written; every other event, including OpenInvitationShare
            // and OnShareAppClick, falls into else and does nothing here.
            when (action) {
                is ToggleDateNotificationVisibility -> settingsRepo.setShowNotificationDate(action.enabled)
                is onChangeModeClick -> settingsRepo.setThemeMode(action.theme)
                else -> Unit
            }
        }
    }
}
