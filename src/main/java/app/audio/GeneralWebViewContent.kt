/*
 * Builds the sheet body of the general web view screen by reading its url, mode, ui, title and
 * subtitle states and passing them, with three callbacks, to WebViewSheetContent. Each state is
 * read during composition, so a write to any of them recomposes the sheet. The callbacks capture
 * the shared MutableStates by reference, so the screen and the callbacks see each other's writes.
 */
package app.audio

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.State
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import sheet.SheetShareCallback
import webview.WebViewSheetContent

/** Sheet content of the general web view screen. */
@OptIn(ExperimentalPermissionsApi::class)
class GeneralWebViewContent(
    val coroutineScope: CoroutineScope,
    val sheetState: ModalBottomSheetState,
    val drawerState: PermissionState?,
    val reminderActions: ReminderActions,
    val urlState: MutableState<String>,
    val modeState: MutableState<String>,
    val uiState: State<GeneralWebViewUiState>,
    val titleState: MutableState<String>,
    val subtitleState: MutableState<String>,
    val selectionState: MutableState<Boolean>,
    val firstShareState: MutableState<String>,
    val secondShareState: MutableState<String>,
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        val url = urlState.value
        // Mode "1" picks the Imam Reza reminder flag; every other mode (the Imam Hussein event's
        // "2") uses that event's reminder flag.
        val isEnabled = if (modeState.value == "1") {
            uiState.value.isImamRezaReminderEnabled
        } else {
            uiState.value.isImamHosseinReminderEnabled
        }
        val title = titleState.value
        val subtitle = subtitleState.value
        // remember keeps one callback per set of keys; a new coroutineScope or sheetState rebuilds
        // it, while changes inside the captured states need no rebuild.
        val onSheetAction = remember(coroutineScope, sheetState) {
            SheetCallback(coroutineScope, sheetState, 0)
        }
        val onSettingAction = remember(drawerState, reminderActions) {
            SettingCallback(drawerState, reminderActions, modeState, selectionState, 1)
        }
        // Keyed only on scope and sheet, so share state objects passed in later do not reach this
        // callback until one of those keys changes.
        val onShareAction = remember(coroutineScope, sheetState) {
            SheetShareCallback(coroutineScope, firstShareState, secondShareState, sheetState)
        }
        WebViewSheetContent(
            null,
            isEnabled,
            url,
            title,
            subtitle,
            null,
            null,
            null,
            onSheetAction,
            onSettingAction,
            onShareAction,
        )
    }
}
