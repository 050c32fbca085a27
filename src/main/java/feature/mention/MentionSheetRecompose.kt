/*
 * Holds every argument of two mention-sheet composables, so that either can be composed again with
 * identical inputs when its scope recomposes. Each invoke ignores its Int and passes the stored
 * changed flags with the lowest bit set.
 */
package feature.mention

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import f1.z_2

/** The restart of [MentionBottomSheets.ReminderBottomSheet]: it composes the sheet again with the same arguments. */
class ReminderBottomSheetRecompose(
    val modifier: Modifier, val isReminderEnabled: Boolean?, val title: String?, val usersCount: String?, val eventTime: String?,
    val selectedTime: String?, val onHourSelected: (Int) -> Unit, val onMinuteSelected: (Int) -> Unit, val onClose: () -> Unit,
    val onToggleReminder: (Boolean) -> Unit, val onConfirm: () -> Unit, val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The stored values go in the sheet's parameter order. The composer comes from the restart
     * call, not from construction.
     */
    override fun invoke(composer: Composer, ignored: Int) = MentionBottomSheets.ReminderBottomSheet(
        modifier, isReminderEnabled, title, usersCount, eventTime, selectedTime, onHourSelected, onMinuteSelected, onClose,
        onToggleReminder, onConfirm, composer, z_2.G(changed or 1),
    )
}

/** The restart of [MentionBottomSheets.TitleHeader]. */
class TitleHeaderRecompose(val title: String?, val onClose: () -> Unit, val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = MentionBottomSheets.TitleHeader(title, onClose, composer, z_2.G(changed or 1))
}
