/*
 * Holds everything the search screen reads: book id, translator title, the filters and the
 * selected one, recent searches, and text settings.
 */
package app.search.ui2

import app.result.Chapter
import app.content.TextSettings

data class NewBookSearchUiState(
    val normalizationState: Chapter,
    val bookId: Int,
    val bookName: String?,
    val translatorTitle: String,
    val selectedSearchFilter: ContentItem,
    val searchFilters: List<SearchFilterUiState>?,
    val lastSearches: List<String>,
    val searchTrem: String,
    val textSettings: TextSettings

)
