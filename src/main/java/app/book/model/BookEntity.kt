/*
 * Room table of books keyed by a supplied id rather than a generated one, with order and name
 * indexed.
 */
package app.book.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = Table.BOOK,
    indices = [
        Index("order"),
        Index("name")
    ]
)
data class BookEntity(
    @PrimaryKey
    val id: Int,
    val name: String,
    val description: String,
    val order: Float
)
