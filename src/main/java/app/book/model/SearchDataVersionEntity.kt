/*
 * Room table keyed by a string, recording a content type, a data version and a normalization logic
 * version.
 */
package app.book.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.content.ContentType2

@Entity(
    tableName = Table.SEARCH_DATA_VERSION
)
data class SearchDataVersionEntity(
    @PrimaryKey
    val key: String,
    val contentType: ContentType2,
    val version: Long,
    val normalizationLogicVersion: Int,
)
