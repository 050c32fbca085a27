/*
 * Query result that flattens a translation row and its book-content-and-chapter columns into one
 * object.
 */
package app.content

import androidx.room.Embedded

data class BookTranslationAndBookChapter (
    @Embedded val bookTranslation: BookTranslation,
    @Embedded val bookContentAndBookChapter: BookContentAndBookChapter
)
