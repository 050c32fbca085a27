/*
 * Room table of content entries, each tied to a chapter through chapterId and placed by a float
 * order.
 */
package app.book.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a chapter deletes its content rows by cascade, and chapterId and order are indexed.
 */
@Entity(
    tableName = Table.BOOK_CONTENT,
    foreignKeys = [
        ForeignKey(
            entity = BookChapterEntity::class,
            parentColumns = ["id"],
            childColumns = ["chapterId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index("chapterId"),
        Index("order"),
    ]
)
/**
 * Room generates id on insert when it is passed as 0.
 */
data class BookContentEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val chapterId: Int,
    val text: String,
    val order: Float,
)
