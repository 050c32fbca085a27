/*
 * Chooses a download button's look from a ViewState. A SelectedState shows a determinate progress
 * ring that cannot be tapped. Any other state shows a text button whose label follows the state,
 * and every tap calls downloadItem, so the caller decides what each state's tap does.
 */
package downloadmanager

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import app.content.ContentStates
import app.content.NoneState
import app.content.SelectedState
import app.content.ViewState
import ir.obronix.android.R

/**
 * An item's download button by its [state]: a downloaded item offers its deletion, a downloading one
 * shows its progress, a queued one waits, any other offers its download; a tap calls [downloadItem].
 */
@Composable
fun downloadStateButton(state: ViewState, downloadItem: () -> Unit) {
    // The selectedId is read as a percent, so 40 draws a ring that is 0.4 full.
    when {
        // A downloading item's state carries its percent (as ChapterAvailability's does).
        state is SelectedState -> CircularProgressIndicator(state.selectedId / 100f, Modifier.size(24.dp), strokeWidth = 2.dp)
        else -> TextButton(onClick = downloadItem) {
            // NoneState's instance labels deletion and Queued labels downloading. Every other
            // state, a failed one for example, offers download.
            Text(stringResource(when {
                state == NoneState.instance -> R.string.label_delete_download
                state == ContentStates.Queued -> R.string.label_downloading
                else -> R.string.label_download
            }))
        }
    }
}
