package adhan.settings.ui

import app.adhan.AdhanAlarmConfigItem
import app.adhan.AdhanAlarmSettingViewModel
import app.content.AdhanType
import kotlinx.coroutines.flow.first

/**
 * Reads one settings snapshot; with no stored configs, personalization stays off and nothing
 * changes.
 */
suspend fun loadAdhanConfigs(owner: AdhanSettingViewModel) {
    val configs = owner.preferences.settings.first().adhanConfigs
    if (configs.isEmpty()) return
    owner.personalizeEnabled.value = true
    // LinkedHashMap keeps the stored config order for display.
    val muezzins = LinkedHashMap<AdhanType, ForecastEntry>(16)
    for ((key, value) in configs.entries) {
        // Resolves each audioId to its name; one lookup per entry.
        val audio = owner.repository.getAudio(value.audioId)
        muezzins.put(key, ForecastEntry(value.volume, value.audioId, audio.name))
    }
    owner.perAdhanConfigs.value = muezzins
}

/**
 * Same flow as loadAdhanConfigs, but for alarm configs.
 */
suspend fun loadAdhanAlarmConfigs(owner: AdhanAlarmSettingViewModel) {
    val configs = owner.preferences.settings.first().alarmConfigs
    if (configs.isEmpty()) return
    owner.personalizeEnabled.value = true
    val muezzins = LinkedHashMap<AdhanType, AdhanAlarmConfigItem>(16)
    for ((key, value) in configs.entries) {
        val audio = owner.repository.getAudio(value.audioId)
        muezzins.put(key, AdhanAlarmConfigItem(value.volume, value.audioId, audio.name))
    }
    owner.perAdhanConfigs.value = muezzins
}
