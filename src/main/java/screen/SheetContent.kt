package screen

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.book.audio.BookContentUiState
import app.book.audio.CopyTextAction
import app.book.audio.FavoriteContent
import app.book.audio.RemoveFavoriteContent
import app.book.audio.SeekToPosition
import app.book.audio.ShareAction
import app.book.audio.ShareBottomSheet
import app.content.ContentRef
import app.content.ReciteSettings
import app.content.TextSettings
import f1.j
import f1.shouldExecute
import kotlinx.coroutines.CoroutineScope
import sheet.HideSheetAction

/**
 * The book content screen's modal sheet (BookContentScreenKt's BookContents hands it to
 * ModalBottomSheetLayout, written from that call): the share sheet (ShareBottomSheet) of the
 * selected content, a pair of the content and its favourite mark. Its copy and share are the first
 * commit's CopyTextAction and ShareAction (kind 0) on the state, the selection, the juz flag and
 * the text and recite settings; for the Quran it offers a favourite mark (added or removed as the
 * pair tells) and playing from the content (SeekToPosition at its index: the actioner's seekToPosition), each sent to the actioner,
 * the sheet then hidden. The delete-sheet flag is handed in with the rest; no piece of the tree
 * shows a delete sheet and nothing sets the flag, so it selects nothing here.
 */
@Suppress("UNCHECKED_CAST")
class SheetContent(
    private val uiState: MutableState<Any?>,
    private val actioner: Function1<*, *>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val selectedContent: State<*>,
    private val isQuran: State<*>,
    private val isJuz: State<*>,
    private val textSettings: State<*>,
    private val reciteSettings: State<*>,
    private val isShowDeleteBottomSheet: State<*>,
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if (!composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
            composer.skipToGroupEnd()
            return
        }
        val selected = selectedContent.value as Pair<ContentRef, Boolean>? ?: return
        val send = actioner as (Any?) -> Unit
        val hide = HideSheetAction(this.scope, sheetState, 1)
        val state = uiState as MutableState<BookContentUiState>
        val selection = selectedContent as State<Pair<ContentRef, Boolean>?>
        val juz = isJuz as State<Boolean>
        val text = textSettings as State<TextSettings?>
        val recite = reciteSettings as State<ReciteSettings?>
        ShareBottomSheet(
            isQuran.value as Boolean,
            selected.second,
            CopyTextAction(state, composer.j(androidx.compose.ui.platform.LocalClipboardManager), send, context, selection, juz, text, recite),
            ShareAction(0, state, context, send, selection, juz, text, recite),
            {
                send(if (selected.second) RemoveFavoriteContent(selected.first.id) else FavoriteContent(selected.first.id))
                hide()
            },
            {
                send(SeekToPosition(selected.first.index))
                hide()
            },
            composer,
            0,
        )
    }
}
