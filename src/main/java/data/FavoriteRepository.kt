/*
 * Reads and removes the user's favourite chapters. The observing flow reruns its query and
 * regroups the rows by book id each time favorite_book_chapter changes. Deletion goes through the
 * DAO one chapter at a time.
 */
package data

import androidx.room.coroutines.createFlow
import app.content.BookChapter
import app.content.FavoriteBookChapter
import app.data.dao.UserBookDao
import kotlinx.coroutines.flow.Flow

/** The user's favourite chapters (favorite_book_chapter of the user database). */
class FavoriteRepository(private val dao: UserBookDao) {
    /** The favourite chapters grouped by their book's id, again on each change of the table. */
    fun observeFavoritesByBook(): Flow<Map<Int, List<FavoriteBookChapter>>> =
        createFlow(dao.database, false, arrayOf("favorite_book_chapter")) { connection ->
            // QueryRunner's kind 19: every favourite chapter.
            @Suppress("UNCHECKED_CAST")
            (app.data.query.QueryRunner(19)(connection) as List<FavoriteBookChapter>).groupBy { it.bookId }
        }

    /** Unmarks each of [chapters] as a favourite of its book. */
    suspend fun deleteFavorites(chapters: List<BookChapter>) {
        // There is one DAO call per chapter, keyed by its book id and its own id, so an empty list
        // deletes nothing.
        chapters.forEach { dao.deleteFavorite(it.bookId, it.id) }
    }
}
