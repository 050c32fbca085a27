/*
 * Room table of translated text keyed by content id, so each content id has one row, also holding
 * the translation and translator ids.
 */
package app.book.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = Table.SEARCHABLE_TRANSLATION_CONTENTS,
    indices = [
        Index("contentId"),
        Index("contentId"),
    ]
)
data class SearchableTranslationContentsEntity(
    val translationId: Int,
    val translatorId: Int,
    @PrimaryKey
    val contentId: Int,
    val text: String,
) {
    /**
     * Replaces the generated string form with a fixed layout that prints each stored field.
     */
    override fun toString(): String {
        return "SearchableTranslationContentsEntity(id=0, translationId=$translationId, translatorId=$translatorId, contentId=$contentId, text=$text)"
    }
}
