/*
 * Forwards the state, the callback and the modifier to Material's Switch unchanged; a null
 * callback leaves the switch shown but not toggleable.
 */
package app.ui.components

import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The settings rows' switch: Material's switch, read-only when [onCheckedChange] is null. */
@Composable
fun SwitchImpl(modifier: Modifier, checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?) {
    Switch(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier)
}
