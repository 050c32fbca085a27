/*
 * Builds the settings screen in Compose and routes its events. The public SettingsScreen collects
 * view-model state and tracks whether notifications are enabled, re-reading that on resume. It
 * turns each SettingsEvent into a navigation callback, an Android intent, a permission-dialog flag
 * or a view-model call. The internal SettingsScreen holds which bottom sheet is selected and keeps
 * a ModalBottomSheetState in step with it in both directions. SingleChoiceContent draws the radio
 * list that the theme dialog and ObronixSingleChoiceDialog share, and onNotificationToggleClick
 * decides which event a tap on the notification switch sends.
 */
package settings

import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import app.designsystem.component.ObronixDialog
import app.designsystem.component.OnLifecycleEvent
import app.designsystem.component.AppTextButton
import app.ui.components.AppSurface
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import app.content.CityInfo as PagingItem
import permission.permissionDialog
import util.NotificationUtils.areNotificationsEnabled

@Composable
internal fun ChangeThemeDialog(
    selected: PagingItem,
    onItemSelected: (PagingItem) -> Unit,
    onDismiss: () -> Unit,
) {
    // Labels come from values() in declaration order, so list index i maps back to entries[i] and
    // selected.ordinal marks the current theme; for example, picking row 1 calls onItemSelected
    // with the second entry.
    val items = PagingItem.values().map { stringResource(it.themeLabelRes) }
    // There is no heading and no cancel button, so tapping a row is the only way this content
    // itself calls onDismiss.
    SingleChoiceContent(
        title = null,
        items = items as ArrayList<String>,
        selectedIndex = selected.ordinal,
        onItemSelect = { i ->
            onItemSelected(PagingItem.entries.get(i))
        },
        onDismiss = onDismiss,
        showDismissButton = false,
    )
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class)
@Composable
internal fun SettingsScreen(
    uiState: SettingUiState,
    notificationPermissionState: PermissionState?,
    isNotificationEnabled: Boolean,
    onAction: (SettingsEvent) -> Unit,
) {
    val density = LocalDensity.current
    // This is the single source of truth for the open sheet, and null means no sheet is shown.
    var selectedSheet by remember { mutableStateOf<SettingsSheet?>(null) }
    val sheetState = remember {
        // Because remember runs once and selectedSheet starts as null, the sheet always starts
        // Hidden.
        ModalBottomSheetState(
            initialValue = if (selectedSheet != null) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.Hidden,
            density = density,
            confirmValueChange = {
                if (it == ModalBottomSheetValue.Hidden) {
                    // When the sheet reaches Hidden by a swipe or a scrim tap, the selection is
                    // cleared so it agrees with the sheet. Returning true accepts every state
                    // change.
                    selectedSheet = null
                }
                true
            },
        )
    }

    // Keyed on selectedSheet, the effect restarts on each change and cancels an unfinished show or
    // hide animation before starting the next one.
    LaunchedEffect(selectedSheet) {
        if (selectedSheet != null) sheetState.show() else sheetState.hide()
    }

    AppSurface {
        // Content opens a sheet by setting selectedSheet through onSelectSheet, and the
        // LaunchedEffect above then animates it in.
        SettingsContent(
            sheetState = sheetState,
            selectedSheet = selectedSheet,
            onSelectSheet = { selectedSheet = it },
            uiState = uiState,
            onAction = onAction,
            isNotificationEnabled = isNotificationEnabled,
            notificationPermissionState = notificationPermissionState,
        )
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SettingsScreen(
    navigateToAdhanRootSetting: () -> Unit,
    navigateToChooseLocation: () -> Unit,
    navigateToChannelsScreen: () -> Unit,
    navigateToSupportScreen: () -> Unit,
    navigateToWebScreen: (String) -> Unit,
    navigateToThemeStore: () -> Unit,
    viewModel: SettingViewModel = hiltViewModel(),
) {
    val ctx = LocalContext.current
    val setUiState by viewModel.settingUiState.collectAsState()
    var showPermissionDialog by remember { mutableStateOf(false) }

    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so on older devices
    // the state is null.
    val notificationPermissionState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        rememberPermissionState("android.permission.POST_NOTIFICATIONS") else null

    // The remembered value is read once here; the ON_RESUME handler below refreshes it after the
    // user returns from the system settings.
    var isNotificationEnabled by remember {
        mutableStateOf(
            areNotificationsEnabled(ctx, null)
        )
    }

    // Re-reads the notification setting when the screen comes back to the foreground.
    OnLifecycleEvent(null) { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            isNotificationEnabled = areNotificationsEnabled(ctx, null)
        }
    }

    SettingsScreen(
        uiState = setUiState,
        notificationPermissionState = notificationPermissionState,
        isNotificationEnabled = isNotificationEnabled,
        onAction = { action ->
            when (action) {
                // Events that need a navigation callback, the Context or local dialog state are
                // handled here, and every other event falls through to viewModel.onAction.
                SettingsOption.AdhanRootSetting -> navigateToAdhanRootSetting()
                SettingsOption.ChooseLocation -> navigateToChooseLocation()
                SettingsOption.Channels -> navigateToChannelsScreen()
                SettingsOption.Support -> navigateToSupportScreen()
                SettingsOption.ThemeStore -> navigateToThemeStore()
                is SettingsOption.OpenWeb -> navigateToWebScreen(action.url)
                // This opens a system chooser to share a plain-text message, with the chooser
                // title taken from recommend_obronix.
                SettingsOption.ShareApp -> ctx.startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, ctx.getString(R.string.share_message)),
                        ctx.getString(R.string.recommend_obronix),
                    )
                )
                is OpenInvitationShare -> ctx.startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, ctx.getString(R.string.message_invitation_message_header, action.shareLink)),
                        null,
                    )
                )
                // Setting the flag makes the permissionDialog block at the end of this function
                // compose.
                SettingsOption.ShowNotificationPermissionDialog -> showPermissionDialog = true
                // This opens the system notification settings page for this app's package. It is
                // the fallback when onNotificationToggleClick gets no permission and no rationale.
                SettingsOption.OpenNotificationSettings -> ctx.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, ctx.packageName)
                )
                else -> viewModel.onAction(action)
            }
        },
    )

    // The dialog stays composed while the flag is true, and it is shown only after a
    // ShowNotificationPermissionDialog event.
    if (showPermissionDialog) {
        permissionDialog(
            R.string.notification_permission_title,
            R.string.notification_permission_message,
            "NOTIFICATION_PERMISSION",
            notificationPermissionState!!,
        ) { granted ->
            viewModel.onAction(ToggleDateNotificationVisibility(granted))
            // The dialog's result is sent to the view model as a toggle, and clearing the flag
            // afterwards removes the dialog.
            showPermissionDialog = false
        }
    }
}

