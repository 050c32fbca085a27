package adhan.ui

import app.content.AdhanType
import app.content.NoneState
import app.content.PerAdhanConfig
import ir.obronix.android.R
import ir.obronix.android.core.datastore.model.DataStorePerAlarmConfig
import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlinx.coroutines.flow.first

class AdhanPlaybackStarter(
    private val repository: AdhanReminderViewModel,
    private val adhanId: Int
){
    suspend operator fun invoke() {

        val preferences = repository.preferences

        val foundSelected = repository.isAdhanSelected(adhanId)

        // An entry qualifies if it is downloaded (NoneState.instance) or isAdhanSelected reported true.
        // A missing id also counts as unavailable.
        val adhanAudioUiState = repository.uiState.value.adhanReminderAudios.firstOrNull { audioUiState ->
            audioUiState.audio.id == adhanId && (
                    audioUiState.downloadState == NoneState.instance || foundSelected
            )
        }

        if (adhanAudioUiState == null) {
            // Nothing is saved when the adhan cannot be played.
            repository.channel.emit(R.string.choose_adhan_reminder_not_downloaded_error_message)
            return
        } else {
            val adhanTypeName = repository.savedStateHandle.get<String>("adhanType")
            // With no adhan type in saved state, the choice is stored as the general reminder audio.
            if (adhanTypeName.isNullOrEmpty()) {
                preferences.setAsrMethod(adhanId)
                return
            }

            // An unknown type name is treated like a missing one instead of failing.
            val adhanType = try {
                AdhanType.valueOf(adhanTypeName)
            } catch (_: IllegalArgumentException) {
                null
            }
            if (adhanType == null) {
                preferences.setAsrMethod(adhanId)
                return
            }

            // Per-type volume wins over the general adhan volume
            val settings = preferences.flag.first()
            val volumePercentage = (settings.perAlarmConfigs[adhanType] as PerAdhanConfig?)?.volumePercentage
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

/** The stored settings with [adhanType]'s own reminder audio and volume put in its alarm config; the other types' configs stay. */
private fun SettingPreferences.withAdhanConfig(adhanType: AdhanType, adhanId: Int, softVolumePercentage: Float): SettingPreferences =
    copy(adhanSetting = adhanSetting.copy(perAlarmConfigs = adhanSetting.perAlarmConfigs + (adhanType to DataStorePerAlarmConfig(adhanId, softVolumePercentage))))
