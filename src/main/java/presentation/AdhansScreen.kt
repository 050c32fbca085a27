package presentation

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
 * The adhans' settings (setting/adhan): the general adhan's muezzin, then each adhan turned on;
 * a row opens the muezzin picker, for all adhans or for that prayer ([navigateToMuezzin]).
 */
@Composable
fun AdhansScreen(viewModel: AdhanSettingsViewModel, onBackClick: () -> Unit, navigateToMuezzin: (AdhanType?) -> Unit) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().background(ObronixTheme.colors.surface)) {
        ScreenContent(onBackClick)
        SettingItem(title = stringResource(R.string.label_choose_moazen), value = uiState.muezzin, onClick = { navigateToMuezzin(null) })
        AdhanType.entries.filter { it in uiState.adhanItems }.forEach { type ->
            SettingItem(title = AdhanNames.getAdhanName(type, context), onClick = { navigateToMuezzin(type) })
        }
    }
}
