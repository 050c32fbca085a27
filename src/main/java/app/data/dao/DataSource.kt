/*
 * Deletes one favourite content row of the user database by running BookQuery kind 10.
 */
package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import kotlin.reflect.KClass

/**
 * A DAO of the user database (see ObronixUserDatabase_Impl), built with that database; only the
 * members its callers use.
 */
class DataSource(val database: RoomDatabase) {
    /** Unmarks the favourite content of the book (BookQuery kind 10). */
    suspend fun deleteFavorite(bookId: Int, contentId: Int) {
        // BookQuery is invoked directly with the connection, in a write transaction, so the delete
        // commits as a whole or not at all.
        performSuspending(database, false, true) { BookQuery(bookId, contentId, 10)(it) }
    }

    companion object {
        /** The type converters this DAO needs: none. */
        fun getInstance(): List<KClass<*>> = emptyList()
    }
}
