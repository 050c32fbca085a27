/*
 * Callback whose behavior depends on kind, with the Any-typed fields reinterpreted per branch.
 * Kind 0 builds the same share text as the copy action and sends it as plain text through an
 * ACTION_SEND intent, then notifies onShare. Any other kind hands every field to switchSheetState
 * with true.
 */
package app.book.audio

import android.content.Context
import android.content.Intent
import app.content.ContentRef
import app.content.ReciteSettings
import app.content.TextSettings
import runtime.MutableState2
import app.content.IndexedItem
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ShareAction(
    private val kind: Int,
    private val viewModelState: MutableState<BookContentUiState>,
    private val context: Any,
    private val onShare: Any,
    private val contentState: MutableState2<Pair<ContentRef, Boolean>?>,
    private val extra: Any,
    private val itemsState: MutableState2<TextSettings?>,
    private val selectedState: MutableState2<ReciteSettings?>
) : Function0<Unit> {
    override operator fun invoke() {
        // In this branch, context must be a Context, onShare a function and extra a Boolean state.
        // Wrong runtime types throw ClassCastException.
        if (kind == 0) {
            val context = context as Context
            @Suppress("UNCHECKED_CAST")
            val onShare = onShare as Function1<CopyEvent, Unit>
            @Suppress("UNCHECKED_CAST")
            val enabledState = extra as MutableState2<Boolean>
            // A null chapter ends the call before any intent is started or onShare runs.
            val column = viewModelState.value.chapter.getValue() as IndexedItem? ?: return
            // contentState must hold a selection; null throws NullPointerException.
            val quranSummaryEntity2 = contentState.value!!.first
            val number = contentState.value!!.first.index
            val value2 = enabledState.value
            val title = viewModelState.value.bookName ?: ""

            // Takes the translator id of the pair whose first value equals the current bookId, or
            // null when none matches.
            val selectedTranslatorId = itemsState.value?.selectedTranslatorIds
                ?.find { (bookId: Int, _: Int) -> bookId == viewModelState.value.bookId }
                ?.second

            val selectedReciterId = selectedState.value?.selectedReciterId
            val s = buildShareText(
                content = quranSummaryEntity2,
                bookId = number,
                isPartContent = value2,
                bookTitle = title,
                chapter = column,
                translatorId = selectedTranslatorId,
                reciterId = selectedReciterId
            )

            val androidIntent = Intent(Intent.ACTION_SEND)
            androidIntent.type = "text/plain"
            androidIntent.putExtra(Intent.EXTRA_TEXT, s)
            // onShare runs only after startActivity returns without throwing.
            context.startActivity(androidIntent)
            onShare.invoke(CopyEvent)
            return
        }

        // For every nonzero kind, the same fields take other roles: extra must be a CoroutineScope
        // and the rest are passed as MutableState.
        @Suppress("UNCHECKED_CAST")
        switchSheetState(
            viewModelState as MutableState<Any?>,
            context as MutableState<Any?>,
            onShare as MutableState<Any?>,
            contentState as MutableState<Any?>,
            extra as CoroutineScope,
            itemsState as MutableState<Any?>,
            selectedState as MutableState<Any?>,
            true
        )
    }
}
