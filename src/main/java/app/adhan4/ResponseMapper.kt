package app.adhan4

import adhan.settings.ui.ForecastEntry
import kotlinx.coroutines.flow.first

/**
 * Reads one snapshot of the settings flow, copies it into the cached fields and the UI flows, then
 * resolves audio names.
 */
suspend fun WeatherRepository.mapResponse()
{
    val response = settingsRepository.flagFlow.first()
    val calcMethod = response.adhanAudioId
    adhanAudioId = calcMethod
    perAdhanConfigs = response.perAdhanConfigs

    prayerAlarmsFlow.value = response.enabledAdhans
    adhanVolumeFlow.value = response.adhanVolumePercentage
    adhanAudioIdFlow.value = calcMethod
    // Adhans count as enabled only while at least one is in the enabled set; an empty set turns
    // the switch off.
    adhanEnabledFlow.value = response.enabledAdhans.isNotEmpty()

    // Fetch and show the name of the selected adhan audio
    val adhanAudio = adhanAudioRepository.findAudioById(calcMethod)
    val calculationMethodName = adhanAudio.name
    audioNameFlow.value = calculationMethodName

    // Without per-adhan configs the entries flow keeps its previous value and loading is not set.
    if (response.perAdhanConfigs.isEmpty()) return

    loadingFlow.value = true
    // LinkedHashMap keeps the configs' iteration order for the displayed entries.
    val mapped = response.perAdhanConfigs.mapValuesTo(LinkedHashMap()) { (_, prayerAlarmConfig) ->
        val customNotification = adhanAudioRepository.findAudioById(prayerAlarmConfig.adhanAudioId)
        ForecastEntry(
            volume = prayerAlarmConfig.volumePercentage,
            fileId = prayerAlarmConfig.adhanAudioId,
            name = customNotification.name,
        )
    }
    forecastEntriesFlow.value = mapped
}
