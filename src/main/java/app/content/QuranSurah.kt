/*
 * A surah as an IndexedItem with verse count and region; kind reports bookId.
 */
package app.content

data class QuranSurah(
    override val id: Int,
    val bookId: Int,
    override val name: String,
    override val index: Float,
    val verseCount: Int?,
    val type: Region
) : IndexedItem {

    override val kind: Int
        get() = bookId
}
