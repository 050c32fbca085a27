package app.search.ui

import app.content.BookChapter

/**
 * Holds the favourite chapters shown as search results, starting empty.
 */
data class FavoriteSearchUiState(
    val chapters: List<BookChapter>,
)
