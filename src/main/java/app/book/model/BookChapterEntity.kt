/*
 * Room entity for book chapters, each tied to a book and optionally nested under a parent chapter,
 * so chapters form a tree. Deleting a book removes all of its chapters, while deleting a parent
 * chapter keeps its children and sets their parent_chapter_id to null.
 */
package app.book.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Both foreign-key columns are indexed so the lookups triggered by parent deletes do not scan the
 * whole table.
 */
@Entity(
    tableName = "book_chapter",
    foreignKeys = [ForeignKey(
        entity = BookEntity::class,
        parentColumns = ["id"],
        childColumns = ["book_id"],
        onDelete = ForeignKey.CASCADE
    ), ForeignKey(
        entity = BookChapterEntity::class,
        parentColumns = ["id"],
        childColumns = ["parent_chapter_id"],
        onDelete = ForeignKey.SET_NULL
    )],
    indices = [
        Index(value = ["book_id"]),
        Index(value = ["parent_chapter_id"])
    ]
)
data class BookChapterEntity(
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = "book_id")
    val bookId: Int,
    @ColumnInfo(name = "parent_chapter_id")
    val parentChapterId: Int?,
    val name: String,
    val description: String?,
    @ColumnInfo(name = "sort_order")
    val order: Float,
    @ColumnInfo(name = "start_content_id")
    val startContentId: Int?
)
