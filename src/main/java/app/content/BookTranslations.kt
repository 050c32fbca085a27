/*
 * Room row describing one translation of a book: translator, sort position, two timestamps, and
 * optional reciter and audio.
 */
package app.content

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column names differ from property names here: index backs order, and imported_at backs
 * lastUpdateTime.
 */
@Entity(tableName = "book_translations_info")
data class BookTranslations (
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = "book_id")
    val bookId: Int,
    val translator: String,
    @ColumnInfo(name = "index")
    val order: Float,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long,
    @ColumnInfo(name = "imported_at")
    val lastUpdateTime: Long,
    @ColumnInfo("reciter_id")
    val reciterId: Int?,
    @ColumnInfo("audio_path")
    val audioPath: String?
)
