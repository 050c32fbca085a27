/*
 * Lets the user pick a muezzin's adhan audio, import their own audio file, download items and
 * control playback. The view-model overload collects UI state and messages, registers a
 * content-picker launcher, and passes the state plus view-model method references to the stateless
 * overload. The stateless overload builds a Scaffold with a back-button top bar and hands state
 * and callbacks to AdhanScreenContent. MuezzinItem draws one audio row: it is highlighted when
 * selected and has an optional download button.
 */
package ui.adhan

import adhan.ui.ScreenContent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.fonts.ColorSchemeLocal
import downloadmanager.downloadStateButton
import ir.obronix.android.R

@Composable
fun ChooseMuezzinScreen(
    viewModel: AdhanAlarmViewModel,
    onBackClick: () -> Unit
) {
    // The `by` delegate reads the current State value, so each emission of observableUiState
    // recomposes this screen.
    val uiState by viewModel.observableUiState.collectAsState()

    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    // Shows the view model's messages in the scaffold's snackbar
    LaunchedEffect(viewModel) {
        // Messages are string resource ids resolved through context. showSnackbar suspends until
        // the snackbar is dismissed, so later messages wait in turn.
        viewModel.messages.collect { message ->
            scaffoldState.snackbarHostState.showSnackbar(context.getString(message))
        }
    }
    // GetContent hands back the picked Uri, or null if the user cancels, and importAudio gets it
    // unchanged. The launcher must be registered during composition, before any launch call.
    val importAudioLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        viewModel.importAudio(context, uri)
    }


        // Method references forward UI events to the view model, so the stateless overload depends
        // only on state and callbacks.
        ChooseMuezzinScreen(
            scaffoldState = scaffoldState,
            uiState = uiState,
            onBackClick = onBackClick,
            onChooseMuezzin = viewModel::selectMuezzin,
            onItemDownloadClick = viewModel::downloadItemClick,
            onSeekAudio = viewModel::seekToAudioPosition,
            toggleAudioPlay = viewModel::toggleAudioPlay,
            importAudioRequest = {
                importAudioLauncher.launch("audio/*")
            }
        )
}

@Composable
fun ChooseMuezzinScreen(
    scaffoldState: ScaffoldState,
    uiState: ChooseMuezzinUiState,
    onBackClick: () -> Unit,
    onChooseMuezzin: (Int) -> Unit,
    onItemDownloadClick: (item: AdhanAudioUiState) -> Unit,
    onSeekAudio: (Float) -> Unit,
    toggleAudioPlay: () -> Unit,
    importAudioRequest: () -> Unit,
) {
    // The snackbar host comes from scaffoldState, which is how the messages collected above appear
    // on screen.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            ScreenContent(
                onBackClick = onBackClick,
            )
        },
        backgroundColor = ColorSchemeLocal.current.primaryContainer,
        content = { padding ->
            AdhanScreenContent(
                uiState,
                onSeekAudio,
                toggleAudioPlay,
                onChooseMuezzin,
                onItemDownloadClick,
                importAudioRequest,
            )
        })
}


@Composable
fun MuezzinItem(
    item: AdhanAudioUiState,
    selected: Boolean,
    onClick: () -> Unit,
    onDownloadClick: () -> Unit
) {

        val audio = item.audio
        // A tap anywhere on the row calls onClick; the download button has its own handler.
        val rowModifier = Modifier.clickable {
            onClick()
        }
        // Unselected rows use primaryContainer, the same color as the Scaffold background, so only
        // the selected row stands out.
        val rowBackColor = if (selected)
            ColorSchemeLocal.current.primary
        else
            ColorSchemeLocal.current.primaryContainer
        Row(
            modifier = rowModifier
                .background(rowBackColor, RectangleShape)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(0.7f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = audio.name,
                    color = MaterialTheme.colors.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1
                )
                Text(
                    text = stringResource(R.string.label_time_duration, audio.duration),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.caption
                )
            }
            val downloadState = item.downloadState
            // A null download state shows no button, leaving the row with only its name and
            // duration.
            if (downloadState != null) {
                downloadStateButton(downloadState, downloadItem = onDownloadClick)
            }

    }
}
