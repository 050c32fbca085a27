/*
 * Adapts the material Switch to callers that pass nullable arguments plus changed and default bit
 * masks. The inner call resolves them to real values.
 */
package controls

import androidx.compose.material.Switch
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.designsystem.component.composeIn

/** Switches of the design system, in the form their compiled callers call them. */
object Switches {
    /**
     * A switch showing [checked] (off while unknown) that hands the new value to [onCheckedChange];
     * the [default] bits 1 (modifier) and 4 (enabled) leave those at their defaults.
     */
    @JvmStatic
    fun Switch(
        modifier: Modifier?, checked: Boolean?, enabled: Boolean, onCheckedChange: (Boolean) -> Unit,
        composer: Composer, changed: Int, default: Int,
    ) = composeIn(composer) {
        // A null checked shows the switch off, a null modifier becomes Modifier, and default bit 4
        // forces enabled to true. For example, default 4 with enabled false still gives an enabled
        // switch. changed and default bit 1 are never read.
        Switch(checked == true, onCheckedChange, modifier ?: Modifier, default and 4 != 0 || enabled)
    }
}
