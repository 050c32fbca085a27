/*
 * Groups a flow with its UI and hint receivers and an optional cached-event supplier; the
 * companion shares two NoopReceiver instances.
 */
package app.book

import kotlinx.coroutines.flow.Flow

class InputReceivers(
    @JvmField val flow: Flow<*>?,
    @JvmField val uiReceiver: UiReceiver,
    @JvmField val hintReceiver: HintReceiver,
    @JvmField val cachedEvent: (() -> Any?)?,
) {
    companion object {
        @JvmField
        val NOOP_UI_RECEIVER = NoopReceiver()

        @JvmField
        val NOOP_HINT_RECEIVER = NoopReceiver()
    }
}
