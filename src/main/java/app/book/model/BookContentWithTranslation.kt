/*
 * Room row pairing content text and order with a translated text that may be null.
 */
package app.book.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = Table.BOOK_CONTENT_WITH_TRANSLATION,
)
data class BookContentWithTranslation(
    @PrimaryKey
    val id: Int,
    val order: Float,
    val text: String,
    val translatedText: String?,
)
