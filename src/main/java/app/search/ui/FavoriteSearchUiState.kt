package app.search.ui

import app.content.Version

/**
 * Holds the list of versions shown as search results, starting empty.
 */
data class FavoriteSearchUiState(
    val chapters: List<Version>,
)
