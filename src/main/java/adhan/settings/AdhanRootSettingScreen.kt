/*
 * Shows the adhan settings root screen and lets the user change the prayer-time calculation method
 * from a modal bottom sheet. The stateful AdhanRootSettingScreen collects the view model's
 * uiState, tracks whether exact alarms and the other required permissions are granted, and owns
 * the sheet state. It hands all of this to the stateless overload, which draws the current
 * method's label, the settings rows and, while the sheet is visible, the method picker. Picks and
 * dismissals come back as AdhanOnCalculationMethodClickAction, which hides the sheet, stores the
 * method through the view model and then broadcasts MidnightReceiver.MIDNIGHT_TRIGGER. Root row
 * actions either open the sheet or call one of the navigation callbacks.
 */
package adhan.settings

import android.app.AlarmManager
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import ir.obronix.android.common.MidnightReceiver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import adhan.AdhanRootSettingContent
import adhan.root.AdhanRootSettingAction
import androidx.compose.foundation.layout.PaddingValues
import app.adhan4.AdhanAction
import app.content.CalculationMethod
import app.fonts.bodyLarge
import app.fonts.titleMedium
import common.AppBackground
import app.designsystem.component.OnLifecycleEvent
import app.designsystem.component.AppDivider
import ir.obronix.android.R
import kotlinx.coroutines.launch
import androidx.hilt.navigation.compose.hiltViewModel as koinViewModel
import permission.hasRequiredPermissions
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/**
 * Stateful entry point: keeps the permission flags and sheet state across recompositions and turns
 * UI actions into sheet moves, a stored method with a broadcast, or navigation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdhanRootSettingScreen(
    navigateToAdhanSetting: () -> Unit,
    navigateToWizardAdhanSetting: () -> Unit,
    navigateToAdhanPermissions: () -> Unit,
    navigateToAdhanAlarmSetting: () -> Unit,
    viewModel: AdhanRootSettingViewModel = koinViewModel(),
    onBackClick: () -> Unit,
) {
    val context = LocalContext.current
    // This can be null, and every check below counts a null manager as not granted.
    val alarmManager = context.getSystemService(AlarmManager::class.java)

    // Collection runs only while the lifecycle is at least STARTED, so with the view model's
    // WhileSubscribed sharing the upstream flows stop while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // With skipPartiallyExpanded set, show() opens the sheet to full height in one step, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Exact alarms need an explicit grant from Android 12 on
    val exactAlarmGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Read when first composed and read again on every resume, so a grant made later in
        // system settings updates this value.
        remember { mutableStateOf(alarmManager != null && alarmManager.canScheduleExactAlarms()) }
    } else {
        // Below Android 12 there is no grant to ask for, so the value stays true.
        remember { mutableStateOf(true) }
    }
    // This is true only when both exact alarms and hasRequiredPermissions(context, null) pass. For
    // example, exact alarms granted but another permission missing gives false, and that value is
    // passed on as showCalculationSheet.
    val permissionsGranted = remember {
        mutableStateOf(exactAlarmGranted.value && hasRequiredPermissions(context, null))
    }
    // show() and hide() suspend while they animate, so the non-suspending callbacks below launch
    // them in this composition-bound scope.
    val scope = rememberCoroutineScope()

    OnLifecycleEvent(null) { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Refreshes the exact-alarm value first, then the other permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) exactAlarmGranted.value = alarmManager != null && alarmManager.canScheduleExactAlarms()
            // This reads exactAlarmGranted after the line above has set it, so a grant made in
            // system settings turns this true on the same resume.
            permissionsGranted.value = exactAlarmGranted.value && hasRequiredPermissions(context, null)
        }
    }

    // The handler is enabled only while the sheet is not Hidden, so back closes the sheet first;
    // once the sheet is hidden, the press goes to the next handler.
    BackHandler(enabled = sheetState.currentValue != SheetValue.Hidden) {
        scope.launch { sheetState.hide() }
    }

    // The effect restarts whenever actionResult changes and hides the sheet for any non-null
    // result, while null does nothing.
    LaunchedEffect(uiState.actionResult) {
        if (uiState.actionResult != null) {
            sheetState.hide()
        }
    }

    AdhanRootSettingScreen(
        uiState = uiState,
        sheetState = sheetState,
        showCalculationSheet = permissionsGranted.value,
        action = { action ->
            when (action) {
                // The pick (or, on dismiss, the method shown) is stored, and the alarms are set
                // again for the new times.
                is AdhanOnCalculationMethodClickAction -> {
                    // The hide runs on the composition scope, while the store and broadcast run on
                    // viewModelScope, so they still finish if this screen leaves composition.
                    scope.launch { sheetState.hide() }
                    viewModel.viewModelScope.launch {
                        // The in-memory override is set before the suspend store, so uiState shows
                        // the pick at once, and the broadcast is sent only after the store
                        // returns.
                        viewModel.setCalculationMethod(action.calculationMethod)
                        // Setting the package keeps the broadcast inside this app.
                        context.sendBroadcast(Intent(MidnightReceiver.MIDNIGHT_TRIGGER).setPackage(context.packageName))
                    }
                }
                else -> Unit
            }
        },
        onRootAction = { action ->
            when (action) {
                // Starting show() makes sheetState.isVisible true, which is what brings the
                // ModalBottomSheet into the stateless overload's tree.
                AdhanRootSettingAction.NavigateToCalculationMethod -> scope.launch { sheetState.show() }
                AdhanRootSettingAction.NavigateToAdhans -> navigateToAdhanSetting()
                AdhanRootSettingAction.NavigateToAlarms -> navigateToAdhanAlarmSetting()
                AdhanRootSettingAction.NavigateToPermissions -> navigateToAdhanPermissions()
            }
        },
    )
}

/**
 * Stateless overload: it draws only from uiState and the caller-owned sheetState and reports
 * everything through action and onRootAction, which defaults to doing nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdhanRootSettingScreen(
    uiState: AdhanRootSettingUiState,
    sheetState: SheetState,
    showCalculationSheet: Boolean,
    action: (AdhanAction) -> Unit,
    onRootAction: (AdhanRootSettingAction) -> Unit = {},
) {
    AppBackground {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            // This is the label of the method in uiState, which is the view model's override when
            // one is set and otherwise the stored method.
            Text(
                text = stringResource(uiState.adhanCalculationMethod.getCalculationMethodLabel()),
                modifier = Modifier.padding(12.dp),
            )
            // The rows below the method's name: calculation method (its sheet), adhans, alarms
            // and permissions.
            AdhanRootSettingContent(PaddingValues(0.dp), onRootAction, uiState, showCalculationSheet)
        }
        // The sheet is in the tree only while the state reports it visible, so once hide()
        // finishes it is removed entirely.
        if (sheetState.isVisible) {
            ModalBottomSheet(
                onDismissRequest = { action(AdhanOnCalculationMethodClickAction(uiState.adhanCalculationMethod)) },
                sheetState = sheetState,
            ) {
                AdhanCalculationMethodBottomSheet(
                    calculationMethod = uiState.adhanCalculationMethod,
                    onCalculationMethodSelected = { action(AdhanOnCalculationMethodClickAction(it)) },
                    onDismiss = { action(AdhanOnCalculationMethodClickAction(uiState.adhanCalculationMethod)) },
                )
            }
        }
    }
}

/**
 * The picker shows a close button and a centred title above a divider, then one tappable row per
 * CalculationMethod entry.
 */
