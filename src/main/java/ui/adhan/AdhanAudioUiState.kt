/*
 * Pairs a muezzin audio with its nullable download state.
 */
package ui.adhan

import app.content.AdhanAudio
import app.content.ViewState

data class AdhanAudioUiState(val audio: AdhanAudio, val downloadState: ViewState?)
