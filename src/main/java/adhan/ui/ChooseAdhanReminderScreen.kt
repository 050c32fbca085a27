/*
 * Draws the screen where the reminder audio is chosen. The stateful ChooseAdhanReminderScreen
 * collects the view model's uiState and shows each messages value, a string resource id, as a
 * snackbar. It then passes the view model's methods as callbacks to the stateless overload, which
 * puts AdhanRemindersScreen inside a Scaffold. AdhanAudioReminderItem draws one audio row with its
 * name, its duration and, when the audio has a download state, a download button.
 */
package adhan.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import downloadmanager.downloadStateButton
import app.fonts.ColorSchemeLocal
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/**
 * A click anywhere on the row reports the row's audio through onClick, while the download button
 * inside it has its own handler, onDownloadClick.
 */
@Composable
internal fun AdhanAudioReminderItem(
    audio: AdhanAudioUiState,
    isSelected: Boolean,
    onClick: () -> Unit,
    onDownloadClick: () -> Unit,
) {
    val adhanAudio = audio.audio
    // The selected reminder audio is marked by its background
    val backgroundColor = if (isSelected) {
        ObronixTheme.colors.accent
    } else {
        ObronixTheme.colors.accentVariant
    }
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .background(backgroundColor)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This column is the row's only weighted child, so it takes all the width the button
        // leaves and 0.7f acts like any other weight.
        Column(
            modifier = Modifier.weight(0.7f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = adhanAudio.name,
                color = ColorSchemeLocal.current.primary,
                fontWeight = FontWeight.Bold,
                style = ObronixTheme.typography.subtitle2
            )

            // Audios imported through the view model store their duration in whole seconds, for
            // example 95000 ms becomes 95.
            Text(
                text = stringResource(
                    id = R.string.label_time_duration,
                    adhanAudio.duration
                ),
                color = ColorSchemeLocal.current.secondary,
                style = ObronixTheme.typography.caption
            )
        }
        // A null download state draws no button, so the row shows only its name and duration.
        audio.downloadState?.let {
            downloadStateButton(it, onDownloadClick)
        }
    }
}

@Composable
internal fun ChooseAdhanReminderScreen(
    viewModel: AdhanReminderViewModel,
    onBackClick: () -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    // The key is the view model's messages flow, which stays the same object, so collection starts
    // once and restarts only for another view model.
    LaunchedEffect(viewModel.messages) {
        // showSnackbar suspends until the snackbar is dismissed, so messages are shown one at a
        // time, in the order they were emitted.
        viewModel.messages.collect { message ->
            scaffoldState.snackbarHostState.showSnackbar(context.getString(message))
        }
    }
    // The picker is limited to audio MIME types. Cancelling it yields a null uri, which
    // chooseUserAdhanAudio ignores.
    val importAudioLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        viewModel.chooseUserAdhanAudio(context, uri)
    }
    ChooseAdhanReminderScreen(
        scaffoldState = scaffoldState,
        uiState = uiState,
        onBackClick = onBackClick,
        onChooseAdhanReminderAudio = viewModel::selectAdhanReminder,
        onItemDownloadClick = viewModel::downloadItemClick,
        onSeekAudio = viewModel::seekToAudioPosition,
        toggleAudioPlay = viewModel::toggleAudioPlay,
        importAudioRequest = { importAudioLauncher.launch("audio/*") },
    )
}

/**
 * Holds no state of its own: the state comes in as parameters, and every user event leaves through
 * one of the callbacks.
 */
@Composable
internal fun ChooseAdhanReminderScreen(
    scaffoldState: ScaffoldState,
    uiState: ChooseAdhanReminderUiState,
    onBackClick: () -> Unit,
    onChooseAdhanReminderAudio: (Int) -> Unit,
    onItemDownloadClick: (AdhanAudioUiState) -> Unit,
    onSeekAudio: (progress: Float) -> Unit,
    toggleAudioPlay: () -> Unit,
    importAudioRequest: () -> Unit,
) {
    // The scaffoldState passed in is the one whose snackbarHostState shows the view model's
    // messages. innerPadding keeps the list clear of the top bar.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            DefaultScreenTopBar(
                onBackClick = onBackClick
            )
        },
        backgroundColor = ObronixTheme.colors.accentVariant
    ) { innerPadding ->
        AdhanRemindersScreen(
            modifier = Modifier.padding(innerPadding),
            uiState = uiState,
            onAudioClick = onChooseAdhanReminderAudio,
            onDownloadClick = onItemDownloadClick,
            onImportAudio = importAudioRequest,
            onSeek = onSeekAudio,
            onToggleAudioPlay = toggleAudioPlay
        )
    }
}
