/*
 * Recomposes a toggle row by calling its composable again with the values it captured.
 */
package recompose

import androidx.compose.runtime.Composer
import f1.z_2
import feature.mention.MentionBottomSheets

/** The restart of a toggle row; [kind] 7 is the reminder sheet's ([MentionBottomSheets.ToggleReminder]). */
class ToggleRecompose(val isEnabled: Boolean?, val onToggle: (Boolean) -> Unit, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = when (kind) {
        // Sets the lowest bit of changed before passing it on; any kind but 7 throws.
        7 -> MentionBottomSheets.ToggleReminder(isEnabled, onToggle, composer, z_2.G(changed or 1))
        else -> error("ToggleRecompose kind $kind")
    }
}
