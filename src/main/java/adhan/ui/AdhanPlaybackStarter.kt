package adhan.ui

import app.content.AdhanType
import app.content.SelectedState
import kotlinx.coroutines.flow.first

class AdhanPlaybackStarter(
    private val repository: AdhanReminderViewModel,
    private val adhanId: Int
){
    suspend operator fun invoke() {

        val preferences = repository.preferences

        val foundSelected = repository.isAdhanSelected(adhanId)

        // An entry qualifies if it is downloaded (SelectedState) or isAdhanSelected reported true.
        // A missing id also counts as unavailable.
        val adhanAudioUiState = repository.uiState.value.adhanReminderAudios.firstOrNull { audioUiState ->
            audioUiState.audio.id == adhanId && (
                    audioUiState.updateState == SelectedState || foundSelected
            )
        }

        if (adhanAudioUiState == null) {
            // Nothing is saved when the adhan cannot be played.
            repository.channel.emit(AdhanUnavailableEvent())
            return
        } else {
            val adhanTypeName = repository.savedStateHandle.get<String>("adhanType")
            // With no adhan type in saved state, the choice is stored as the general adhan flag.
            if (adhanTypeName.isNullOrEmpty()) {
                preferences.setAdhanFlag(adhanId)
                return
            }

            // An unknown type name is treated like a missing one instead of failing.
            val adhanType = try {
                AdhanType.valueOf(adhanTypeName)
            } catch (_: IllegalArgumentException) {
                null
            }
            if (adhanType == null) {
                preferences.setAdhanFlag(adhanId)
                return
            }

            // Per-type volume wins over the general adhan volume
            val settings = preferences.settingsFlow.first()
            val volumePercentage = settings.perAlarmConfigs[adhanType]?.volumePercentage
                ?: settings.adhanVolumePercentage
            // This stores the id and the volume for this type only. Other types' configs are kept
            // through withAdhanConfig on the current data.
            preferences.dataSource.dataStore.updateData { current ->
                current.withAdhanConfig(
                    adhanType = adhanType,
                    adhanId = adhanId,
                    softVolumePercentage = volumePercentage
                )
            }
        }
    }
}
