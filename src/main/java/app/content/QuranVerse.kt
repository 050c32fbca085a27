/*
 * Room entity for one row of quran_verse. Each property maps to a column: chapter_id becomes index
 * and content becomes text, so the row fills the members it overrides from ContentRef. juz, hizb
 * and page place the verse in the Quran's divisions, and translation may be null.
 */
package app.content

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A row is identified only by verse number, book and id together, so one verse number can appear
 * once for each book and id.
 */
@Entity(tableName = "quran_verse",
    primaryKeys = ["verse_no", "book_id", "id"]
)
data class QuranVerse(
    override val id: Int,
    @ColumnInfo(name = "verse_no")
    override val verseNo: Int,
    @ColumnInfo(name = "chapter_id")
    override val index: Int,
    @ColumnInfo(name = "content")
    override val text: String,
    @ColumnInfo(name = "translation")
    override val translation: String?,
    @ColumnInfo(name = "juz")
    val juz: Int,
    @ColumnInfo(name = "hizb")
    val hizb: Int,
    @ColumnInfo(name = "page")
    val page: Int
) : ContentRef()
