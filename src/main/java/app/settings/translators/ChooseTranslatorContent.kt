/*
 * Draws the translator chooser's top bar and list from ChooseTranslatorUiState. Each row checks
 * the translator's download status and whether its id is in the downloading queue. Those two facts
 * decide both what a click on the row does and which action button the row shows. Every action
 * goes out as a translator id through its callback.
 */
package app.settings.translators

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.adhan.BookTranslatorRepository.Status
import ir.obronix.android.R

/** The screen's bar: "<book> translation" and the back button. */
@Composable
fun ChooseTranslatorTopBar(uiState: ChooseTranslatorUiState, onBackClick: () -> Unit) {
    // A missing book name is formatted as an empty string in the title.
    TopAppBar(
        title = { Text(stringResource(R.string.book_translation_format, uiState.bookName ?: "")) },
        navigationIcon = { IconButton(onClick = onBackClick) { Icon(painterResource(R.drawable.ic_back_navigation), "Back") } },
    )
}

/**
 * The book's translators: a row on the device is chosen on a click, one not yet there is
 * downloaded (unless its download is under way); a downloaded one can be deleted, a download
 * cancelled.
 */
@Composable
fun ChooseTranslatorContent(
    uiState: ChooseTranslatorUiState,
    selectTranslator: (Int) -> Unit,
    downloadTranslator: (Int) -> Unit,
    deleteTranslator: (Int) -> Unit,
    cancelDownload: (Int) -> Unit,
) {
    Column(Modifier.fillMaxSize().testTag("choose-translator")) {
        // While loading, the progress bar sits above the list, and the list stays shown.
        if (uiState.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        LazyColumn(Modifier.fillMaxSize()) {
            // Rows are keyed by translatorId, so each row keeps its state when the list changes.
            // Ids must be unique within the list.
            items(uiState.list, key = { it.translatorId }) { item ->
                val downloading = item.translatorId in uiState.downloadingQueue
                Row(
                    Modifier.fillMaxWidth().testTag("translator-item").clickable {
                        // Any status other than NotDownloaded selects the translator. A
                        // not-downloaded row starts a download only when it is not queued, so
                        // clicking a queued row does nothing.
                        if (item.status != Status.NotDownloaded) selectTranslator(item.translatorId)
                        else if (!downloading) downloadTranslator(item.translatorId)
                    }.padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With onClick null the radio button only displays, and the row's click
                    // handles input. Only the current translator's row is marked.
                    RadioButton(selected = item.translatorId == uiState.currentTranslatorId, onClick = null)
                    Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
                        Text(item.persianTranslatorStringId)
                        // The optional lines are left out when null.
                        item.englishTranslatorStringId?.let { Text(it) }
                        item.languageStringId?.let { Text(it) }
                    }
                    when {
                        // Checked before the status, so a queued row shows Cancel whatever its
                        // status. Otherwise a not-downloaded row offers Download, and any other
                        // status offers Delete.
                        downloading -> TextButton({ cancelDownload(item.translatorId) }) { Text(stringResource(R.string.cancel)) }
                        item.status == Status.NotDownloaded -> TextButton({ downloadTranslator(item.translatorId) }) { Text(stringResource(R.string.download)) }
                        else -> TextButton({ deleteTranslator(item.translatorId) }) { Text(stringResource(R.string.delete)) }
                    }
                }
            }
        }
    }
}
