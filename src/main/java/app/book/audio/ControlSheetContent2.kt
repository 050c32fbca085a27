/*
 * Draws one control-sheet row with a label picked by the mode's ordinal and a trailing action
 * button. The button runs onActionClick, a callback separate from the row's own onClick.
 */
package app.book.audio

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import ir.obronix.android.R
import app.content.SoundSetting as ControlSheetMode

internal class ControlSheetContent2(
    private val mode: ControlSheetMode,
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val onClick: () -> Any?,
    private val onActionClick: () -> Any?,
) {
    @Composable
    operator fun invoke() {
        // Only ordinals 0 and 1 have a label; any later constant throws during composition unless
        // a branch is added here.
        val label = when (mode.ordinal) {
            0 -> stringResource(R.string.label_setting_more)
            1 -> stringResource(R.string.label_translate_audio)
            else -> throw NoWhenBranchMatchedException()
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Enabled needs both flags, so an enabled but unselected row is disabled.
            TranslateMiddleTextContent(
                label = label,
                text = "",
                enabled = isEnabled && isSelected,
                onClick = onClick,
            ) {
                ControlSheetActionButton(onClick = onActionClick)
            }
        }
    }
}
