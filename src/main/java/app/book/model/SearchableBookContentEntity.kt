/*
 * Room table of content text by chapter and order, with an id supplied rather than generated.
 */
package app.book.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = Table.SEARCHABLE_BOOK_CONTENT,
)
data class SearchableBookContentEntity(
    @PrimaryKey
    val id: Int,
    val chapterId: Int,
    val text: String,
    val order: Float,
)
