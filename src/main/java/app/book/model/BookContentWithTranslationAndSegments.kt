/*
 * Room row holding content text, order and a nullable translation, plus its juz, hizb and page
 * numbers.
 */
package app.book.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = Table.BOOK_CONTENT_WITH_TRANSLATION,
)
data class BookContentWithTranslationAndSegments(
    @PrimaryKey
    val id: Int,
    val order: Float,
    val text: String,
    val translatedText: String?,
    val juz: Int,
    val hizb: Int,
    val page: Int,
)
