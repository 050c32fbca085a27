/*
 * Copies chapter entities into search entities with normalized names and inserts them as one batch
 * through the search DAO. The id, parent, book and order fields pass through unchanged.
 */
package app.adhan

import app.book.model.BookChapterEntity
import app.book.model.SearchBookChapterEntity
import app.data.repository.Codec
import app.text.normalizeName
import kotlinx.coroutines.coroutineScope

class MonthListSaver(
    private val items: List<BookChapterEntity>,
    private val monthDao: Codec
) {
    suspend fun saveItems(): Unit = coroutineScope {
        monthDao.searchDao.insertAll(
            items.map {
                SearchBookChapterEntity(
                    id = it.id,
                    parentChapterId = it.parentChapterId,
                    bookId = it.bookId,
                    name = it.name.normalizeName(),
                    order = it.order
                )
            }
        )
    }
}
