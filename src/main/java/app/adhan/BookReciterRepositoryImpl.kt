/*
 * Passes each reciter lookup straight to AppDatabaseHolder, with no caching or mapping.
 */
package app.adhan

import app.content.BookReciter
import app.data.dao.AppDatabaseHolder
import kotlinx.coroutines.flow.Flow

/** The reciters of the content database's books, through its reciter DAO. */
class BookReciterRepositoryImpl(private val localStore: AppDatabaseHolder) : BookReciterRepository {
    /**
     * The id is passed as the holder's chapterId argument, so callers of getReciter must give a
     * chapter id.
     */
    override suspend fun getReciter(id: Int): BookReciter? = localStore.getBookReciter(chapterId = id)

    override fun observeChapterReciter(chapterId: Int): Flow<BookReciter?> = localStore.observeChapterReciter(chapterId)

    override suspend fun getBookChapterReciter(id: Int) = localStore.getBookChapterReciter(id)
}
