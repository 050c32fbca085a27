/*
 * Room table mapping that embeds a full chapter row and adds a childrenSize count column.
 */
package app.book.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Rows are removed by cascade when the content row with the same id is deleted, and name and order
 * are indexed.
 */
@Entity(
    tableName = Table.BOOK_CHAPTER_FTS_3,
    foreignKeys = [
        ForeignKey(
            entity = BookContentEntity::class,
            parentColumns = ["id"],
            childColumns = ["id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index("name"),
        Index("order")
    ]
)
data class BookChapterWithChildrenSize(
    @Embedded
    val chapter: BookChapterEntity,
    val childrenSize: Int
)
