/*
 * Gives the book content screen's view model Room-backed access to its favourites and to reading
 * progress. Reads and writes go through Room's connection helpers: a flow, suspending calls and
 * one blocking read. The chapter flow reruns its query whenever favorite_book_chapter changes. The
 * queries themselves live in BookQuery and TelralorProgressUpdater, which are picked by kind
 * number.
 */
package app.util

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow

/** The user database as the book content screen's view model reaches it, through its [dao]. */
class ArabicDateProvider(@JvmField val dao: UserRecordDao) {
    /** The same records under the name the first commit's LoadContentLambda reads them by. */
    val bookDao: UserRecordDao get() = dao
}

/** The user database's records that the book content screen reads and writes. */
class UserRecordDao(private val database: RoomDatabase) {
    /** Whether chapter [chapterId] of book [bookId] is one of the user's favourites, again on each change. */
    fun observeHasChapterBookmark(bookId: Int, chapterId: Int): Flow<Boolean> =
        // BookQuery's kind 9: the chapter's favourite row, or null.
        createFlow(database, false, arrayOf("favorite_book_chapter")) { connection -> app.data.dao.BookQuery(bookId, chapterId, 9)(connection) != null }

    /** Whether content [contentId] of book [bookId] is one of the user's favourite contents (BookQuery's kind 11: its row, or null). */
    suspend fun isFavoriteContent(bookId: Int, contentId: Int): Boolean =
        performSuspending(database, true, false) { connection -> app.data.dao.BookQuery(bookId, contentId, 11)(connection) } != null

    /** Content [contentId] of book [bookId]'s favourite row (BookQuery's kind 11), or null; it blocks (LoadContentLambda reads it on its IO dispatcher). */
    fun getByBookAndChapter(contentId: Int, bookId: Int): Any? =
        androidx.room.util.performBlocking(database, true, false) { connection -> app.data.dao.BookQuery(bookId, contentId, 11)(connection) }

    /** Marks content [contentId] of book [bookId] as a favourite (a favorite_book_content row), or unmarks it (BookQuery's kind 10). */
    suspend fun setFavoriteContent(bookId: Int, contentId: Int, favorite: Boolean) {
        // The write runs in a transaction on a connection that is not read-only, unlike the reads
        // above.
        performSuspending(database, false, true) { connection ->
            if (favorite) {
                // INSERT OR REPLACE replaces any row it conflicts with instead of raising an
                // error.
                connection.prepare("INSERT OR REPLACE INTO favorite_book_content (book_content_id, book_id) VALUES (?, ?)").use {
                    // Placeholders are numbered from 1: the content id fills book_content_id and
                    // the book id fills book_id.
                    it.bindLong(1, contentId.toLong())
                    it.bindLong(2, bookId.toLong())
                    // step runs the insert once, and use closes the statement even if step throws.
                    it.step()
                }
            } else {
                app.data.dao.BookQuery(bookId, contentId, 10)(connection)
            }
        }
    }

    /** Stores how far telralor plan [telralorId] has been read, up to its last page (TelralorProgressUpdater's kind 1). */
    suspend fun updatePagesRead(telralorId: Long, pagesRead: Int) {
        // The updater object is the transaction's body.
        performSuspending(database, false, true, app.data.dao.TelralorProgressUpdater(pagesRead, 1, telralorId))
    }
}
