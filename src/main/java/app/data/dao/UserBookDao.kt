package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import kotlin.reflect.KClass

/**
 * A DAO of the user database (see ObronixUserDatabase_Impl), built with that database; only the
 * members its callers use.
 */
class UserBookDao(val database: RoomDatabase) {
    /** Unmarks the favourite chapter of the book (BookQuery kind 8). */
    suspend fun deleteFavorite(bookId: Int, chapterId: Int) {
        performSuspending(database, false, true) { BookQuery(bookId, chapterId, 8)(it) }
    }

    companion object {
        /** The type converters this DAO needs: none. */
        fun getInstance(): List<KClass<*>> = emptyList()
    }
}
