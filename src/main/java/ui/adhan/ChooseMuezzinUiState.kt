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
    /** The chosen muezzin and the muezzins, as adhan.ui.AdhanAlarmReset reads them. */
    val selectedAdhanId: Int? get() = selectedAdhanAudio
    val adhanAudios: List<AdhanAudioUiState> get() = muezzins

    /** The copy that adhan.ui.AdhanStateRefresher and AdhanAlarmReset make: the chosen muezzin and the muezzins with their download states. */
    fun copy(selectedAdhanId: Int? = selectedAdhanAudio, adhanAudios: List<AdhanAudioUiState>) =
        copy(selectedAdhanAudio = selectedAdhanId, muezzins = adhanAudios, playerState = playerState)
}
