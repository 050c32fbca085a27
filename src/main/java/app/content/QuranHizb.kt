/*
 * Indexed item whose kind reports its book id, which defaults to 2.
 */
package app.content

data class QuranHizb(
    override val id: Int,
    val bookId: Int = 2,
    override val name: String,
    override val index: Float,
) : IndexedItem {
    override val kind: Int
        get() = bookId
}
