/*
 * Immutable snapshot of the chapters screen, replaced through copy on each update in the view
 * model.
 */
package app.screens

import app.content.BookChapter
import app.result.LoadingState
import app.result.UiResult

data class BookChaptersUiState (
    val bookId: Int,
    val chapterId: Int? = null,

    val name: String = "",
    val lastReadContentId: LastReadUiModel? = null,
    val chapters: UiResult<List<BookChapter>> = LoadingState(),
    val juzes: UiResult<Int> = LoadingState(),
    val navigationChapters: UiResult<List<String>> = LoadingState(),
) {
    /**
     * Switches the view model to its separate chapter-loading branch.
     */
    val isBookTwo = bookId == 2
}
