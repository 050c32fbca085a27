/*
 * Room table of past search queries for each book.
 */
package app.book.model

import androidx.room.Entity
import androidx.room.Index

/**
 * The key is the query and book pair, so one query in one book has a single row, and searchedAt
 * has a descending index.
 */
@Entity(
    tableName = Table.RECENT_SEARCH,
    primaryKeys = ["query", "bookId"],
    indices = [
        Index("searchedAt", orders = [Index.Order.DESC])
    ]
)
data class RecentSearchEntity(
    val bookId: Int,
    val query: String,
    val searchedAt: Long
)
