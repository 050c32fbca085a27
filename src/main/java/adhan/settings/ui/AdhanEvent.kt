package adhan.settings.ui

import app.content.AdhanType

/** The adhans' settings screen's plain events, as AdhanSettingsEventHandler takes them. */
sealed class AdhanEvent : UiState() {
    /** The permission dialog is dismissed. */
    data object Dismiss : AdhanEvent()
    /** The screen's back. */
    data object Back : AdhanEvent()
    /** The permission dialog's confirm: the permissions page opens. */
    data object Open : AdhanEvent()
    /** Every prayer's own muezzin and volume are dropped. */
    data object Reset : AdhanEvent()
}

/** The adhans' volume (0 to 1) is moved. */
class CopyEvent(val volume: Float) : UiState()

/** Leaves the screen with [value]. */
class PlaybackEvent(val value: Any?) : UiState()

/** [adhanType]'s own adhan volume (0 to 1) is moved. */
class DrawerAction(val adhanType: AdhanType, val volume: Float) : UiState()
