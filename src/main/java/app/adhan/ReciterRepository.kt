/*
 * Declares reciter reads for books and chapters: flows where callers must follow changes, and
 * one-time suspend calls where a snapshot is enough. It also declares a sync that fetches again
 * only when the stored data is stale or the app version changed.
 */
package app.adhan

import app.content.BookChapterReciter
import app.content.BookReciter
import app.content.NamedItem
import kotlinx.coroutines.flow.Flow

/** The reciters of books and chapters, kept in the content database and synced from the API. */
interface ReciterRepository {
    /** The chapter's reciter: the one chosen for it, else its first by order; emitted again when the choice changes. */
    fun getReciter(chapterId: Int): Flow<BookChapterReciter?>

    fun observeBookChapterReciters(id: Int): Flow<List<NamedItem>>

    suspend fun getBookChapterReciters(id: Int): List<BookChapterReciter>

    suspend fun getBookReciter(id: Int): BookReciter?

    suspend fun getBookReciters(id: Int): List<BookReciter>

    /** Fetches the reciters again when the last sync is over 48 hours old or the app version changed. */
    suspend fun syncReciters()
}
