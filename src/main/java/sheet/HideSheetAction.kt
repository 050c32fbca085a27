/*
 * Hides the book content screen's bottom sheet when back is pressed.
 */
package sheet

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The book content screen's back while its bottom sheet shows: the sheet hides, in [scope]. */
class HideSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        // hide() suspends while the sheet animates away, so it runs in the screen's scope and
        // invoke returns at once.
        scope.launch { sheetState.hide() }
    }
}
