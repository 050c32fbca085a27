package app.screens

import app.content.BookChapter
import app.result.Chapter

data class BookChaptersUiState (
    val bookId: Int,
    val chapterId: Int? = null,

    val name: String = "",
    val lastReadContentId: LastReadUiModel? = null,
    val chapters: Chapter<List<BookChapter>> = Chapter.Loading,
    val juzes: Chapter<Int> = Chapter.Loading,
    val navigationChapters: Chapter<List<String>> = Chapter.Loading,
) {
    /**
     * Book 2 loads its chapters through a separate source call and never builds a navigation path.
     */
    val isBookTwo = bookId == 2
}
