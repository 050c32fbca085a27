/*
 * Stores start and end markers per content item for a given reciter and chapter.
 */
package app.book.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One row per reciter, chapter and content triple.
 */
@Entity(
    tableName = "book_chapter_reciter_timing",
    primaryKeys = ["reciter_id", "book_chapter_id", "content_id"]
)
data class BookChapterReciterTimingEntity(
    @ColumnInfo(name = "reciter_id")
    val reciterId: Int,
    @ColumnInfo(name = "book_chapter_id")
    val bookChapterId: Int,
    @ColumnInfo(name = "content_id")
    val contentId: Int,
    val start: Float,
    val end: Float
)
