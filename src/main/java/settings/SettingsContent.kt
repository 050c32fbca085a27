/*
 * Lays out the settings screen inside a modal sheet layout whose sheet shows the chosen settings
 * sheet. The list can only raise a flag to ask for the theme sheet, and an effect turns that flag
 * into onSelectSheet. Events from the list pass to onAction, except the date notification's tap,
 * which goes to onNotificationToggleClick with the permission's state.
 */
package settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.content.CityInfo as PagingItem
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.shouldShowRationale

/**
 * The settings screen's body: the [selectedSheet] (the theme-mode choice) in a modal sheet over
 * the settings list; the list's display-type row opens that sheet through [onSelectSheet].
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class)
@Composable
internal fun SettingsContent(
    sheetState: ModalBottomSheetState,
    selectedSheet: SettingsSheet?,
    onSelectSheet: (SettingsSheet?) -> Unit,
    uiState: SettingUiState,
    onAction: (SettingsEvent) -> Unit,
    isNotificationEnabled: Boolean,
    notificationPermissionState: PermissionState?,
) {
    // The content's display-type row sets this flag: it opens the theme-mode sheet.
    val showDisplayTypeDialog = remember { mutableStateOf(false) }
    // Keyed on the flag, so each change from false to true runs the effect once.
    LaunchedEffect(showDisplayTypeDialog.value) {
        if (showDisplayTypeDialog.value) {
            // Reset first, so the next tap on the row changes the key again and reopens the sheet.
            // Without the reset, a second tap would set an unchanged value and nothing would run.
            showDisplayTypeDialog.value = false
            onSelectSheet(SettingsSheet.ThemeMode)
        }
    }

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            when (selectedSheet) {
                // With no theme mode chosen yet, System is shown as selected. A choice is sent
                // through onChangeModeClick and then closes the sheet.
                SettingsSheet.ThemeMode -> ChangeThemeDialog(
                    selected = uiState.selectedThemeMode ?: PagingItem.System,
                    onItemSelected = { onAction(onChangeModeClick(it)); onSelectSheet(null) },
                    onDismiss = { onSelectSheet(null) },
                )
                // With no sheet chosen, the sheet's body is an empty text.
                null -> Text("")
            }
        },
    ) {
        SettingsScreenContent(
            uiState = uiState,
            onEvent = { event ->
                // The date notification's tap carries what the switch shows; the permission's
                // rationale is read here.
                if (event is OnShowNotificationDateClick) {
                    // The toggle gets the negation of isShown. Notifications count as usable only
                    // when they are enabled and the permission is not blocked (enabled and blocked
                    // gives false). A null permission state means no rationale.
                    onNotificationToggleClick(
                        !event.isShown, onAction,
                        event.isNotificationEnabled && !event.isPermissionBlocked,
                        notificationPermissionState?.status?.shouldShowRationale ?: false,
                    )
                } else {
                    onAction(event)
                }
            },
            isPremium = isNotificationEnabled,
            versionInfo = notificationPermissionState,
            showDisplayTypeDialog = showDisplayTypeDialog,
            innerPadding = PaddingValues(),
        )
    }
}
