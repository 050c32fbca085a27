package presentation

import adhan.settings.ui.AdhanEvent
import adhan.settings.ui.AdhanPermissionObserver
import adhan.settings.ui.AdhanScreenContent
import adhan.settings.ui.AdhanSettingsEventHandler
import adhan.settings.ui.CopyEvent
import adhan.settings.ui.DrawerAction
import app.app.adhan4.ForecastEntry
import app.app.adhan4.WizardPerAdhanConfig
import android.app.AlarmManager
import android.os.Build
import app.designsystem.component.OnLifecycleEvent
import adhan.settings.ui.AdhanTypeSelected
import adhan.settings.ui.UiState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.adhan.alarm2.AdhanNames
import app.content.AdhanType
import app.ui.components.ObronixComponents.Companion.SettingItem
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import adhan.ui.ScreenContent

/**
 * The adhans' settings (setting/adhan): the general adhan's muezzin and each adhan turned on (a
 * row opens the muezzin picker, for all adhans or for that prayer: [navigateToMuezzin]), the
 * adhans' volume (CopyEvent), and each prayer's adhan turned on or off (AdhanTypeSelected), the
 * events going through the first commit's AdhanSettingsEventHandler. Turning one on needs the
 * notification permission and exact alarms (AdhanPermissionObserver, kind 0): without them the
 * adhan's permission error (AdhanScreenContent kind 0) opens the permissions
 * ([navigateToPermissions]) and the adhan stays off. A change sets the alarms again
 * (MidnightReceiver's trigger). With each adhan customized (the first commit's per-adhan switch),
 * the general muezzin and volume hide and each adhan turned on shows its own (the wizard page's WizardPerAdhanConfig),
 * whose volume is stored as DrawerAction; turning the switch off drops them (AdhanEvent.Reset).
 */
@Composable
fun AdhansScreen(viewModel: AdhanSettingsViewModel, onBackClick: () -> Unit, navigateToMuezzin: (AdhanType?) -> Unit, navigateToPermissions: () -> Unit) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val muezzins by viewModel.perAdhanConfigs.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val pendingAdhanType = remember { mutableStateOf<AdhanType?>(null) }
    // The state that the events' handler reads (the adhans turned on), as it stands.
    val selectedAdhanState = remember { mutableStateOf(uiState) }
    selectedAdhanState.value = uiState
    // Rechecked on each resume (kind 0): turning an adhan on needs exact alarms and the notification.
    val exactAlarmAllowed = remember { mutableStateOf(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) }
    val permissionGranted = remember { mutableStateOf(true) }
    val showPermissionWarning = remember { mutableStateOf(false) }
    val observer = remember {
        AdhanPermissionObserver(exactAlarmAllowed, context.getSystemService(AlarmManager::class.java), context, permissionGranted,
            selectedAdhanState, showPermissionWarning, 0)
    }
    OnLifecycleEvent(null, observer)
    val onEvent: (UiState) -> Unit = remember(viewModel) {
        AdhanSettingsEventHandler({ pendingAdhanType.value = null }, { onBackClick() }, context, permissionGranted, viewModel,
            { pendingAdhanType.value = null; navigateToPermissions() }, selectedAdhanState, pendingAdhanType)
    }
    if (pendingAdhanType.value != null) {
        AdhanScreenContent(0, { onEvent(AdhanEvent.Open) })
    }
    Column(Modifier.fillMaxSize().background(ObronixTheme.colors.surface).verticalScroll(rememberScrollState())) {
        ScreenContent { onEvent(AdhanEvent.Back) }
        // The general muezzin and volume show while the adhans are not customized (as the first commit's compiled screen hides its general section).
        if (!uiState.isPersonalizeEnabled) {
            SettingItem(title = stringResource(R.string.label_choose_moazen), value = uiState.muezzin, onClick = { navigateToMuezzin(null) })
            AdhanType.entries.filter { it in uiState.adhanItems }.forEach { type ->
                SettingItem(title = AdhanNames.getAdhanName(type, context), onClick = { navigateToMuezzin(type) })
            }
            Text(stringResource(R.string.label_volume_adhan), Modifier.padding(horizontal = 16.dp), color = ObronixTheme.colors.onSurface)
            Slider(uiState.adhanVolume, { volume -> onEvent(CopyEvent(volume)) },
                Modifier.padding(horizontal = 16.dp), valueRange = uiState.volumeRange ?: 0f..1f)
        }
        // Each prayer's own muezzin and volume (the first commit's per-adhan switch, as its wizard page has it); turned off, they are dropped.
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.customize_each_adhan), Modifier.weight(1f), color = ObronixTheme.colors.onSurface)
            Switch(uiState.isPersonalizeEnabled, { on -> if (!on) onEvent(AdhanEvent.Reset); viewModel.personalizeEnabled.value = on })
        }
        // The five prayers that have an adhan, in the order of the day.
        listOf(AdhanType.Fajr to R.string.label_adhan_fajr, AdhanType.Dhuhr to R.string.label_adhan_dhuhr, AdhanType.Asr to R.string.label_adhan_asr,
            AdhanType.Maghrib to R.string.label_adhan_maghrib, AdhanType.Isha to R.string.label_adhan_isha).forEach { (type, label) ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(label), Modifier.weight(1f), color = ObronixTheme.colors.onSurface)
                Switch(type in uiState.adhanItems, { onEvent(AdhanTypeSelected(type)) })
            }
            if (uiState.isPersonalizeEnabled && type in uiState.adhanItems) {
                WizardPerAdhanConfig(ForecastEntry(type, muezzins[type]?.audioName ?: uiState.muezzin, uiState.perAdhanConfigs[type]?.volumePercentage ?: uiState.adhanVolume),
                    { navigateToMuezzin(type) }, { volume -> onEvent(DrawerAction(type, volume)) })
            }
        }
    }
}
