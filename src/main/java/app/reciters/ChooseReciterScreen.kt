/*
 * Shows the reciter picker in two layers. The public overload collects the view model's state and
 * passes it, with the click handler, to a private stateless overload. That overload lays out a
 * scaffold with a top bar and a lazy list of ReciterItem rows. The mark on a row follows the
 * state's selectedReciterId each time the flow emits, and a row's click hands its holder to the
 * view model.
 */
package app.reciters

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.content.DetailHolder
import app.data.lists.ChooseReciterUiState
import app.data.lists.ChooseReciterViewModel
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.component.NetworkImage
import ir.obronix.android.core.designsystem.theme.ObronixTheme

/** The reciter picker: the reciters, the chosen one marked; a click chooses one. */
@Composable
fun ChooseReciterScreen(viewModel: ChooseReciterViewModel, onBack: () -> Unit) {
    val state by viewModel.uiState.collectAsState()
    // Passing a method reference keeps the private overload free of the view model.
    ChooseReciterScreen(state, viewModel::onReciterClick, onBack)
}

@Composable
private fun ChooseReciterScreen(state: ChooseReciterUiState, onReciterClick: (DetailHolder) -> Unit, onBack: () -> Unit) {
    Scaffold(
        // The first commit's compiled bar: app.adhan2.ScreenContent's kind 5 (the title and the back button).
        topBar = { app.adhan2.ScreenContent(5, onBack)() },
        backgroundColor = ObronixTheme.colors.background,
    ) { padding ->
        LazyColumn(Modifier.fillMaxWidth().padding(padding)) {
            // Only DetailHolder entries are drawn, and other entries in reciters are skipped. A
            // row is marked when its id equals selectedReciterId.
            items(state.reciters.filterIsInstance<DetailHolder>()) { item ->
                ReciterItem(item, state.selectedReciterId == item.id) { onReciterClick(item) }
            }
        }
    }
}

/** A reciter's row: its image and name; the chosen one is marked with a check and its background. */
@Composable
private fun ReciterItem(item: DetailHolder, isSelected: Boolean, onClick: () -> Unit) {
    // The row's image and name both come from the holder's detail.
    val reciter = item.getDetail()
    // The chosen row gets the primary colour at 12% opacity and the others stay transparent. The
    // background comes after clickable and before padding, so it fills the whole row, padding
    // included.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick)
            .background(if (isSelected) ObronixTheme.colors.primary.copy(alpha = 0.12f) else Color.Transparent)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The reciter's image is drawn in a fixed 40 dp square.
        NetworkImage(reciter.imageUrl, Modifier.size(40.dp))
        // weight(1f) gives the name the width left beside the image, which pushes the check to the
        // row's end.
        Text(reciter.reciterName, Modifier.weight(1f), color = ObronixTheme.colors.textPrimary, style = ObronixTheme.typography.body1)
        if (isSelected) Icon(painterResource(R.drawable.ic_check), null, tint = ObronixTheme.colors.primary)
    }
}
