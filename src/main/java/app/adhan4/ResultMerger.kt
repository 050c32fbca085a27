/*
 * Merges an incoming setting's per-type configs into the view model's ForecastEntry map; incoming
 * types get a new audio id and name, while other types stay as they are.
 */
package app.adhan4

import adhan.PerAlarmConfig as ForecastEntry
import app.content.AdhanSetting
import app.content.AdhanType
import app.content.PerAdhanConfig

suspend fun LocationSettingsViewModel.mergeForecastEntries(config: AdhanSetting)
{
    if (config.perAdhanConfigs.isEmpty()) return
    val current = perAdhanConfigs.value
    val merged = current.toMutableMap()
    for ((type, prayerAlarmConfig) in config.perAdhanConfigs)
    {
        val customNotification = adhanAudioRepository.findAudioById((prayerAlarmConfig as PerAdhanConfig).adhanAudioId)
        // An existing volume wins: current 60 and incoming 80 keeps 60.
        val volume = current[type as AdhanType]?.volume ?: prayerAlarmConfig.volumePercentage
        merged[type] = ForecastEntry(volume = volume, audioId = prayerAlarmConfig.adhanAudioId, audioName = customNotification.name)
    }
    perAdhanConfigs.value = merged
}
