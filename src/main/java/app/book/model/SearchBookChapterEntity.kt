/*
 * Room table of a book's chapters used for search, where chapters can point to a parent chapter
 * through parentChapterId.
 */
package app.book.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a book deletes its chapters by cascade, while deleting a parent chapter sets its
 * children's parentChapterId to null instead of deleting them.
 */
@Entity(
    tableName = Table.SEARCH_BOOK_CHAPTER,
    foreignKeys = [
        ForeignKey(
            entity = BookEntity::class,
            parentColumns = ["id"],
            childColumns = ["bookId"],
            onDelete = ForeignKey.CASCADE,
        ),
        ForeignKey(
            entity = SearchBookChapterEntity::class,
            parentColumns = ["id"],
            childColumns = ["parentChapterId"],
            onDelete = ForeignKey.SET_NULL,
        ),
    ],
    indices = [
        Index("bookId"),
        Index("parentChapterId"),
    ]
)
/**
 * The id is supplied rather than generated.
 */
data class SearchBookChapterEntity(
    @PrimaryKey
    val id: Int,
    val parentChapterId: Int?,
    val bookId: Int,
    val name: String,
    val order: Float,
)
