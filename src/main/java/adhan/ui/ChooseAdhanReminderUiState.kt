package adhan.ui

import app.content.AdhanAudio
import playback.PlayerState

/**
 * selectedReminderAdhanAudio is null when no reminder audio is chosen.
 */
data class ChooseAdhanReminderUiState(
    val selectedReminderAdhanAudio: Int?,
    val adhanReminderAudios: List<AdhanAudioUiState>,
    val playerState: PlayerState
) {
    /** The chosen audio, as AdhanReminderReset reads it. */
    val selectedAdhanId: Int? get() = selectedReminderAdhanAudio

    /** The copy that AdhanReminderStateRefresher makes: the chosen audio and the audios with their download states. */
    fun copy(selectedAdhanId: Int?, adhanReminderAudios: List<AdhanAudioUiState>) =
        copy(selectedReminderAdhanAudio = selectedAdhanId, adhanReminderAudios = adhanReminderAudios, playerState = playerState)
}
