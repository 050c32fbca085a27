/*
 * Supplies suspending transforms for the reader's pipeline. One is a kind-selected mapper from a
 * value to a single-emission flow; the other chooses a translator id from two arguments. The
 * function that shares the class's name does not build the class: it returns a TranslatorChoice,
 * so the two names give different types. Each returned flow is cold and runs its lookup only when
 * collected.
 */
package transforms

import android.support.v4.media.session.r_2
import app.adhan.BookTranslatorRepository
import app.content.Book
import app.content.BookChapter
import app.content.TextSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.Continuation

/**
 * The book reader's flows that follow one value of another flow (flatMapLatest), chosen by [kind]:
 * 7 takes the chapter to its book ([source]: the book repository); 8 takes the pair of the book
 * and the chosen translator's id to the translator's name (null when none is chosen or stored;
 * [source]: the translators' repository).
 */
class DefaultContent(
    private val kind: Int,
    private val source: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (Any?) -> Flow<Any?> {
    override suspend fun invoke(value: Any?): Flow<Any?> = when (kind) {
        7 -> {
            val chapter = value as BookChapter
            val books = source as r_2
            // Takes the first emission of the book list, then the first book whose id matches the
            // chapter's; if none matches, NoSuchElementException is thrown.
            flow { emit(books.bookDao.getBooks().first { it.id == chapter.bookId }) }
        }
        else -> {
            // Any kind other than 7 is treated as the pair mapping, and the pair's second element
            // must be an Int.
            val translatorId = (value as Pair<*, *>).second as Int
            flow { emit((source as BookTranslatorRepository).translatorName(translatorId)) }
        }
    }
}

/**
 * DefaultContent built with the translators' repository alone: the reader's combine of the book
 * with its text settings, which gives the id of the translator whose text the reader shows.
 */
fun DefaultContent(translators: BookTranslatorRepository, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?): suspend (Any?, Any?) -> Any? =
    TranslatorChoice(translators)

/** The translator the settings chose for the book, else the book's first translator, else -1 (the book has none). */
class TranslatorChoice(private val translators: BookTranslatorRepository) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(book: Any?, settings: Any?): Any? {
        val bookId = (book as Book).id
        // If the settings hold several selections for this book, only the first one counts.
        val selected = (settings as TextSettings).selectedTranslatorIds.firstOrNull { it.first == bookId }
        // Falls back on the first emission of the book's contents, taking the id from the first
        // entry's first element; for example, no selection and no contents gives -1.
        return selected?.second ?: translators.observeBookContents(bookId).first().firstOrNull()?.first?.id ?: -1
    }
}
