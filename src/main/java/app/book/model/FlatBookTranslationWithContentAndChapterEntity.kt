/*
 * Room's @Embedded puts the columns of a translation, a content and a chapter into one flat row.
 */
package app.book.model

import androidx.room.Embedded

data class FlatBookTranslationWithContentAndChapterEntity(
    @Embedded
    val translation: BookTranslationContentsEntity,
    @Embedded
    val content: BookContentEntity,
    @Embedded
    val chapter: BookChapterEntity,
)
