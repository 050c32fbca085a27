/*
 * Locates a single content item by its book, chapter and content ids together.
 */
package app.content

data class BookContentAddress(
    val bookId:Int,
    val chapterId: Int,
    val contentId: Int,
)
