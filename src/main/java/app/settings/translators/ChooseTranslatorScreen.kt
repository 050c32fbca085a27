/*
 * Shows the translator picker for one book in two layers: a wrapper that pulls state and callbacks
 * from TranslatorsViewModel, and a stateless overload that only lays out a Scaffold. The wrapper
 * collects publicUiState and the one-off error effects, then hands the state, the scaffold state
 * and four Int-taking actions to the stateless overload. That overload passes them on to the top
 * bar and the content.
 */
package app.settings.translators

import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import ir.obronix.android.core.designsystem.theme.ObronixTheme

@Composable
fun ChooseTranslatorScreen(
    onBackClick: () -> Unit,
    viewModel: TranslatorsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    val uiState by viewModel.publicUiState.collectAsState()

    // Keyed on the view model, so collection starts once and restarts only if a different view
    // model arrives. showSnackbar suspends until the bar is dismissed, so messages are shown one
    // after another rather than replacing each other.
    LaunchedEffect(viewModel) {
        viewModel.effectFlow.collect { message ->
            scaffoldState.snackbarHostState.showSnackbar(context.getString(message.message))
        }
    }

    // Remembering the method references keeps the same function objects across recompositions, so
    // the stateless overload gets unchanged parameters unless the view model itself changes.
    val onDownloadTranslator = remember(viewModel) { viewModel::downloadTranslator }
    val onCancelDownload = remember(viewModel) { viewModel::cancelDownload }
    val onDeleteTranslator = remember(viewModel) { viewModel::deleteTranslator }
    val onSelectTranslator = remember(viewModel) { viewModel::selectTranslator }

    ChooseTranslatorScreen(
        scaffoldState = scaffoldState,
        uiState = uiState,
        selectTranslator = onSelectTranslator,
        deleteTranslator = onDeleteTranslator,
        cancelDownload = onCancelDownload,
        downloadTranslator = onDownloadTranslator,
        onBackClick = onBackClick
    )
}

/**
 * Reads no view model and holds no state of its own, so the same layout renders whatever uiState
 * and callbacks it is given.
 */
@Composable
fun ChooseTranslatorScreen(
    scaffoldState: ScaffoldState,
    uiState: ChooseTranslatorUiState,
    selectTranslator: (Int) -> Unit,
    deleteTranslator: (Int) -> Unit,
    cancelDownload: (Int) -> Unit,
    downloadTranslator: (Int) -> Unit,
    onBackClick: () -> Unit
) {
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = { ChooseTranslatorTopBar(uiState, onBackClick) },
        backgroundColor = ObronixTheme.colors.primaryContainer
    ) {
        ChooseTranslatorContent(
            uiState = uiState,
            selectTranslator = selectTranslator,
            downloadTranslator = downloadTranslator,
            deleteTranslator = deleteTranslator,
            cancelDownload = cancelDownload
        )
    }
}
