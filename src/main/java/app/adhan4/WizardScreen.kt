/*
 * Builds the setup wizard screen in Compose: a step indicator on top and a pager with one page per
 * WizardStep that the user cannot swipe. The stateful WizardScreen collects the view model's state
 * and events and keeps permission and device-setting snapshots in remembered state. It passes
 * plain values and callbacks to the stateless WizardScreen, which lays out the pages. Page clicks
 * come back as WizardLocationAction, AdhanSettingsContent or WizardAction values, which become
 * navigation, view model calls, pager moves or dialog flags. A permission request sets a flag, and
 * the next ON_RESUME re-reads only the flagged states.
 */
package app.adhan4

import android.Manifest
import android.app.AlarmManager
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.app.adhan4.AccessibilityWizardPage
import app.app.adhan4.AdhanSettingsContent
import app.app.adhan4.AdhanWizardPage
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState
import app.designsystem.component.OnLifecycleEvent
import autostart.AutoStartPermissionHelper as DeviceSettingsChecker
import dialog.AlertMessageDialog
import dialog.MessageDialog
import dialog.PermissionDialog
import ir.obronix.android.R
import kotlinx.coroutines.launch
import ir.obronix.android.core.designsystem.theme.ObronixTheme as AppTheme
import permission.hasRequiredPermissions as areNotificationsEnabled
import utils.canDrawOverlays
import utils.isIgnoringBatteryOptimizations

/**
 * One 300 ms tween is shared by all three color animations in IndicatorItem, so the number, circle
 * and title colors change together.
 */
val stepAnimationSpec: TweenSpec<Color> = tween(durationMillis = 300)

/**
 * Draws one numbered item per WizardStep in declaration order. An item is active when its index is
 * at or before currentStep, so with currentStep 1 the first two items are highlighted and the rest
 * stay muted.
 */
@Composable
fun WizardIndicator(
    currentStep: Int
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .padding(horizontal = 32.dp, vertical = 16.dp)
            .padding(top = 12.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        WizardStep.values().forEachIndexed { index, step ->
            IndicatorItem(
                stringResource(step.titleRes),
                index,
                index <= currentStep
            )

            // Arrows go only between items: with n steps the loop draws n minus 1 arrows and none
            // after the last item.
            if (index + 1 < WizardStep.values().size) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrows_left),
                    contentDescription = null,
                    tint = AppTheme.colors.border
                )
            }
        }
    }
}

/**
 * Renders one step as a numbered circle followed by its title, and animates its colors whenever
 * active flips.
 */
@Composable
fun IndicatorItem(
    title: String,
    index: Int,
    active: Boolean
) {
    // When active, the number uses the accent color against the tertiary circle background; when
    // inactive, it uses the secondary color on the surface color.
    val stepTextColor by animateColorAsState(
        targetValue = if (active) AppTheme.colors.accent
        else AppTheme.colors.secondary,
        animationSpec = stepAnimationSpec,
        label = "stepTextColor"
    )

    val textColor by animateColorAsState(
        targetValue = if (active) AppTheme.colors.secondary
        else AppTheme.colors.primaryContainer,
        animationSpec = stepAnimationSpec,
        label = "textColor"
    )

    val backgroundColor by animateColorAsState(
        targetValue = if (active) AppTheme.colors.tertiary
        else AppTheme.colors.surface,
        animationSpec = stepAnimationSpec,
        label = "stepBackgroundColor"
    )

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(28.dp)
                .background(backgroundColor, CircleShape)
        ) {
            // The number is shown one-based, so index 0 reads 1.
            Text(
                text = (index + 1).toString(),
                modifier = Modifier.align(Alignment.Center),
                color = stepTextColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.h3
            )
        }

        Spacer(modifier = Modifier.size(8.dp))

        Text(
            text = title,
            color = textColor,
            fontWeight = FontWeight.Medium,
            style = AppTheme.typography.h4
        )
    }

}

