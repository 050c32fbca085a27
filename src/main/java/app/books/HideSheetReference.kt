/*
 * Acts as a no-argument callback that, each time it is invoked, launches SheetStateCoroutine with
 * code 4 on the bottom sheet state in the given scope.
 */
package app.books

import androidx.compose.material.ModalBottomSheetState
import app.audio.SheetStateCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideSheetReference(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = SheetStateCoroutine(sheetState, 4))
    }
}
