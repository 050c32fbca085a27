/*
 * Holds one book's id, optional chapter id, name and chapters.
 */
package app.search.ui2

import app.result.Chapter

data class BookSearchUiState(
    val bookId: Int,
    val chapterId: Int? = null,
    val bookName: String? = null,
    val chapters: List<Chapter> = emptyList(),
)
