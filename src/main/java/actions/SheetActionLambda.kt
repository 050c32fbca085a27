package actions

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import app.book.audio.SeekToPosition
import app.content.ContentRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The book content share sheet's play (TelralorContentLambda kind 1, kind 12 here, the one any
 * file builds), written from that call: playing from the selected content (SeekToPosition at its
 * index) is sent through [onEvent], and the sheet hides in [scope].
 */
class SheetActionLambda(
    private val scope: CoroutineScope,
    private val onEvent: Function1<*, *>,
    private val sheetState: ModalBottomSheetState,
    private val selection: State<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val selected = selection.value as Pair<ContentRef, Boolean>? ?: return
        (onEvent as (Any?) -> Unit)(SeekToPosition(selected.first.index))
        scope.launch { sheetState.hide() }
    }
}
