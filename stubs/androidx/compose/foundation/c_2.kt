// Adapter: `androidx.compose.foundation.c_2` is the shrinker's short name of foundation's
// ClickableKt. The last Int is the compiled call's default mask (bit 1 enabled, 2 label, 4 role
// for `b`; bit 4 enabled for `a`), whose defaulted values arrive as false or null. `c` is
// combinedClickable(interactionSource, onLongClick, onDoubleClick, onClick): the shrunk call leaves
// out its indication (none) and the values its mask leaves to their defaults.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

object c_2 {
    /**
     * Only bit 1 is read; a defaulted label or role passes as it arrives, not as null.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(if (mask and 1 != 0) true else enabled, onClickLabel, role, onClick as () -> Unit)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean, role: Role?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(interactionSource, indication, if (mask and 4 != 0) true else enabled, null, role, onClick as () -> Unit)

    /**
     * The mask goes unread: both callbacks pass as they arrive.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun c(modifier: Modifier, interactionSource: MutableInteractionSource?, onLongClick: Function0<*>?, onDoubleClick: Function0<*>?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.combinedClickable(interactionSource, null, onLongClick = onLongClick as (() -> Unit)?, onDoubleClick = onDoubleClick as (() -> Unit)?, onClick = onClick as () -> Unit)
}
