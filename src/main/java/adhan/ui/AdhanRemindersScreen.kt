/*
 * Builds the reminder picker's pieces: two top bars that pass a kind number and the back callback
 * to app.adhan2.ScreenContent, and the scrolling list of reminder audios. The list's first item is
 * a header row with the preview's play or stop button and the import button. Every later item is
 * one audio, marked as chosen when its id equals uiState.selectedReminderAdhanAudio. Clicks only
 * go up through the callbacks, so the screen keeps no state of its own and redraws from whatever
 * uiState the caller passes next.
 */
package adhan.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.obronix.android.R

/** The reminder picker's top bar: the first commit's compiled bar, app.adhan2.ScreenContent's kind 6 (its title and the back button). */
@Composable
internal fun DefaultScreenTopBar(onBackClick: () -> Unit) {
    // The value built from kind 6 and the callback is invoked at once, so the bar is drawn in this
    // composition.
    app.adhan2.ScreenContent(6, onBackClick)()
}

/** The muezzin picker's top bar: the first commit's compiled bar, app.adhan2.ScreenContent's last kind (its title and the back button). */
@Composable
fun ScreenContent(onBackClick: () -> Unit) {
    // Same pattern as the reminder picker's bar, with kind 23 in place of 6.
    app.adhan2.ScreenContent(23, onBackClick)()
}

/**
 * The reminder audios, each with its download button and the chosen one marked; above them the
 * preview's play or stop and the import of an own audio.
 */
@Composable
internal fun AdhanRemindersScreen(
    modifier: Modifier,
    uiState: ChooseAdhanReminderUiState,
    onAudioClick: (Int) -> Unit,
    onDownloadClick: (AdhanAudioUiState) -> Unit,
    onImportAudio: () -> Unit,
    onSeek: (Float) -> Unit,
    onToggleAudioPlay: () -> Unit,
) {
    LazyColumn(modifier.fillMaxSize()) {
        item {
            Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                // The symbol follows playerState.isPlaying: a square while audio plays, a triangle
                // otherwise. Either way the tap goes to the same onToggleAudioPlay.
                TextButton(onClick = onToggleAudioPlay) { Text(if (uiState.playerState.isPlaying) "■" else "▶") }
                TextButton(onClick = onImportAudio) { Text(stringResource(R.string.label_import_adhan)) }
            }
        }
        // Keying by audio id keeps each row's state with its audio when the list changes order.
        // LazyColumn throws if two items share a key, so the ids must be unique.
        items(uiState.adhanReminderAudios, key = { it.audio.id }) { item ->
            // The row picks its audio by id (ItemClickAction kind 0), its download button hands the row on (kind 1).
            @Suppress("UNCHECKED_CAST")
            AdhanAudioReminderItem(item, item.audio.id == uiState.selectedReminderAdhanAudio,
                ItemClickAction(onAudioClick as (Any?) -> Unit, item, 0) as () -> Unit, ItemClickAction(onDownloadClick as (Any?) -> Unit, item, 1) as () -> Unit)
        }
    }
}
