/*
 * Room row holding one translated text, linked by id to a translator and to book content.
 */
package app.content

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "book_translations")
data class BookTranslation(
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = "translator_id")
    val translatorId: Int,
    @ColumnInfo(name = "book_id")
    val contentId: Int,
    val text: String
)
