/*
 * Room link table joining a book to a reciter, carrying an optional path, an item type and a float
 * order, with both ids indexed.
 */
package app.book.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.content.ItemType

@Entity(
    tableName = Table.BOOK_RECITER_CROSS_REF,
    indices = [
        Index("bookId"),
        Index("reciterId"),
    ]
)
data class BookReciterCrossRef(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val bookId: Int,
    val reciterId: Int,
    val path: String?,
    val type: ItemType,
    val order: Float,
)
