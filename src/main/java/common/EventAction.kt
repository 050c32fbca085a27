/*
 * Sends a fixed event to a listener on a no-argument tap, according to kind.
 */
package common

import adhan.settings.ui.AdhanEvent

/**
 * A plain event of a settings screen, handed to [onEvent] on a tap; [kind] 18 is the adhans' 'Customize
 * each adhan' row (the first commit's adhans body, app/book/audio/ScreenContent.kt): AdhanEvent.Reset,
 * which turns customizing on or off.
 */
class EventAction(val onEvent: (Any?) -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Only kind 18 sends anything; other kinds ignore the tap.
        when (kind) {
            18 -> onEvent(AdhanEvent.Reset)
        }
    }
}
