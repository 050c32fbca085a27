/*
 * UI state pairing one adhan audio with its download state, which may be null.
 */
package adhan.ui

import app.content.AdhanAudio
import app.content.ViewState

data class AdhanAudioUiState(
    val audio: AdhanAudio,
    val downloadState: ViewState?
)
