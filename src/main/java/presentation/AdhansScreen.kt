package presentation

import adhan.settings.ui.AdhanEvent
import adhan.settings.ui.AdhanPermissionObserver
import adhan.settings.ui.AdhanScreenContent
import adhan.settings.ui.AdhanSettingsEventHandler
import adhan.settings.ui.CopyEvent
import app.app.adhan4.ForecastEntry
import app.app.adhan4.WizardPerAdhanConfig
import android.app.AlarmManager
import android.os.Build
import app.designsystem.component.OnLifecycleEvent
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
import app.content.AdhanType
import app.ui.components.ObronixComponents.Companion.SettingItem
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import adhan.ui.ScreenContent
import adhan.AdhanItem
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.draw.clip
import app.adhan4.NavigationAction
import app.adhan4.VolumeActionFactory
import app.designsystem.component.AppDivider

/**
 * The adhans' settings (setting/adhan), in the order of the first commit's compiled body of this
 * screen (app/book/audio/ScreenContent.kt, its last kind, out of the build): the general muezzin and
 * volume (its kind 17 in ScreenContentLambda.kt), hidden while each adhan is customized; the
 * 'Customize each adhan' switch (turned off, the prayers' own settings are dropped: AdhanEvent.Reset);
 * then the message and each prayer's adhan, in a bordered block (AdhanItem, whose tap is the first
 * commit's NavigationAction kind 2, AdhanTypeSelected), with its own muezzin and volume while
 * customized (WizardPerAdhanConfig; NavigationAction kind 3 and VolumeActionFactory kind 1).
 * The events go through the first commit's AdhanSettingsEventHandler, whose onBack(type) opens the
 * muezzin picker (null: for all adhans). Turning one on needs the notification permission and
 * exact alarms (AdhanPermissionObserver, kind 0): without them the adhan's permission error
 * (AdhanScreenContent kind 0) opens the permissions ([navigateToPermissions]) and the adhan stays off.
 * A change sets the alarms again (MidnightReceiver's trigger).
 */
@Suppress("UNCHECKED_CAST")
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
        AdhanSettingsEventHandler({ pendingAdhanType.value = null }, { type -> navigateToMuezzin(type as AdhanType?) }, context, permissionGranted, viewModel,
            { pendingAdhanType.value = null; navigateToPermissions() }, selectedAdhanState, pendingAdhanType)
    }
    if (pendingAdhanType.value != null) {
        AdhanScreenContent(0, { onEvent(AdhanEvent.Open) })
    }
    Column(Modifier.fillMaxSize().background(ObronixTheme.colors.surface)) {
        ScreenContent { onBackClick() }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            AnimatedVisibility(!uiState.isPersonalizeEnabled) {
                Column {
                    SettingItem(title = stringResource(R.string.label_choose_moazen), iconRes = R.drawable.ic_voice, value = uiState.muezzin,
                        onClick = { onEvent(AdhanEvent.Back) })
                    AppDivider(Modifier.fillMaxWidth().padding(horizontal = 16.dp), ObronixTheme.colors.neutral, 0.7.dp)
                    Text(stringResource(R.string.label_volume_adhan), Modifier.padding(horizontal = 16.dp), color = ObronixTheme.colors.onSurface)
                    Slider(uiState.adhanVolume, { volume -> onEvent(CopyEvent(volume)) },
                        Modifier.padding(horizontal = 16.dp), valueRange = uiState.volumeRange ?: 0f..1f)
                    AppDivider(Modifier.fillMaxWidth().padding(horizontal = 16.dp), ObronixTheme.colors.neutral, 0.7.dp)
                }
            }
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.customize_each_adhan), Modifier.weight(1f), color = ObronixTheme.colors.onSurface)
                Switch(uiState.isPersonalizeEnabled, { on -> if (!on) onEvent(AdhanEvent.Reset); viewModel.personalizeEnabled.value = on })
            }
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                AppDivider(Modifier.fillMaxWidth().padding(horizontal = 16.dp), ObronixTheme.colors.divider, 0.7.dp)
                Text(stringResource(R.string.choose_adhan_message), Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = ObronixTheme.colors.onSurface, style = ObronixTheme.typography.body1)
                // The five prayers that have an adhan, in the order of the day.
                listOf(AdhanType.Fajr, AdhanType.Dhuhr, AdhanType.Asr, AdhanType.Maghrib, AdhanType.Isha).forEach { type ->
                    val selected = type in uiState.adhanItems
                    Column(Modifier.padding(horizontal = 16.dp).border(0.5.dp, ObronixTheme.colors.onSurface, ObronixTheme.shapes.small)
                        .clip(ObronixTheme.shapes.small)) {
                        AdhanItem(type, selected, NavigationAction(onEvent, type, 2) as () -> Unit, null)
                        AnimatedVisibility(uiState.isPersonalizeEnabled && selected) {
                            WizardPerAdhanConfig(ForecastEntry(type, muezzins[type]?.audioName ?: uiState.muezzin,
                                uiState.perAdhanConfigs[type]?.volumePercentage ?: uiState.adhanVolume),
                                NavigationAction(onEvent, type, 3) as () -> Unit, VolumeActionFactory(onEvent, type, 1) as (Float) -> Unit)
                        }
                    }
                }
            }
        }
    }
}
