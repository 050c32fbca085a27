/*
 * Copies the share text of the current selection to the clipboard when invoked. It reads the
 * chapter, the selected content and the enabled flag, the translator and reciter settings, and the
 * book name from the shared states, and passes them to buildShareText. After that it notifies
 * onCopied and shows a short toast.
 */
package app.book.audio

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.text.AnnotatedString as ClipboardData
import androidx.compose.ui.platform.ClipboardManager as ClipboardService
import app.content.IndexedItem
import app.content.ContentRef
import app.content.ReciteSettings
import app.content.TextSettings
import runtime.MutableState2
import androidx.compose.runtime.MutableState
import ir.obronix.android.R

/**
 * Parameterless callback that copies the share text of the selected content to the clipboard
 * through [eventBus], passes [CopyEvent] to [onCopied] and shows a toast message.
 */
internal class CopyTextAction(
    private val viewModelState: MutableState<BookContentUiState>,
    private val eventBus: ClipboardService,
    private val onCopied: Function1<CopyEvent, Unit>,
    private val context: Context,
    private val contentState: MutableState2<Pair<ContentRef, Boolean>?>,
    private val enabledState: MutableState2<Boolean>,
    private val itemsState: MutableState2<TextSettings?>,
    private val selectedState: MutableState2<ReciteSettings?>
) : Function0<Unit> {

    override operator fun invoke() {
        // Returns without copying or notifying when the chapter value is null; a non-null value
        // that is not an IndexedItem throws ClassCastException.
        val column = viewModelState.value.chapter.getValue() as IndexedItem? ?: return
        // contentState must already hold a selection once the chapter check passes; a null value
        // throws NullPointerException here.
        val pair = contentState.value!!
        val item = pair.first

        val id = contentState.value!!.first.index
        val value2 = enabledState.value
        val bookName = viewModelState.value.bookName ?: ""

        // Finds the translator paired with the current bookId, e.g. pairs (3,7),(5,9) with bookId
        // 5 give 9; stays null without text settings or a matching pair.
        val selectedTranslatorId = itemsState.value?.selectedTranslatorIds
            ?.find { it.first == viewModelState.value.bookId }
            ?.second

        val selectedReciterId = selectedState.value?.selectedReciterId

        val s = buildShareText(
            content = item,
            bookId = id,
            isPartContent = value2,
            bookTitle = bookName,
            chapter = column,
            translatorId = selectedTranslatorId,
            reciterId = selectedReciterId
        )

        val data = ClipboardData(text = s)
        // The clipboard is written before onCopied runs and before the toast appears.
        eventBus.setText(data)
        onCopied.invoke(CopyEvent)

        Toast.makeText(
            context,
            context.getString(R.string.text_copied_message),
            Toast.LENGTH_SHORT
        ).show()
    }
}
