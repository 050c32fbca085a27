/*
 * Declares the reciter lookups that the audio service uses: one reciter at a time by id, a
 * chapter's reciter as a flow that follows changes, and one chapter-reciter row. Each result may
 * be null.
 */
package app.adhan

import app.content.BookChapterReciter
import app.content.BookReciter
import kotlinx.coroutines.flow.Flow

/** Reciters of the content database, for the audio service. */
interface BookReciterRepository {
    suspend fun getReciter(id: Int): BookReciter?

    /** The reciter of a chapter, emitted again when it changes. */
    fun observeChapterReciter(chapterId: Int): Flow<BookReciter?>

    /** The book_chapter_reciter row [id] (a chapter's audio by one reciter), with its reciter. */
    suspend fun getBookChapterReciter(id: Int): BookChapterReciter?
}
