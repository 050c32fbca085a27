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
        createFlow(database, false, arrayOf("favorite_book_chapter")) { connection ->
            connection.prepare("SELECT EXISTS(SELECT 1 FROM favorite_book_chapter WHERE book_id = ? AND chapter_id = ?)").use { st ->
                st.bindLong(1, bookId.toLong())
                st.bindLong(2, chapterId.toLong())
                st.step() && st.getLong(0) != 0L
            }
        }

    /** Stores how far telralor plan [telralorId] has been read, up to its last page (TelralorProgressUpdater's kind 1). */
    suspend fun updatePagesRead(telralorId: Long, pagesRead: Int) {
        performSuspending(database, false, true, app.data.dao.TelralorProgressUpdater(pagesRead, 1, telralorId))
    }
}
