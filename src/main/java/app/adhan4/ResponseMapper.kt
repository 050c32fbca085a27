/*
 * Reads the adhan setting once from settingsRepository and copies it into
 * LocationSettingsViewModel's state: audio id and name, enabled types, volume and, when present,
 * per-type configs mapped to ForecastEntry values with their audio names looked up.
 */
package app.adhan4

import adhan.PerAlarmConfig as ForecastEntry
import app.content.AdhanType
import app.content.PerAdhanConfig
import kotlinx.coroutines.flow.first

@Suppress("UNCHECKED_CAST")
suspend fun LocationSettingsViewModel.mapResponse()
{
    val response = settingsRepository.adhanSettingFlow.first()
    val calcMethod = response.adhanAudioId
    adhanAudioId.value = calcMethod
    lastPerAdhanConfigs = response.perAdhanConfigs

    enabledAdhanTypes.value = response.enabledAdhans as Set<AdhanType>
    volume.value = response.adhanVolumePercentage
    // Adhans count as enabled when at least one type is in the set.
    isAdhanEnabled.value = response.enabledAdhans.isNotEmpty()

    // Fetch and show the name of the selected adhan audio
    val adhanAudio = adhanAudioRepository.findAudioById(calcMethod)
    val calculationMethodName = adhanAudio.name
    adhanAudioName.value = calculationMethodName

    // With no per-type configs, perAdhanConfigEnabled and perAdhanConfigs are left unchanged.
    if (response.perAdhanConfigs.isEmpty()) return

    perAdhanConfigEnabled.value = true
    // The LinkedHashMap keeps the source map's order.
    val mapped = response.perAdhanConfigs.mapValuesTo(LinkedHashMap()) { (_, prayerAlarmConfig) ->
        val customNotification = adhanAudioRepository.findAudioById((prayerAlarmConfig as PerAdhanConfig).adhanAudioId)
        ForecastEntry(
            volume = prayerAlarmConfig.volumePercentage,
            audioId = prayerAlarmConfig.adhanAudioId,
            audioName = customNotification.name,
        )
    }
    perAdhanConfigs.value = mapped as Map<AdhanType, ForecastEntry>
}
