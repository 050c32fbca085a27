/*
 * Chapter of a book, nestable under a parent chapter; lastReadContentId defaults to null.
 */
package app.content

data class BookChapter @JvmOverloads constructor(
    override val id: Int,
    val bookId: Int,
    override val name: String,
    override val index: Float,
    val hasChildren: Boolean,
    val parentChapterId: Int?,
    val startContentId: Int?,
    val lastReadContentId: Int? = null
) : IndexedItem {
    /**
     * kind returns bookId, so one book's chapters share one kind.
     */
    override val kind get() = bookId
}
