package ui.adhan

import playback.PlayerState

/**
 * selectedAdhanAudio is null until an audio is chosen; muezzins starts empty.
 */
data class ChooseMuezzinUiState(
    val selectedAdhanAudio: Int?,
    val muezzins: List<AdhanAudioUiState>,
    val playerState: PlayerState
)