/**
 * This overload only reads the values it is given and reports clicks through its three callbacks,
 * so all permission checks and navigation stay with the caller. The top bar follows
 * pagerState.currentPage, so the indicator moves whenever the pager scrolls.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun WizardScreen(
    pagerState: PagerState,
    scaffoldState: ScaffoldState,
    uiState: WizardUiState,
    locationPermissionState: PermissionState?,
    deviceSettingsEnabled: Boolean,
    shouldRequestBatteryOptimization: Boolean,
    notificationsEnabled: Boolean,
    isExactAlarmPermissionRequired: Boolean,
    canScheduleExactAlarms: Boolean,
    overlayPermissionGranted: Boolean,
    adhanNotificationEnabled: Boolean,
    onLocationAction: (WizardLocationAction) -> Unit,
    onAdhanAction: (AdhanSettingsContent) -> Unit,
    onAction: (WizardAction) -> Unit
) {
    val context = LocalContext.current
    // This scope is needed because showSnackbar suspends and the onError callback is not a
    // coroutine.
    val scope = rememberCoroutineScope()
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = { WizardIndicator(currentStep = pagerState.currentPage) },
        snackbarHost = { SnackbarHost(hostState = it) },
        backgroundColor = AppTheme.colors.background
    ) { paddingValue ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValue)
        ) {
            // With user scrolling off, pages change only through animateScrollToPage calls made by
            // the caller, such as Next and the back handler.
            HorizontalPager(
                state = pagerState,
                userScrollEnabled = false
            ) {
                // getOrNull stops a page index beyond the enum from throwing; such a page renders
                // nothing through the else branch.
                when (WizardStep.values().getOrNull(it)) {
                    WizardStep.Location -> {
                        WizardLocationStep(
                            message = uiState.message,
                            isLoading = uiState.isLoading,
                            permissionState = locationPermissionState,
                            action = onLocationAction,
                            onError = {
                                scope.launch {
                                    // The text is read from the context here because
                                    // stringResource cannot be called inside this non-composable
                                    // lambda.
                                    scaffoldState.snackbarHostState.showSnackbar(
                                        context.getString(R.string.common_error_message)
                                    )
                                }
                            }
                        )
                    }

                    // WizardPage is still drawn while uiState is not an AdhanSuccessState, but its
                    // content lambda then emits nothing. adhanVolumes keeps only the volume of
                    // each per-adhan config, under the same keys.
                    WizardStep.Adhan -> WizardPage(onAction) {
                        // The adhan choices show once the wizard's sources have all been read.
                        (uiState as? AdhanSuccessState)?.let { state ->
                            AdhanWizardPage(
                                muezzin = state.adhanAudioName,
                                volume = state.volume,
                                enabledAdhanItems = state.adhanTypes,
                                showAdhanSettings = state.perAdhanConfigEnabled,
                                adhanVolumes = state.perAdhanConfigs.mapValues { config -> config.value.volume },
                                onAction = onAdhanAction
                            )
                        }
                    }

                    // Several values are inverted on the way in. A true deviceSettingsEnabled
                    // gives a false autoStartOk, a true shouldRequestBatteryOptimization gives a
                    // false batteryOk, and a false adhanNotificationEnabled sets hasError. Row
                    // clicks go through openPermission along with the context and onAction.
                    WizardStep.Notification -> WizardPage(onAction) {
                        // The auto-start row shows where the maker's auto-start is not reported on.
                        AccessibilityWizardPage(
                            onAction = { request -> openPermission(context, request, onAction) },
                            hasError = !adhanNotificationEnabled,
                            autoStartOk = !deviceSettingsEnabled,
                            batteryOk = !shouldRequestBatteryOptimization,
                            notificationOk = notificationsEnabled,
                            alarmEnabled = isExactAlarmPermissionRequired,
                            alarmOk = canScheduleExactAlarms,
                            lockScreenOk = overlayPermissionGranted
                        )
                    }

                    // The last page reports straight to onAction, without the WizardPage wrapper.
                    WizardStep.Home -> {
                        WizardHomeStep(
                            action = onAction
                        )
                    }

                    else -> Unit
                }
            }
        }
    }
}

/**
 * Owns the pager, the scaffold, the dialog flags and the permission snapshots. It maps every page
 * action to navigation, a view model call or a flag change, and leaves layout to the stateless
 * overload.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun WizardScreen(
    viewModel: LocationSettingsViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    navigateToChooseLocation: (Double, Double) -> Unit,
    navigateToChooseMuezzin: (Int) -> Unit,
    navigateToSearch: () -> Unit,
    navigateToSupport: () -> Unit
) {
    // This string is resolved during composition because the OpenDeviceSettings handler runs
    // outside it and cannot call stringResource.
    val errorMessage = stringResource(R.string.common_error_message)
    val context = LocalContext.current
    // The result may be null; each exact-alarm check guards for this and treats null as not
    // allowed.
    val alarmManager = context.getSystemService(AlarmManager::class.java)
    // The state is collected with lifecycle awareness, so updates stop while the screen is below
    // STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val showTurnOnLocationDialog = remember { mutableStateOf(false) }
    val showLocationPermissionDialog = remember { mutableStateOf(false) }
    // The checker is remembered once, so the same object serves both the startup read and
    // OpenDeviceSettings.
    val deviceSettingsChecker = remember { DeviceSettingsChecker.instance }
    val locationPermissionState = rememberPermissionState(Manifest.permission.ACCESS_COARSE_LOCATION)
    // POST_NOTIFICATIONS exists only from API 33. Below that the state is null, so
    // RequestNotificationPermission launches no request and only sets its re-read flag.
    val notificationPermissionState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        null
    }
    val scaffoldState = rememberScaffoldState()
    // The pager has one page per WizardStep value, matching the indicator items.
    val pagerState = rememberPagerState { WizardStep.values().size }
    val scope = rememberCoroutineScope()
    val notificationSettingsRequested = remember { mutableStateOf(false) }
    // This is true from API 31, where exact alarms need the user's grant, and it never changes
    // afterward.
    val isExactAlarmPermissionRequired = remember {
        mutableStateOf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
    }
    // The branch depends only on the device's API level, which is fixed at runtime, so each
    // remember stays in the same place across recompositions. Before API 31 the flag starts true;
    // from 31 a null AlarmManager counts as not allowed.
    val canScheduleExactAlarms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        remember { mutableStateOf(alarmManager != null && alarmManager.canScheduleExactAlarms()) }
    } else {
        remember { mutableStateOf(true) }
    }
    val exactAlarmRequested = remember { mutableStateOf(false) }
    // These snapshots are taken once and change only in the resume handler below, after their
    // matching request flag has been set.
    val batteryOptimizationIgnored = remember { mutableStateOf(isIgnoringBatteryOptimizations(context)) }
    val overlayPermissionGranted = remember { mutableStateOf(canDrawOverlays(context)) }
    val deviceSettingsEnabled = remember { mutableStateOf(deviceSettingsChecker.readStartupConfig(context)) }
    // Adhan delivery needs both exact alarms and notifications. For example, notifications on but
    // exact alarms denied gives false, which sets hasError on the notification page.
    val adhanNotificationEnabled = remember {
        mutableStateOf(canScheduleExactAlarms.value && areNotificationsEnabled(context, null))
    }
    val showAdhanPermissionDialog = remember { mutableStateOf(false) }
    val batteryOptimizationRequested = remember { mutableStateOf(false) }
    val overlayPermissionRequested = remember { mutableStateOf(false) }

    // Back moves the pager one page at a time, for example from page 2 to page 1, and leaves the
    // wizard only from the first page.
    BackHandler {
        if (pagerState.currentPage > 0) {
            scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
        } else {
            onBackClick()
        }
    }

    // Keyed on the view model, so collection restarts only if a new instance is supplied.
    // showSnackbar suspends until the snackbar goes away, so later events wait in the collector
    // until then.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                WizardEvent.TurnOnLocation -> showTurnOnLocationDialog.value = true
                is WizardEvent.ShowMessage -> scaffoldState.snackbarHostState.showSnackbar(
                    context.getString(event.messageRes)
                )

                else -> Unit
            }
        }
    }

    // Re-reads the permission states when the user comes back from the system settings
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Each flag is cleared before its state is re-read, so a later resume without a new
            // request keeps the stored value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && exactAlarmRequested.value) {
                exactAlarmRequested.value = false
                // Exact-alarm access can change only from API 31, hence the version check next to
                // the flag.
                canScheduleExactAlarms.value = alarmManager != null && alarmManager.canScheduleExactAlarms()
            }
            if (batteryOptimizationRequested.value) {
                batteryOptimizationRequested.value = false
                batteryOptimizationIgnored.value = isIgnoringBatteryOptimizations(context)
            }
            if (overlayPermissionRequested.value) {
                overlayPermissionRequested.value = false
                overlayPermissionGranted.value = canDrawOverlays(context)
            }
            if (notificationSettingsRequested.value) {
                notificationSettingsRequested.value = false
                // This also reads canScheduleExactAlarms, so it relies on the exact-alarm block
                // above running first when both flags are set.
                adhanNotificationEnabled.value =
                    canScheduleExactAlarms.value && areNotificationsEnabled(context, null)
            }
        }
    }

    // notificationsEnabled is read fresh on every recomposition, while adhanNotificationEnabled
    // keeps its last stored value.
    WizardScreen(
        pagerState = pagerState,
        scaffoldState = scaffoldState,
        uiState = uiState.value,
        locationPermissionState = locationPermissionState,
        deviceSettingsEnabled = deviceSettingsEnabled.value,
        shouldRequestBatteryOptimization = !batteryOptimizationIgnored.value,
        notificationsEnabled = areNotificationsEnabled(context, null),
        isExactAlarmPermissionRequired = isExactAlarmPermissionRequired.value,
        canScheduleExactAlarms = canScheduleExactAlarms.value,
        overlayPermissionGranted = overlayPermissionGranted.value,
        adhanNotificationEnabled = adhanNotificationEnabled.value,
        onLocationAction = { action ->
            when (action) {
                WizardLocationAction.RequestPermission -> showLocationPermissionDialog.value = true
                WizardLocationAction.Search -> navigateToSearch()
                // The map opens with the latitude and longitude currently held in uiState.
                WizardLocationAction.ChooseOnMap -> navigateToChooseLocation(
                    uiState.value.latitude,
                    uiState.value.longitude
                )

                WizardLocationAction.Detect -> viewModel.receiveLocation()
                // Pager moves suspend, so they run in the remembered scope; the same applies to
                // WizardAction.Next.
                WizardLocationAction.Next -> scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                else -> Unit
            }
        },
        onAdhanAction = { action ->
            // The muezzin choice opens for its prayer (its ordinal), or for the general adhan (-1).
            if (action is AdhanSettingsContent.ChooseMuezzin) navigateToChooseMuezzin(action.type?.ordinal ?: -1)
            else viewModel.onAdhanAction(action)
        },
        onAction = { action ->
            when (action) {
                is WizardAction.ChooseMuezzin -> navigateToChooseMuezzin(action.muezzinId)
                WizardAction.Support -> navigateToSupport()
                WizardAction.Next -> scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                // The flag is set before the request so the combined adhan check is recomputed on
                // the next resume.
                WizardAction.RequestNotificationPermission -> {
                    notificationSettingsRequested.value = true
                    notificationPermissionState?.launchPermissionRequest()
                }

                // These three actions only record the request. The flag tells the resume handler
                // which state to re-read when the user returns.
                WizardAction.RequestExactAlarm -> exactAlarmRequested.value = true
                WizardAction.RequestBatteryOptimization -> batteryOptimizationRequested.value = true
                WizardAction.RequestOverlayPermission -> overlayPermissionRequested.value = true
                WizardAction.OpenDeviceSettings -> {
                    // A false result from openSettings shows the error snackbar.
                    if (!deviceSettingsChecker.openSettings(context)) {
                        scope.launch { scaffoldState.snackbarHostState.showSnackbar(errorMessage) }
                    }
                }

                // Finish does not leave directly; it first shows the adhan permission dialog.
                WizardAction.Finish -> showAdhanPermissionDialog.value = true
                // submit runs before onBackClick, so the view model receives the choices before
                // the screen leaves.
                WizardAction.Exit -> {
                    viewModel.submit()
                    onBackClick()
                }

                else -> Unit
            }
        }
    )

    // The dialog closes on any answer; the location is read only when the permission was granted.
    if (showLocationPermissionDialog.value) {
        PermissionDialog(
            R.string.location_permission_title,
            R.string.location_permission_message,
            "LOCATION_PERMISSION",
            locationPermissionState
        ) { granted ->
            showLocationPermissionDialog.value = false
            if (granted) {
                viewModel.receiveLocation()
            }
        }
    }

    if (showTurnOnLocationDialog.value) {
        MessageDialog(
            {
                showTurnOnLocationDialog.value = false
                // Confirm closes the dialog and opens the system location source settings; dismiss
                // only closes it.
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            },
            { showTurnOnLocationDialog.value = false },
            R.string.location_permission_title,
            "TURN_ON_LOCATION",
            R.string.location_turn_on_message
        )
    }

    // Confirm keeps the user in the wizard to grant permissions; dismiss submits and leaves, the
    // same as WizardAction.Exit.
    if (showAdhanPermissionDialog.value) {
        AlertMessageDialog(
            onConfirm = { showAdhanPermissionDialog.value = false },
            onDismiss = {
                showAdhanPermissionDialog.value = false
                viewModel.submit()
                onBackClick()
            },
            tag = "PERMISSION_ADHAN",
            titleRes = R.string.label_not_play_adhan,
            descriptionRes = R.string.label_description_adhan,
            confirmTextRes = R.string.label_enable_permissions,
            dismissTextRes = R.string.label_exit_page,
            iconRes = R.drawable.ic_error
        )
    }
}
