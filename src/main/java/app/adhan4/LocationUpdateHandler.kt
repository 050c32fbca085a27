/*
 * Extension functions on WeatherRepository: one pushes the selected adhan audio's id and name into
 * its flows, the other emits a LocationAction through actionMediator for a location result.
 */
package app.adhan4

import app.content.AdhanSetting
import app.location.LocationAction
import app.result.Chapter
import app.result.Failure
import app.result.Success
import app.sync.PermissionState

suspend fun WeatherRepository.updateAdhanAudio(config: AdhanSetting)
{
    val adhanAudioSelected = adhanAudioRepository.findAudioById(config.adhanAudioId)
    adhanAudioIdFlow.value = config.adhanAudioId
    audioNameFlow.value = adhanAudioSelected.name
}

suspend fun WeatherRepository.handleLocationResult(status: Chapter)
{
    val state = status.permissionState() as PermissionState
    // LocationIsOff is checked first and wins over Success or Failure; other statuses emit
    // nothing.
    when
    {
        state == PermissionState.LocationIsOff -> actionMediator.emit(LocationAction.Off)
        status is Success -> actionMediator.emit(LocationAction.Granted)
        status is Failure -> actionMediator.emit(LocationAction.Failed)
    }
}
