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

    companion object {
        /** The compiled copy with its default mask (bit 1 keeps the chosen muezzin, 2 the muezzins, 4 the player's state), as DownloadStateUpdater calls it. */
        @JvmStatic
        fun copy(state: ChooseMuezzinUiState, selectedAdhanAudio: Int?, muezzins: List<AdhanAudioUiState>?, playerState: PlayerState?, mask: Int) =
            ChooseMuezzinUiState(
                if (mask and 1 != 0) state.selectedAdhanAudio else selectedAdhanAudio,
                if (mask and 2 != 0) state.muezzins else muezzins!!,
                if (mask and 4 != 0) state.playerState else playerState!!,
            )
    }
}
