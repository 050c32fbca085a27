/*
 * Sets the page to open from the link's text and closes the general web view sheet.
 */
package sheet

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.audio.sheetStateCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The general web view sheet's button (GeneralWebViewContent): the campaign's page that the
 * page's link named ([text]) becomes the page to open ([target]), unless it is empty, and the
 * sheet closes.
 */
class SheetShareCallback(
    private val scope: CoroutineScope,
    private val text: MutableState<String>,
    private val target: MutableState<String>,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // An empty text leaves the target unchanged.
        if (text.value.isNotEmpty()) target.value = text.value
        // The sheet call runs in scope after the target is set, and invoke returns before it
        // finishes.
        scope.launch { sheetState.sheetStateCoroutine(0) }
    }
}
