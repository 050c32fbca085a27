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
)
