package app.book.audio

import kotlinx.coroutines.CoroutineScope
import app.content.PrayerOffsetSource
import androidx.compose.runtime.MutableState

/**
 * The player sheet's seek and speed handler: it opens or closes the sheet on its timers and sends
 * the screen's SeekAudio or SetAutoScrollSpeed event to the actioner (which takes both).
 */
class ChangeHandler(
    val callback: (Any) -> Unit,
    val scope: CoroutineScope,
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Unit {
    /**
     * The sheet call always happens before the event is sent.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // For kind 0, p1 must be a Float seek position, and the sheet is opened.
                val position = p1 as Float
                openPlayerSheet(
                    scope,
                    firstState,
                    secondState
                )
                callback(SeekAudio(position))
            }
            else -> {
                // For any other kind, p1 must be a PrayerOffsetSource, and the sheet is closed.
                val speed = p1 as PrayerOffsetSource
                closePlayerSheet(
                    scope,
                    firstState,
                    secondState
                )
                callback(SetAutoScrollSpeed(speed))
            }
        }
    }
}
