/*
 * Two suspend loaders take the first value of a settings flow and, when it holds per-adhan
 * configs, build an entry for each type with its volume, audio id and the audio name looked up by
 * that id. They then set a flag on the owner to true and publish the new map. An empty map changes
 * neither.
 */
package adhan.settings.ui

import adhan.PerAlarmConfig as AdhanAlarmConfigItem
import adhan.AlarmViewModel as AdhanAlarmSettingViewModel
import adhan.PerAlarmConfig as ForecastEntry
import app.content.AdhanType
import app.content.PerAdhanConfig
import presentation.AdhanSettingsViewModel as AdhanSettingViewModel
import kotlinx.coroutines.flow.first

suspend fun loadAdhanConfigs(owner: AdhanSettingViewModel) {
    @Suppress("UNCHECKED_CAST")
    val configs = owner.preferences.flag.first().perAdhanConfigs as Map<AdhanType, PerAdhanConfig>
    // Returning here leaves the owner's flag and map at their previous values.
    if (configs.isEmpty()) return
    owner.personalizeEnabled.value = true
    // LinkedHashMap keeps the stored map's iteration order in the published entries.
    val muezzins = LinkedHashMap<AdhanType, ForecastEntry>(16)
    for ((key, value) in configs.entries) {
        val audio = owner.repository.findAudioById(value.adhanAudioId)
        muezzins.put(key, ForecastEntry(volume = value.volumePercentage, audioId = value.adhanAudioId, audioName = audio.name))
    }
    owner.perAdhanConfigs.value = muezzins
}

suspend fun loadAdhanAlarmConfigs(owner: AdhanAlarmSettingViewModel) {
    @Suppress("UNCHECKED_CAST")
    val configs = owner.repository.flag.first().perAlarmConfigs as Map<AdhanType, PerAdhanConfig>
    // As above, an empty map leaves isPausedState and perAlarmConfigs untouched.
    if (configs.isEmpty()) return
    owner.isPausedState.value = true
    val muezzins = LinkedHashMap<AdhanType, AdhanAlarmConfigItem>(16)
    for ((key, value) in configs.entries) {
        val audio = owner.scheduler.findAudioById(value.adhanAudioId)
        muezzins.put(key, AdhanAlarmConfigItem(volume = value.volumePercentage, audioId = value.adhanAudioId, audioName = audio.name))
    }
    owner.perAlarmConfigs.value = muezzins
}
