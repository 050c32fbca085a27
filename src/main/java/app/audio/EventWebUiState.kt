/*
 * Holds the web screen's event config, optional theme and current url.
 */
package app.audio

import app.content.CityInfo
import app.content.EventRemoteConfig
import app.result.Chapter

data class EventWebUiState(
    val eventRemoteConfig: EventRemoteConfig?,
    val theme: CityInfo?,
    val url: Chapter,
)
