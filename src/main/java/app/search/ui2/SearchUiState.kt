package app.search.ui2

import app.content.Book

/** The book search's state as its sources give it: the book with the settings and translators, the chapter filters, the recent searches, the search target and the query. */
data class SearchUiState(
    val book: Triple<Book, *, List<Int>>,
    val filters: List<Int>,
    val recentSearches: List<String>,
    val searchFilter: ContentItem,
    val query: String,
)
