package app.adhan4

import adhan.settings.ui.ForecastEntry
import app.content.AdhanSetting

suspend fun WeatherRepository.mergeForecastEntries(config: AdhanSetting)
{
    if (config.perAdhanConfigs.isEmpty()) return
    val current = forecastEntriesFlow.value
    val merged = current.toMutableMap()
    for ((type, prayerAlarmConfig) in config.perAdhanConfigs)
    {
        val customNotification = adhanAudioRepository.findAudioById(prayerAlarmConfig.adhanAudioId)
        // A volume already shown for this prayer wins over the config's volume; audio id and name
        // always come from the config.
        val volume = current[type]?.volume ?: prayerAlarmConfig.volumePercentage
        merged[type] = ForecastEntry(volume = volume, fileId = prayerAlarmConfig.adhanAudioId, name = customNotification.name)
    }
    forecastEntriesFlow.value = merged
}
