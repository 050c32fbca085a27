package telralor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.designsystem.component.AppButton
import ir.obronix.android.R
import kotlinx.coroutines.launch

/**
 * The reading tracker (route telralor/{isThereAnyTelralor}): the stored plans, each with the page
 * it has reached, and the form that creates one, shown at first when there is no plan. Saving the
 * form creates the plan (PageLoadContinuation) and returns to the list.
 */
@Composable
fun TelralorRoute(isThereAnyTelralor: Boolean, onBackClick: () -> Unit, viewModel: TelralorViewModel) {
    val uiState by viewModel.state.collectAsState()
    var creating by remember { mutableStateOf(!isThereAnyTelralor) }
    if (creating || (uiState.isKhatmsLoaded && uiState.khatms.isEmpty())) {
        // The dialogs that the name, range, date and minute rows open are not built: those rows
        // keep the form's values.
        TelralorScreenContent(
            onDismissWarning = {}, uiState = uiState, onNameChange = {}, onFromChange = {}, onToChange = {}, onStartDateClick = {},
            onReminderToggle = viewModel::setReminderEnabled,
            onSaveClick = { viewModel.viewModelScope.launch { PageLoadContinuation(uiState, viewModel) { creating = false }.invoke(this) } },
            onTelralorTypeChange = viewModel::selectTelralorType, onPerDayChange = {},
            onFajrToggle = viewModel::toggleFajrReminder, onFajrMinutesClick = {}, onDhuhrChange = viewModel::toggleDhuhrReminder,
            onDhuhrMinutesClick = {}, onAsrChange = viewModel::toggleAsrReminder, onAsrMinutesClick = {},
            onMaghribChange = viewModel::toggleMaghribReminder, onMaghribMinutesClick = {}, onIshaChange = viewModel::toggleIshaReminder,
            onIshaMinutesClick = {}, showSpotlight = false,
        ).invoke(androidx.compose.foundation.layout.PaddingValues(0.dp))
        return
    }
    Column(Modifier.fillMaxSize()) {
        Text(stringResource(R.string.telralor_quran), Modifier.fillMaxWidth().clickable(onClick = onBackClick).padding(16.dp))
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            for (plan in uiState.khatms) {
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(plan.telralorName)
                    // The page the plan has reached.
                    Text(stringResource(R.string.telralor_progress_label) + ": " + plan.currentPage)
                }
            }
        }
        AppButton(onClick = { viewModel.resetForm(); creating = true }, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.label_create_telralor))
        }
    }
}
