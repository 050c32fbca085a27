package ui.adhan

import playback.PlayerState

/**
 * selectedAdhanAudio is null until an audio is chosen; muezzins starts empty.
 */
data class ChooseMuezzinUiState(
    val selectedAdhanAudio: Int?,
    val muezzins: List<AdhanAudioUiState>,
    val playerState: PlayerState
) {
    /** The copy that adhan.ui.AdhanStateRefresher makes: the chosen muezzin and the muezzins with their download states. */
    fun copy(selectedAdhanId: Int?, adhanAudios: List<AdhanAudioUiState>) =
        copy(selectedAdhanAudio = selectedAdhanId, muezzins = adhanAudios, playerState = playerState)
}
