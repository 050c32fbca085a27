/*
 * Plain value pairing a surah name with a verse number, not a table.
 */
package app.book.model

data class AyahInfoEntity(
    val surahName: String,
    val verseNo: Int
)
