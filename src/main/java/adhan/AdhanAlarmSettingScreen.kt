package adhan

import app.adhan4.AdhanConfigUpdater
import kotlinx.coroutines.flow.first
import android.app.AlarmManager
import android.content.Intent
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import adhan.settings.ui.AdhanPermissionObserver
import adhan.settings.ui.AdhanScreenContent
import app.content.AdhanType
import app.designsystem.component.OnLifecycleEvent
import ir.obronix.android.R
import ir.obronix.android.common.MidnightReceiver
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import kotlinx.coroutines.launch
import permission.hasRequiredPermissions

/**
 * The adhan alarm settings (setting/adhan-alarm-setting): each prayer's alarm with its minutes
 * before the adhan, the reminder's audio (general or, personalized, each alarm's own), which opens
 * the reminder picker ([navigateToReminder]); an alarm turned on without the notification
 * permission asks for the permissions ([navigateToPermissions]) instead. A changed alarm is stored and the alarms are set
 * again (MidnightReceiver's trigger, as the compiled screen sends it).
 */
@Composable
fun AdhanAlarmSettingScreen(
    onBackClick: () -> Unit,
    navigateToReminder: (AdhanType?) -> Unit,
    navigateToPermissions: () -> Unit,
    viewModel: AlarmViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val uiStateHolder = remember { mutableStateOf<Any?>(null) }
    uiStateHolder.value = uiState
    val exactAlarmAllowed = remember { mutableStateOf(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) }
    val permissionGranted = remember { mutableStateOf(true) }
    val showPermissionBanner = remember { mutableStateOf(false) }
    // Rechecked on each resume (kind 1: the banner shows while a reminder is on without them).
    val observer = remember {
        AdhanPermissionObserver(exactAlarmAllowed, context.getSystemService(AlarmManager::class.java), context, permissionGranted,
            uiStateHolder, showPermissionBanner, 1)
    }
    OnLifecycleEvent(null, observer)
    // An alarm turned on while its notification can't show: the reminder's permission error
    // (AdhanScreenContent kind 1) asks for the permissions first, and the alarm stays off.
    val permissionRequestType = remember { mutableStateOf<AdhanType?>(null) }
    if (permissionRequestType.value != null) {
        AdhanScreenContent(1, { permissionRequestType.value = null; navigateToPermissions() })
    }
    Column(Modifier.fillMaxSize().background(ObronixTheme.colors.surface)) {
        TopAppBar(
            title = { Text(stringResource(R.string.label_adhan_alarms)) },
            navigationIcon = { IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.label_back)) } },
        )
        AdhanAlarmSettingContent(PaddingValues(0.dp), showPermissionBanner.value, uiState) { action ->
            if (action is ToggleAlarm && action.isEnable && !hasRequiredPermissions(context, null)) {
                permissionRequestType.value = action.type
                return@AdhanAlarmSettingContent
            }
            when (action) {
                TogglePersonalize -> viewModel.isPausedState.value = !viewModel.isPausedState.value
                is SetAdhanType -> navigateToReminder(action.type)
                is AdjustLevel -> viewModel.viewModelScope.launch { viewModel.repository.setReminderVolume(action.level) }
                // Its own audio stays, the general reminder while it has none (the first commit's AdhanConfigUpdater, kind 2).
                is SetAdhanVolume -> viewModel.viewModelScope.launch { AdhanConfigUpdater(viewModel, action.type, action.volume, 2).run() }
                is ToggleAlarm, is SetAlarmTime -> viewModel.viewModelScope.launch {
                    if (action is ToggleAlarm) viewModel.repository.setAlarmEnabled(action.type, action.isEnable)
                    else if (action is SetAlarmTime) viewModel.repository.setAlarmTime(action.type, action.time)
                    context.sendBroadcast(Intent(MidnightReceiver.MIDNIGHT_TRIGGER).setPackage(context.packageName))
                }
                else -> Unit
            }
        }
    }
}
