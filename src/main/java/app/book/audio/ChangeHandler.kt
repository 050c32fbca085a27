package app.book.audio

import coroutines.CoroutineScope
import app.content.PrayerOffsetSource
import androidx.compose.runtime.MutableState

class ChangeHandler(
    val callback: (AudioEvent) -> Unit,
    val scope: CoroutineScope,
    val firstState: MutableState<Pair<Int, ByteArray>?>,
    val secondState: MutableState<Pair<Int, ByteArray>?>,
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
                callback(AudioEvent.SeekAudio(position))
            }
            else -> {
                // For any other kind, p1 must be a PrayerOffsetSource, and the sheet is closed.
                val speed = p1 as PrayerOffsetSource
                closePlayerSheet(
                    scope,
                    firstState,
                    secondState
                )
                callback(AudioEvent.SetAutoScrollSpeed(speed))
            }
        }
    }
}
