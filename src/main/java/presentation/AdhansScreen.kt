package presentation

import adhan.settings.ui.AdhanScreenContent
import adhan.settings.ui.AdhanTypeSelected
import adhan.settings.ui.UiState
import android.content.Intent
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
import androidx.lifecycle.viewModelScope
import ir.obronix.android.common.MidnightReceiver
import kotlinx.coroutines.launch
import permission.hasRequiredPermissions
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
import ui.adhan.ScreenContent

/**
 * The adhans' settings (setting/adhan): the general adhan's muezzin and each adhan turned on (a
 * row opens the muezzin picker, for all adhans or for that prayer: [navigateToMuezzin]), the
 * adhans' volume, and each prayer's adhan turned on or off (AdhanTypeSelected). Turning one on
 * needs the notification permission: without it the adhan's permission error (AdhanScreenContent
 * kind 0) opens the permissions ([navigateToPermissions]) and the adhan stays off. A change sets
 * the alarms again (MidnightReceiver's trigger).
 */
@Composable
fun AdhansScreen(viewModel: AdhanSettingsViewModel, onBackClick: () -> Unit, navigateToMuezzin: (AdhanType?) -> Unit, navigateToPermissions: () -> Unit) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val pendingAdhanType = remember { mutableStateOf<AdhanType?>(null) }
    if (pendingAdhanType.value != null) {
        AdhanScreenContent(0, { pendingAdhanType.value = null; navigateToPermissions() })
    }
    val onEvent: (UiState) -> Unit = { event ->
        if (event is AdhanTypeSelected) {
            // Turning an adhan off needs nothing; turning one on needs the notification.
            if (event.type in uiState.adhanItems || hasRequiredPermissions(context, null)) {
                viewModel.viewModelScope.launch {
                    viewModel.toggleAdhan(event.type)
                    context.sendBroadcast(Intent(MidnightReceiver.MIDNIGHT_TRIGGER).setPackage(context.packageName))
                }
            } else {
                pendingAdhanType.value = event.type
            }
        }
    }
    Column(Modifier.fillMaxSize().background(ObronixTheme.colors.surface).verticalScroll(rememberScrollState())) {
        ScreenContent(onBackClick)
        SettingItem(title = stringResource(R.string.label_choose_moazen), value = uiState.muezzin, onClick = { navigateToMuezzin(null) })
        AdhanType.entries.filter { it in uiState.adhanItems }.forEach { type ->
            SettingItem(title = AdhanNames.getAdhanName(type, context), onClick = { navigateToMuezzin(type) })
        }
        Text(stringResource(R.string.label_volume_adhan), Modifier.padding(horizontal = 16.dp), color = ObronixTheme.colors.onSurface)
        Slider(uiState.adhanVolume, { volume -> viewModel.viewModelScope.launch { viewModel.setAdhanVolume(volume) } },
            Modifier.padding(horizontal = 16.dp), valueRange = uiState.volumeRange ?: 0f..1f)
        // The five prayers that have an adhan, in the order of the day.
        listOf(AdhanType.Fajr to R.string.label_adhan_fajr, AdhanType.Dhuhr to R.string.label_adhan_dhuhr, AdhanType.Asr to R.string.label_adhan_asr,
            AdhanType.Maghrib to R.string.label_adhan_maghrib, AdhanType.Isha to R.string.label_adhan_isha).forEach { (type, label) ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(label), Modifier.weight(1f), color = ObronixTheme.colors.onSurface)
                Switch(type in uiState.adhanItems, { onEvent(AdhanTypeSelected(type)) })
            }
        }
    }
}
