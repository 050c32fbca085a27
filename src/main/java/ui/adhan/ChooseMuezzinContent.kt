/*
 * Shows the muezzin picker as one lazy list. The first item is a control row, and each later item
 * is one MuezzinItem per entry of uiState.muezzins. The state is only read here: every tap goes up
 * through a callback, so the caller owns playback, selection, downloads and the import. With an
 * empty muezzins list, only the control row shows.
 */
package ui.adhan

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

/**
 * The muezzin picker's list: each muezzin with its download button, the chosen one marked; above
 * it the preview's play or stop and the import of an own audio.
 */
@Composable
fun AdhanScreenContent(
    uiState: ChooseMuezzinUiState,
    onSeekAudio: (Float) -> Unit,
    toggleAudioPlay: () -> Unit,
    onChooseMuezzin: (Int) -> Unit,
    onItemDownloadClick: (AdhanAudioUiState) -> Unit,
    importAudioRequest: () -> Unit,
) {
    LazyColumn(Modifier.fillMaxSize()) {
        item {
            Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                // The same button starts or stops the preview, and its glyph follows
                // playerState.isPlaying. The callback cannot tell which was meant, so
                // toggleAudioPlay has to decide from the player's own state.
                TextButton(onClick = toggleAudioPlay) { Text(if (uiState.playerState.isPlaying) "■" else "▶") }
                TextButton(onClick = importAudioRequest) { Text(stringResource(R.string.label_import_adhan)) }
            }
        }
        // Rows are keyed by audio id, so a row keeps its place and state when the list changes.
        // The ids must be unique, because the lazy list rejects a duplicate key. A row is marked
        // when its id equals selectedAdhanAudio, so with unique ids at most one row is marked, and
        // none when no id matches.
        items(uiState.muezzins, key = { it.audio.id }) { item ->
            MuezzinItem(item, item.audio.id == uiState.selectedAdhanAudio, { onChooseMuezzin(item.audio.id) }, { onItemDownloadClick(item) })
        }
    }
}
