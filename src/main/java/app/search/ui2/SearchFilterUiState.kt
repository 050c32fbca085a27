/*
 * Pairs a ContentItem search target with its filter title string.
 */
package app.search.ui2

data class SearchFilterUiState(
    val searchFilter: ContentItem,
    val filterTitle: String
)
