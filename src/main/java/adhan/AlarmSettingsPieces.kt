package adhan

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import app.designsystem.component.AppDivider
import app.ui.components.ObronixComponents.Companion.SettingItem
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.AdhanType
import app.adhan4.NavigationAction
import app.adhan4.VolumeActionFactory
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/** Turns the alarms' personal settings on or off. */
data object TogglePersonalize : AdhanSettingAction()

/** Sets the reminders' volume (0 to 1). */
data class AdjustLevel(val level: Float) : AdhanSettingAction()

/** Sets [type]'s own reminder volume (0 to 1): the first commit's VolumeActionFactory kind 3, as its per-alarm item hands it on. */
data class SetAdhanVolume(val type: AdhanType, val volume: Float) : AdhanSettingAction()

/** Opens the reminder picker, for [type]'s own alarm (the first commit's NavigationAction kind 4) or (null) for all alarms. */
data class SetAdhanType(val type: AdhanType?) : AdhanSettingAction()

/** The banner over the alarm settings while an adhan permission is off. */
@Composable
internal fun AdhanAlarmPermissionBanner(onAction: (AdhanSettingAction) -> Unit) {
    Text(
        stringResource(R.string.label_error_adhan_permission),
        Modifier.fillMaxWidth().padding(12.dp),
        color = ObronixTheme.colors.error,
    )
}

/**
 * The settings all alarms share, in the order of the first commit's compiled section (ScreenContentLambda.kt's
 * kind 18, out of the build): the reminder's row, a divider, the reminders' volume and a divider.
 */
@Composable
internal fun GeneralAlarmSettings(uiState: AdhanAlarmSettingUiState, onAction: (AdhanSettingAction) -> Unit) {
    Column {
        Spacer(Modifier.height(8.dp))
        SettingItem(title = stringResource(R.string.label_choose_reminder), iconRes = R.drawable.ic_voice, value = uiState.adhanReminder,
            onClick = { onAction(SetAdhanType(null)) })
        AppDivider(Modifier.fillMaxWidth().padding(horizontal = 12.dp), ObronixTheme.colors.neutral, 0.7.dp)
        Slider(uiState.adhanReminderVolume, { onAction(AdjustLevel(it)) }, Modifier.padding(horizontal = 16.dp))
        AppDivider(Modifier.fillMaxWidth().padding(horizontal = 16.dp), ObronixTheme.colors.neutral, 0.7.dp)
    }
}

/** The reminder row and volume of [type]'s own alarm, when personal settings are on (the general ones while it has none), as the general ones draw them. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun PerAlarmSettings(uiState: AdhanAlarmSettingUiState, type: AdhanType, onAction: (AdhanSettingAction) -> Unit) {
    val config = uiState.perAlarmConfigs[type]
    SettingItem(title = stringResource(R.string.label_choose_reminder), iconRes = R.drawable.ic_voice,
        value = config?.audioName ?: uiState.adhanReminder, onClick = NavigationAction(onAction, type, 4) as () -> Unit)
    Slider(config?.volume ?: uiState.adhanReminderVolume, VolumeActionFactory(onAction, type, 3) as (Float) -> Unit, Modifier.padding(horizontal = 16.dp))
}