@Composable
private fun AdhanCalculationMethodBottomSheet(
    calculationMethod: CalculationMethod,
    onCalculationMethodSelected: (CalculationMethod) -> Unit,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(ObronixTheme.colors.background, RectangleShape)
            .fillMaxWidth(),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
        ) {
            // Close reports the currently shown method rather than nothing, so it behaves like
            // picking that same method again.
            IconButton(onClick = onDismiss) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
            Text(
                text = stringResource(R.string.label_adhans_calculation_method),
                modifier = Modifier.align(Alignment.Center),
                color = ObronixTheme.colors.onBackground,
                style = ObronixTheme.typography.titleMedium,
            )
        }
        AppDivider(
            Modifier.padding(top = 8.dp, bottom = 16.dp),
            ObronixTheme.colors.outline,
        )
        // Rows follow the enum's declaration order, and only the row equal to calculationMethod
        // gets surfaceVariant. For example, with Tehran current, only the Tehran row is
        // highlighted.
        CalculationMethod.entries.forEach { method ->
            val selected = (method == calculationMethod)
            Text(
                text = stringResource(method.getCalculationMethodLabel()),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onCalculationMethodSelected(method) }
                    .background(
                        if (selected) ObronixTheme.colors.surfaceVariant else ObronixTheme.colors.background,
                        RectangleShape,
                    )
                    .padding(horizontal = 18.dp, vertical = 16.dp),
                color = ObronixTheme.colors.onBackground,
                style = ObronixTheme.typography.bodyLarge,
            )
        }
    }
}

/**
 * The when expression has no else branch, so adding a CalculationMethod entry stops compilation
 * until it gets a label here.
 */
fun CalculationMethod.getCalculationMethodLabel(): Int {
    return when (this) {
        CalculationMethod.MWL -> R.string.label_mwl_calculation_method
        CalculationMethod.ISNA -> R.string.label_isna_calculation_method
        CalculationMethod.Egypt -> R.string.label_egypt_calculation_method
        CalculationMethod.Makkah -> R.string.label_makkah_calculation_method
        CalculationMethod.Karachi -> R.string.label_karachi_calculation_method
        CalculationMethod.Tehran -> R.string.label_tehran_calculation_method
        CalculationMethod.Jafari -> R.string.label_jafari_calculation_method
    }
}
