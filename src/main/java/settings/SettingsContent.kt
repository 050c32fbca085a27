package settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Badge
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.content.CityInfo
import app.ui.components.ObronixComponents.Companion.SettingItem
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import ir.obronix.android.R

/** The sheets that the settings screen opens over its list. */
enum class SettingsSheet {
    /** The display mode: light, dark or as the system. */
    ThemeMode,
}

/**
 * The settings list under its sheet: each row hands its tap to [onAction] (the screen navigates or
 * stores it), the display-mode row opens the theme sheet, whose choice is stored through
 * [onChangeModeClick].
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class)
@Composable
fun SettingsContent(
    sheetState: ModalBottomSheetState,
    selectedSheet: SettingsSheet?,
    onSelectSheet: (SettingsSheet?) -> Unit,
    uiState: SettingUiState,
    onAction: (SettingsEvent) -> Unit,
    isNotificationEnabled: Boolean,
    notificationPermissionState: PermissionState?,
) {
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            when (selectedSheet) {
                SettingsSheet.ThemeMode -> ChangeThemeDialog(
                    selected = uiState.selectedThemeMode ?: CityInfo.System,
                    onItemSelected = { onAction(onChangeModeClick(it)); onSelectSheet(null) },
                    onDismiss = { onSelectSheet(null) },
                )
                null -> Text("")
            }
        },
    ) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            SettingItem(stringResource(R.string.find_location), R.drawable.ic_sun, uiState.locationText ?: "") { onAction(SettingsOption.ChooseLocation) }
            SettingItem(stringResource(R.string.label_setting_adhan_and_alarm), R.drawable.ic_speaker) { onAction(SettingsOption.AdhanRootSetting) }
            SettingItem(stringResource(R.string.label_themes), R.drawable.ic_theme, trailing = { if (uiState.themeRedDot) Badge() }) { onAction(SettingsOption.ThemeStore) }
            SettingItem(stringResource(R.string.label_type_display), R.drawable.ic_moon, uiState.textSelectedThemeMode) { onSelectSheet(SettingsSheet.ThemeMode) }
            // On only while the stored setting is on and the app's notifications are allowed.
            val dateShown = uiState.showNotificationDate == true && isNotificationEnabled
            val onDateClick = {
                onNotificationToggleClick(
                    dateShown, onAction,
                    notificationPermissionState?.status?.isGranted ?: true,
                    notificationPermissionState?.status?.shouldShowRationale ?: false,
                )
            }
            SettingItem(stringResource(R.string.show_notification_date), R.drawable.ic_calendar,
                trailing = { Switch(checked = dateShown, onCheckedChange = { onDateClick() }) }, onClick = onDateClick)
            SettingItem(stringResource(R.string.label_title_channels), R.drawable.ic_comments) { onAction(SettingsOption.Channels) }
            SettingItem(stringResource(R.string.label_contact_support), R.drawable.ic_comments) { onAction(SettingsOption.Support) }
            SettingItem(stringResource(R.string.label_privacy_policy), R.drawable.ic_protect) { onAction(SettingsOption.OpenWeb("https://prayer-app.example/privacy-policy.html")) }
            SettingItem(stringResource(R.string.label_about_us), R.drawable.ic_info) { onAction(SettingsOption.OpenWeb("https://prayer-app.example/about-us.html")) }
            SettingItem(stringResource(R.string.label_uuid), value = uiState.uuid.orEmpty())
            SettingItem(stringResource(R.string.label_version), value = uiState.versionNumber.orEmpty())
        }
    }
}
