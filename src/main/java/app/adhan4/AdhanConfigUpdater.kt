/*
 * Applies a new volume ratio to one adhan type in the view model picked by kind. Each path copies
 * that view model's per-type map and resolves an audio id by fallback. It then looks up that
 * audio's name, stores a new entry carrying the ratio and publishes the copy. The settings and
 * alarm paths also persist the change through the data store, while the location path changes only
 * in-memory state.
 */
package app.adhan4

import androidx.lifecycle.ViewModel

import app.adhan3.AdhanConfigUpdate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

import adhan.settings.ui.AdhanSettingUiState as AdhanSettingsUiState
import presentation.AdhanSettingsViewModel
import adhan.PerAlarmConfig as PerAdhanConfig

import adhan.AdhanAlarmSettingUiState as AlarmUiState
import adhan.AlarmViewModel
import adhan.PerAlarmConfig

import app.content.AdhanType

// Stores a new volume for one adhan type; kind selects which view model owns the per-type configs.
class AdhanConfigUpdater(private val viewModel: ViewModel, private val adhanType: AdhanType, private val ratio: Float, private val kind: Int) {

    /**
     * Kind 0 needs a LocationSettingsViewModel, 1 an AdhanSettingsViewModel and any other value an
     * AlarmViewModel; a mismatched view model fails its cast with ClassCastException.
     */
    suspend fun run(): Unit = when (kind) {
        0 -> runLocationSettings()
        1 -> runSettings()
        else -> runAlarm()
    }

    private suspend fun runLocationSettings() {
        val vm = viewModel as LocationSettingsViewModel
        // Edits a copy, so the published map is replaced rather than mutated and the state flow
        // receives a new, unequal value.
        val current = vm.perAdhanConfigs.value.toMutableMap()
        val existing = current[adhanType]
        val currentAdhanId = existing?.audioId ?: vm.adhanAudioId.value
        // Any exception from the lookup, such as an unknown id, keeps the entry's previous name,
        // or an empty string when there was no entry.
        val currentAdhanName = try {
            vm.adhanAudioRepository.findAudioById(currentAdhanId).name
        } catch (e: Exception) {
            existing?.audioName ?: ""
        }
        current[adhanType] = PerAdhanConfig(volume = ratio, audioId = currentAdhanId, audioName = currentAdhanName)
        vm.perAdhanConfigs.value = current
    }

    private suspend fun runSettings() {
        val vm = viewModel as AdhanSettingsViewModel
        val setting = vm.settingsRepository.adhanSettings.first()
        val current = vm.perAdhanConfigs.value.toMutableMap()
        val existing = current[adhanType]
        val perConfig = setting.perAdhanConfigs[adhanType] as app.content.PerAdhanConfig?
        val currentAdhanId = perConfig?.adhanAudioId ?: existing?.audioId ?: setting.adhanAudioId
        val currentAdhanName = try {
            vm.adhanAudioRepository.findAudioById(currentAdhanId).name
        } catch (e: Exception) {
            existing?.audioName ?: (vm.uiState.value as AdhanSettingsUiState).muezzin
        }
        current[adhanType] = PerAdhanConfig(volume = ratio, audioId = currentAdhanId, audioName = currentAdhanName)
        vm.perAdhanConfigs.value = current
        // Runs after the in-memory update, so the screen already shows the new volume if this
        // write throws.
        vm.settingsRepository.dataStore.updateData(
            AdhanConfigUpdate(adhanType, currentAdhanId, ratio, null, 0)
        )
    }

    private suspend fun runAlarm() {
        val vm = viewModel as AlarmViewModel
        val setting = vm.settingsRepository.adhanSettings.first()
        val current = vm.perAlarmConfigs.value.toMutableMap()
        val existing = current[adhanType]
        val perConfig = setting.perAlarmConfigs[adhanType] as app.content.PerAdhanConfig?
        val currentAdhanId = perConfig?.adhanAudioId ?: existing?.audioId ?: setting.adhanReminderId
        val currentAdhanName = try {
            vm.adhanAudioRepository.findAudioById(currentAdhanId).name
        } catch (e: Exception) {
            existing?.audioName ?: (vm.uiState.value as AlarmUiState).adhanReminder
        }
        current[adhanType] = PerAlarmConfig(volume = ratio, audioId = currentAdhanId, audioName = currentAdhanName)
        vm.perAlarmConfigs.value = current
        vm.settingsRepository.dataStore.updateData(
            AdhanConfigUpdate(adhanType, currentAdhanId, ratio, null, 1)
        )
    }
}
