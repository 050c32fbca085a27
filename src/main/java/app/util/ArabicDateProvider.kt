package app.util

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow

/** The user database as the book content screen's view model reaches it, through its [dao]. */
class ArabicDateProvider(@JvmField val dao: UserRecordDao)

/** The user database's records that the book content screen reads and writes. */
class UserRecordDao(private val database: RoomDatabase) {
    /** Whether chapter [chapterId] of book [bookId] is one of the user's favourites, again on each change. */
    fun observeHasChapterBookmark(bookId: Int, chapterId: Int): Flow<Boolean> =
        // BookQuery's kind 9: the chapter's favourite row, or null.
        createFlow(database, false, arrayOf("favorite_book_chapter")) { connection -> app.data.dao.BookQuery(bookId, chapterId, 9)(connection) != null }

    /** Stores how far telralor plan [telralorId] has been read, up to its last page (TelralorProgressUpdater's kind 1). */
    suspend fun updatePagesRead(telralorId: Long, pagesRead: Int) {
        performSuspending(database, false, true, app.data.dao.TelralorProgressUpdater(pagesRead, 1, telralorId))
    }
}