/**
 * Picks the action for a tap on the notification switch: turn it off when enabled,
 * turn it on when the permission is granted, otherwise ask for the permission.
 */
fun onNotificationToggleClick(
    isEnabled: Boolean,
    onAction: (SettingsEvent) -> Unit,
    hasPermission: Boolean,
    shouldShowRationale: Boolean,
) {
    // Enabled wins over every other input, so turning the switch off never checks or asks for
    // permission.
    if (isEnabled) {
        onAction(ToggleDateNotificationVisibility(false))
        return
    }
    if (hasPermission) {
        onAction(ToggleDateNotificationVisibility(true))
        return
    }
    // Order matters: with isEnabled=false, hasPermission=false and shouldShowRationale=true, the
    // result is ShowNotificationPermissionDialog. If shouldShowRationale is false, the code falls
    // through to OpenNotificationSettings.
    if (shouldShowRationale) {
        onAction(SettingsOption.ShowNotificationPermissionDialog)
        return
    }
    onAction(SettingsOption.OpenNotificationSettings)
}

@Composable
fun SettingsWebScreen(url: String) {
    // The state is keyed on url, so a new url gives a new state that loads the new page.
    val state = rememberWebViewState(url)
    // JavaScript is switched on in onCreated, before the page is loaded into the view.
    WebView(
        state = state,
        onCreated = { it.settings.javaScriptEnabled = true },
    )
}

@Composable
fun SingleChoiceContent(
    title: String?,
    items: ArrayList<String>,
    selectedIndex: Int,
    onItemSelect: (Int) -> Unit,
    onDismiss: () -> Unit,
    showDismissButton: Boolean = true,
) {
    // The list wraps its height and fills the width on the surface colour, with extraSmall
    // corners.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.extraSmall),
    ) {

        // When title is null, neither the heading nor its 8dp spacer is drawn.
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.size(8.dp))
        }

        // There is one clickable row per label, and a row's index is the value passed to
        // onItemSelect.
        items.forEachIndexed { idx, label ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Tapping the row that is already selected skips onItemSelect but still
                        // dismisses, so reselecting the same row only closes the list.
                        if (idx != selectedIndex) {
                            onItemSelect(idx)
                        }
                        onDismiss()
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(modifier = Modifier.size(2.dp))
                // The radio button is disabled, so its onClick never runs and the row's clickable
                // handles every tap.
                RadioButton(
                    selected = idx == selectedIndex,
                    onClick = { onItemSelect(idx) },
                    modifier = Modifier.testTag("radioButtonItemTag"),
                    enabled = false,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = MaterialTheme.colorScheme.primary,
                        unselectedColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    ),
                )
                Spacer(modifier = Modifier.size(6.dp))
                Text(
                    text = label,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))
        // The cancel button uses the platform cancel string and calls onDismiss without changing
        // the selection.
        if (showDismissButton) {
            AppTextButton(
                onDismiss,
                Modifier.padding(16.dp),
                contentColor = ObronixTheme.colors.primary,
            ) {
                Text(text = stringResource(android.R.string.cancel))
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

@Composable
fun ObronixSingleChoiceDialog(
    title: String,
    selectedIndex: Int,
    subtitle: String?,
    items: ArrayList<String>,
    onDismiss: () -> Unit,
    onItemSelect: (Int) -> Unit,
) {
    // onDismiss goes both to the dialog and to the content, so a row tap closes the dialog the
    // same way the dialog's own dismissal does.
    ObronixDialog(onDismiss, subtitle) {
        SingleChoiceContent(
            title = title,
            items = items,
            selectedIndex = selectedIndex,
            onItemSelect = onItemSelect,
            onDismiss = onDismiss,
        )
    }
}

/**
 * The when has no else branch, so adding a new entry to this type will not compile until it gets a
 * label resource here.
 */
val PagingItem.themeLabelRes: Int
    get() = when (this) {
        PagingItem.Light -> R.string.label_theme_light
        PagingItem.Dark -> R.string.label_theme_dark
        PagingItem.System -> R.string.label_theme_system
    }
