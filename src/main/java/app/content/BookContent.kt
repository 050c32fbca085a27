/*
 * Holds one piece of book text, placed by its chapter id and index.
 */
package app.content

data class BookContent(
    val id: Int,
    val chapterId: Int,
    val index: Int,
    val text: String
)
