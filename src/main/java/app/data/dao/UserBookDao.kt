/*
 * Handles favourite chapters in the user database. deleteFavorite runs BookQuery kind 8 in its own
 * write transaction. insertFavorite writes on a connection the caller already holds, so it joins
 * the caller's transaction instead of opening one.
 */
package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.content.FavoriteBookChapter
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

    /** Marks the chapter a favourite of the user's, in the write that [connection] runs (the entity's insert adapter). */
    fun insertFavorite(connection: SQLiteConnection, entity: FavoriteBookChapter) {
        // A row that clashes with a stored favourite replaces that row instead of failing.
        connection.prepare("INSERT OR REPLACE INTO favorite_book_chapter (chapter_id, book_id) VALUES (?, ?)").use { st ->
            st.bindLong(1, entity.chapterId.toLong())
            st.bindLong(2, entity.bookId.toLong())
            st.step()
        }
    }

    companion object {
        /** The type converters this DAO needs: none. */
        fun getInstance(): List<KClass<*>> = emptyList()
    }
}
