/*
 * Exposes a flow of one chapter's reciters that runs again whenever the reciters or the
 * book_chapter_reciter table changes. Each run builds an AppDatabaseHolder on the same database
 * and passes it the connection, a WHERE condition and the chapter id.
 */
package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import app.content.BookChapterReciter
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * A DAO of the user database (see ObronixUserDatabase_Impl), built with that database; only the
 * members its callers use.
 */
class CookieDao(val database: RoomDatabase) {
    /**
     * The reciters of a chapter, by order, read again when those tables change; the reciters'
     * tables are the content database's, so the graph builds this DAO on it for the reciters.
     */
    fun observeBookChapterReciters(chapterId: Int): Flow<List<BookChapterReciter>> =
        createFlow(database, false, arrayOf("reciters", "book_chapter_reciter")) { connection ->
            AppDatabaseHolder(database).readChapterReciters(connection, "book_chapter_reciter.book_chapter_id = ?", chapterId)
        }

    companion object {
        /** The type converters this DAO needs: none. */
        fun getInstance(): List<KClass<*>> = emptyList()
    }
}
