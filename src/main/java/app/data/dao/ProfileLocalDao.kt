/*
 * Manages a book's rows in recent_searches. Reads go through a flow that runs
 * DatabaseQueryFunction kind 6 again whenever the table changes. Inserts replace a conflicting
 * row, and clearing runs DatabaseQueryFunction kind 5. Both writes run in a transaction, and any
 * write to the table makes an observing flow emit again.
 */
package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.book.model.RecentSearchEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * The recent searches' DAO of the user database (ObronixUserDatabase_Impl's _recentSearchDao);
 * only the members its callers use.
 */
class ProfileLocalDao(val database: RoomDatabase) {
    /** The book's newest recent searches, newest first; emitted again when they change. */
    @Suppress("UNCHECKED_CAST")
    fun observeRecentSearches(bookId: Int): Flow<List<RecentSearchEntity>> =
        createFlow(database, false, arrayOf("recent_searches"), DatabaseQueryFunction(bookId, 6)) as Flow<List<RecentSearchEntity>>

    /** Stores the search, in place of the same query's earlier one for its book. */
    suspend fun insert(search: RecentSearchEntity) {
        // INSERT OR REPLACE deletes the conflicting row and inserts a new one, so the stored row
        // takes the new searched_at.
        performSuspending(database, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO recent_searches (book_id, search_query, searched_at) VALUES (?, ?, ?)").use { st ->
                st.bindLong(1, search.bookId.toLong())
                st.bindText(2, search.query)
                st.bindLong(3, search.searchedAt)
                st.step()
            }
        }
    }

    /** Removes the book's recent searches. */
    suspend fun clear(bookId: Int) {
        // The block is DatabaseQueryFunction itself, run with the connection in a write
        // transaction; clearing a book that has no searches changes nothing.
        performSuspending(database, false, true, DatabaseQueryFunction(bookId, 5))
    }

    companion object {
        /** The type converters this DAO needs: none. */
        fun getInstance(): List<KClass<*>> = emptyList()
    }
}
