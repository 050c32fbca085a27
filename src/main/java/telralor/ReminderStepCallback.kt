package telralor

import androidx.compose.runtime.MutableIntState

/**
 * The minus (kinds 0 and 6: the tracker's and the adhan alarm's reminder sections) and plus (kinds
 * 1 and 7) buttons beside a reminder's minutes slider: one minute less or more, within the
 * slider's -120..120 (ReminderValueCallback keeps it there too).
 */
class ReminderStepCallback(
    val kind: Int,
    val state: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        val step = if (kind == 0 || kind == 6) -1 else 1
        state.intValue = (state.intValue + step).coerceIn(-120, 120)
    }
}
