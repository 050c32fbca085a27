/*
 * Pairs a surah name with a verse number as one immutable value.
 */
package app.content

data class AyahInfo(
    val surahName: String,
    val verseNo: Int
)
