package app.adhan

import app.content.BookReciter
import kotlinx.coroutines.flow.Flow

/** Reciters of the content database, for the audio service. */
interface BookReciterRepository {
    suspend fun getReciter(id: Int): BookReciter?

    /** The reciter of a chapter, emitted again when it changes. */
    fun observeChapterReciter(chapterId: Int): Flow<BookReciter?>
}
