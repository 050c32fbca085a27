/*
 * Links a book chapter to a reciter with that pairing's audio and order; Room generates the id
 * when inserted as zero.
 */
package app.book.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "book_chapter_reciter")
data class BookChapterReciterCrossRef(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    @ColumnInfo(name = "book_chapter_id")
    val bookChapterId: Int,
    @ColumnInfo(name = "reciter_id")
    val reciterId: Int,
    val audio: String,
    val order: Float
)
