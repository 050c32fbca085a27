/*
 * Wires the adhan settings view model to the compiled settings body. The current uiState is copied
 * into a remembered holder on every composition, so the lifecycle observer and the event handler,
 * each built once, always read the latest state. Permission flags sit in remembered state that the
 * observer updates on resume and the handler reads. The body turns pendingAdhanType's presence
 * into its first argument.
 */
package presentation

import adhan.settings.ui.AdhanPermissionObserver
import adhan.settings.ui.AdhanSettingsEventHandler
import android.app.AlarmManager
import android.os.Build
import app.designsystem.component.OnLifecycleEvent
import adhan.settings.ui.UiState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.content.AdhanType
import app.designsystem.component.composable
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import adhan.ui.ScreenContent

/**
 * The adhans' settings (setting/adhan): the bar, then the first commit's compiled body of this screen
 * (app/book/audio/ScreenContent.kt, its last kind): the adhan's permission error while an adhan waits for
 * the permissions (AdhanScreenContent kind 0: [navigateToPermissions]); the general muezzin and volume
 * (ScreenContentLambda kind 17) while the adhans are not customized; the 'Customize each adhan' row
 * (AdhanEvent.Reset: turned off, the prayers' own settings are dropped); the message and the five
 * prayers' adhans (AdhanItem, a tap is NavigationAction kind 2, AdhanTypeSelected), each turned-on one
 * with its own muezzin and volume while customized (ItemContent kind 15); the help, whose link opens the
 * permissions. The events go through the first commit's AdhanSettingsEventHandler, whose onBack(type)
 * opens the muezzin picker (null: for all adhans). Turning one on needs the notification permission and
 * exact alarms (AdhanPermissionObserver, kind 0); a change sets the alarms again (MidnightReceiver's trigger).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AdhansScreen(viewModel: AdhanSettingsViewModel, onBackClick: () -> Unit, navigateToMuezzin: (AdhanType?) -> Unit, navigateToPermissions: () -> Unit) {
    // collectAsStateWithLifecycle stops collecting while the screen is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The adhan the handler is waiting on, for instance while permissions are asked for; it is
    // cleared by the dismiss callback and before leaving for the permissions screen.
    val pendingAdhanType = remember { mutableStateOf<AdhanType?>(null) }
    // The state that the events' handler reads (the adhans turned on), as it stands.
    val selectedAdhanState = remember { mutableStateOf(uiState) }
    // Set during composition rather than in an effect, so the holder already has the new state
    // when an event arrives after this frame.
    selectedAdhanState.value = uiState
    // Rechecked on each resume (kind 0): turning an adhan on needs exact alarms and the notification.
    val exactAlarmAllowed = remember { mutableStateOf(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) }
    // Assumed granted until the observer's first check says otherwise, so no warning shows before
    // that check.
    val permissionGranted = remember { mutableStateOf(true) }
    val showPermissionWarning = remember { mutableStateOf(false) }
    // Remembered so that one observer, holding these same state objects, stays registered across
    // recompositions.
    val observer = remember {
        AdhanPermissionObserver(exactAlarmAllowed, context.getSystemService(AlarmManager::class.java), context, permissionGranted,
            selectedAdhanState, showPermissionWarning, 0)
    }
    OnLifecycleEvent(null, observer)
    // Keyed on the view model, so the handler is built again only when a different view model is
    // passed in.
    val onEvent: (UiState) -> Unit = remember(viewModel) {
        AdhanSettingsEventHandler({ pendingAdhanType.value = null }, { type -> navigateToMuezzin(type as AdhanType?) }, context, permissionGranted, viewModel,
            { pendingAdhanType.value = null; navigateToPermissions() }, selectedAdhanState, pendingAdhanType)
    }
    Column(Modifier.fillMaxSize().background(ObronixTheme.colors.surface)) {
        // The top bar, whose back action calls onBackClick.
        ScreenContent { onBackClick() }
        // The five prayers that have an adhan, in the order of the day.
        val adhans = remember { linkedSetOf(AdhanType.Fajr, AdhanType.Dhuhr, AdhanType.Asr, AdhanType.Maghrib, AdhanType.Isha) }
        (app.book.audio.ScreenContent(pendingAdhanType.value != null, uiState, onEvent as (Any?) -> Unit, adhans, 2)
            as Function3<PaddingValues, Composer, Int, Any?>).composable()(PaddingValues(0.dp))
    }
}
