/*
 * Loads a content row together with the chapter whose id matches the content's chapterId.
 */
package app.book.model

import androidx.room.Embedded
import androidx.room.Relation

data class BookContentWithChapterEntity(
    @Embedded
    val content: BookContentEntity,
    @Relation(
        parentColumn = "chapterId",
        entityColumn = "id"
    )
    val chapter: BookChapterEntity
)
