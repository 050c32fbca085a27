package adhan.ui

import app.content.AdhanAudio
import app.playback.PlayerState

/**
 * selectedReminderAdhanAudio is null when no reminder audio is chosen.
 */
data class ChooseAdhanReminderUiState(
    val selectedReminderAdhanAudio: Int?,
    val adhanReminderAudios: List<AdhanAudio>,
    val playerState: PlayerState
)
