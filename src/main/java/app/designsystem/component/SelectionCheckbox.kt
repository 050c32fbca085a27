/*
 * Draws a three-state Material checkbox in theme colours: primary when checked, the border colour
 * when unchecked, and an onPrimary checkmark.
 */
package app.designsystem.component

import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/** The app's selection checkbox (on, off or indeterminate), checked in the theme's primary colour. */
@Composable
fun SelectionCheckbox(state: ToggleableState, onClick: (() -> Unit)?, modifier: Modifier = Modifier) {
    // A null onClick makes the checkbox passive: it only shows state, and a parent must handle
    // taps.
    TriStateCheckbox(
        state = state,
        onClick = onClick,
        modifier = modifier,
        colors = CheckboxDefaults.colors(
            checkedColor = ObronixTheme.colors.primary,
            uncheckedColor = ObronixTheme.colors.border,
            checkmarkColor = ObronixTheme.colors.onPrimary,
        ),
    )
}
