/*
 * Compose content for two adhan settings screens, plus one radio-style list item. Both screens
 * hold no state of their own: they read a ui state object and send each user choice upward through
 * onAction as an action value, such as TogglePersonalize, SetAlarmTime or a navigation action, so
 * the caller applies every change. The alarm screen shows either one shared settings block or
 * per-alarm settings, depending on the personalize flag. The root screen lists the setting entries
 * and turns enabled adhan names into prayer labels through a private lookup by ordinal. It also
 * shows an error line when permission is missing and the config alert flag is set.
 */
package adhan

import adhan.alarm.AdhanAlarmItem
import adhan.alarm.AlarmWarningText
import adhan.alarm.PersonalizeSwitch
import adhan.root.AdhanPermissionStatus
import adhan.root.AdhanRootSettingAction
import adhan.settings.AdhanRootSettingUiState
import adhan.root.calculationMethodTitleRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.content.AdhanType
import designsystem.card.ClickableCard
import app.designsystem.component.AppDivider
import app.ui.components.ObronixComponents.Companion.SettingItem
import ir.obronix.android.core.designsystem.theme.ObronixTheme as AppTheme
import ir.obronix.android.R
import app.fonts.bodySmall
import app.fonts.titleSmall

/** Scaffold content of the adhan alarm settings screen. */
@Composable
internal fun AdhanAlarmSettingContent(
    innerPadding: PaddingValues,
    showPermissionBanner: Boolean,
    uiState: AdhanAlarmSettingUiState,
    onAction: (AdhanSettingAction) -> Unit
) {
    // verticalScroll comes before padding, so the inner padding sits inside the scrolled area and
    // scrolls away with the content.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(innerPadding)
    ) {
        AnimatedVisibility(visible = showPermissionBanner) {
            AdhanAlarmPermissionBanner(onAction = onAction)
        }
        Spacer(modifier = Modifier.height(8.dp))
        AlarmWarningText(
            text = stringResource(R.string.alarm_and_adhan_overlap_warning),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
        )
        // The shared settings show only while personalize is off. Per-alarm settings need it on,
        // so the two blocks never show at the same time for one alarm.
        AnimatedVisibility(visible = !uiState.isPersonalizeEnabled) {
            GeneralAlarmSettings(uiState = uiState, onAction = onAction)
        }
        // The switch only sends TogglePersonalize. The checked state changes only when the caller
        // updates isPersonalizeEnabled.
        PersonalizeSwitch(
            checked = uiState.isPersonalizeEnabled,
            onClick = { onAction(TogglePersonalize) },
            modifier = Modifier.padding(vertical = 8.dp)
        )
        AppDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AppTheme.colors.outline,
            thickness = 0.7.dp
        )
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .padding(horizontal = 12.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            Text(
                text = stringResource(R.string.message_adhan_alarm),
                color = AppTheme.colors.onSurface,
                fontWeight = FontWeight.Medium,
                style = AppTheme.typography.titleSmall
            )
            // Each map entry gets its own bordered card, drawn in the map's iteration order.
            uiState.adhanAlarms.forEach { (type, status) ->
                Column(
                    modifier = Modifier.border(1.dp, AppTheme.colors.outline, AppTheme.shapes.medium)
                ) {
                    // onToggle sends the negated current status, so ToggleAlarm carries the target
                    // state. For example, an enabled alarm sends ToggleAlarm(type, false).
                    AdhanAlarmItem(
                        type = type,
                        isEnabled = status.isEnabled,
                        time = status.time,
                        onTimeChange = { onAction(SetAlarmTime(type, it)) },
                        onToggle = { onAction(ToggleAlarm(type, !status.isEnabled)) }
                    )
                    // Per-alarm settings need both personalize mode and this alarm being enabled.
                    // Turning either off hides them with an animation.
                    AnimatedVisibility(visible = uiState.isPersonalizeEnabled && status.isEnabled) {
                        PerAlarmSettings(uiState = uiState, type = type, onAction = onAction)
                    }
                }
            }
        }
    }
}

/** Clickable selectable entry of the book content list. */
@Composable
internal fun LazyItemScope.BookContentSelectableItem(
    onClick: () -> Unit,
    isSelected: Boolean,
    title: String
) {
    // The whole card handles the click, so tapping anywhere on the row selects the entry.
    ClickableCard(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 16.dp, end = 20.dp),
        content = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null onClick makes the radio button display-only, so taps reach the card
                // instead of being consumed here.
                RadioButton(selected = isSelected, onClick = null)
                Text(text = title, modifier = Modifier.padding(start = 12.dp))
            }
        }
    )
}

/** Scaffold content of the adhan root settings screen. */
@Composable
internal fun AdhanRootSettingContent(
    innerPadding: PaddingValues,
    onAction: (AdhanRootSettingAction) -> Unit,
    uiState: AdhanRootSettingUiState,
    hasPermission: Boolean
) {
    // Here padding comes before verticalScroll, so the inner padding stays fixed outside the
    // scrolling region.
    Column(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // calculationMethodTitleRes maps the stored method to a string resource, which is shown as
        // the entry's value.
        SettingItem(
            title = stringResource(R.string.label_adhans_calculation_method),
            iconRes = R.drawable.ic_config,
            value = stringResource(calculationMethodTitleRes(uiState.adhanCalculationMethod)),
            onClick = { onAction(AdhanRootSettingAction.NavigateToCalculationMethod) }
        )
        // Each enabled name is resolved with AdhanType.valueOf, so it must match a constant name
        // exactly, or valueOf throws. The labels are joined with single spaces.
        SettingItem(
            title = stringResource(R.string.label_adhans),
            iconRes = R.drawable.ic_speaker,
            value = uiState.enabledAdhans
                .map { type -> AdhanType.valueOf(type).labelRes()?.let { stringResource(it) } }
                .joinToString(" "),
            onClick = { onAction(AdhanRootSettingAction.NavigateToAdhans) }
        )
        // Unlike the entries around it, this one shows no value and only navigates.
        SettingItem(
            title = stringResource(R.string.label_adhan_alarms),
            iconRes = R.drawable.ic_alarm,
            onClick = { onAction(AdhanRootSettingAction.NavigateToAlarms) }
        )
        // The trailing status gets the same uiState and hasPermission that decide the error line
        // below.
        SettingItem(
            title = stringResource(R.string.label_adhan_permissions),
            iconRes = R.drawable.ic_setting,
            trailing = { AdhanPermissionStatus(uiState = uiState, hasPermission = hasPermission) },
            onClick = { onAction(AdhanRootSettingAction.NavigateToPermissions) }
        )
        // The config alert: the error shows while an adhan or alarm is on (the view model's showAlert)
        // and a permission is missing.
        if (!hasPermission && uiState.showAdhanConfigAlert) {
            Text(
                text = stringResource(R.string.label_error_not_permission_accept),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppTheme.colors.error,
                fontWeight = FontWeight.Bold,
                style = AppTheme.typography.bodySmall
            )
        }
    }
}

/** Name of the prayer for this adhan type; types without a prayer name map to null. */
private fun AdhanType.labelRes(): Int? = when (ordinal) {
    // The lookup is keyed on ordinal, so reordering the AdhanType constants changes each label.
    // Ordinals 1 and 4, and any above 6, give null.
    0 -> R.string.label_fajr
    2 -> R.string.label_dhuhr
    3 -> R.string.label_asr
    5 -> R.string.label_maghrib
    6 -> R.string.label_isha
    else -> null
}
