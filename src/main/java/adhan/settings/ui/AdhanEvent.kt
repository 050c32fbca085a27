package adhan.settings.ui

import app.content.AdhanType

/** The adhans' settings screen's plain events, as AdhanSettingsEventHandler takes them. */
sealed class AdhanEvent : UiState() {
    /** The permission dialog is dismissed. */
    data object Dismiss : AdhanEvent()
    /** The general muezzin's row: the handler's onBack(null) opens the muezzin picker for all adhans. */
    data object Back : AdhanEvent()
    /** The permission dialog's confirm: the permissions page opens. */
    data object Open : AdhanEvent()
    /** Every prayer's own muezzin and volume are dropped. */
    data object Reset : AdhanEvent()
}

/** The adhans' volume (0 to 1) is moved. */
class CopyEvent(val volume: Float) : UiState()

/** Hands [value] (an adhan's type) to the handler's onBack: the muezzin picker for that adhan. */
open class PlaybackEvent(val value: Any?) : UiState()

/** [adhanType]'s own adhan volume (0 to 1) is moved. */
open class DrawerAction(val adhanType: AdhanType, val volume: Float) : UiState()

/** An adhan's own muezzin row (the first commit's NavigationAction kind 3): its muezzin picker opens. */
class SourceSelected(type: AdhanType) : PlaybackEvent(type)

/** An adhan's own volume slider (the first commit's VolumeActionFactory kind 1). */
class AdhanScaleChanged(type: AdhanType, volume: Float) : DrawerAction(type, volume)
