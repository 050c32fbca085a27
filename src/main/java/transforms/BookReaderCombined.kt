/*
 * Builds the reader's success state by combining eleven flows by position, so each value is read
 * by its index and cast to its expected type. No state is emitted until every flow has produced a
 * value. After that, each emission from any flow rebuilds the whole state. The content index is
 * the one value taken from the view model rather than from a flow.
 */
package transforms

import app.book.model.BookContentWithTranslation
import app.book2.BookReaderViewModel
import app.book2.ReaderSuccess
import app.book2.ReaderUiState
import app.book2.autoScrollSpeedOf
import app.content.Book
import app.content.BookChapter
import app.content.BookChapterReciterWithTimings
import app.content.ReciteSettings
import app.content.ViewState
import app.settings.text.toTextSettings
import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The book reader's state (kind 10), combined from its flows in this order: the book, whether the
 * chapter is a favourite, the chapter, the stored settings, the recitation settings, the chapter's
 * reciter, where its audio file stands, the contents with the chosen translation, the audio's
 * address, whether the invitation shows, and the invitation (its status and link).
 */
class BookReaderCombined(
    private val kind: Int,
    private val flows: Array<Flow<*>>,
    private val viewModel: BookReaderViewModel,
) : Flow<ReaderUiState> {
    /**
     * Each collect starts a new combine over the same flows.
     */
    override suspend fun collect(collector: FlowCollector<ReaderUiState>) {
        // The values array follows the order of flows, so reordering the flows without changing
        // the indexes casts the wrong values and throws.
        combine(*flows) { values ->
            val book = values[0] as Book
            val chapter = values[2] as BookChapter
            val settings = values[3] as SettingPreferences
            // The content index falls back to 0 when the view model has none. The invitation link,
            // the second element of the pair at index 10, becomes an empty string when null. The
            // text settings and the scroll speed both come from the stored text settings.
            @Suppress("UNCHECKED_CAST")
            ReaderSuccess(
                book, chapter, values[7] as List<BookContentWithTranslation>, values[1] as Boolean, values[8] as String?,
                settings.textSettings.toTextSettings(), values[6] as ViewState, values[4] as ReciteSettings,
                values[5] as BookChapterReciterWithTimings?, viewModel.contentIndex ?: 0, Pair(book.name, chapter.name),
                values[9] as Boolean, (values[10] as Pair<*, *>).second as String? ?: "", autoScrollSpeedOf(settings.textSettings.scrollSpeed),
            )
        }.collect(collector)
    }
}
