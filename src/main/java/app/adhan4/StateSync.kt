/*
 * Writes the repository's adhan audio id and per-type configs back to settingsRepository, and
 * turns adhans on.
 */
package app.adhan4

suspend fun WeatherRepository.syncSettings()
{
    val audioId = adhanAudioId
    settingsRepository.setAdhanAudioId(audioId)
    settingsRepository.saveConfigs(perAdhanConfigs)
}

suspend fun WeatherRepository.enableAdhans() = settingsRepository.setAdhanEnabled(enabled = true)
