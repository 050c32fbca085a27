package app.ui.components

import androidx.compose.runtime.Composable

/**
 * A settings row with its title, an optional summary under the value's place and an optional
 * trailing control: [ObronixComponents.SettingItem] under the name the text settings content uses.
 */
@Composable
fun SettingsItem(
    title: String,
    summary: String? = null,
    trailing: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) = ObronixComponents.SettingItem(title = title, value = summary, trailing = trailing, onClick = onClick)
