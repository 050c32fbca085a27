package app.search.ui2

/** One book search: the selected translators, the chapters it keeps to (none: all), its text and what it looks in. */
data class SearchQuery(
    val translators: List<Int>,
    val filters: Set<Int>,
    val text: String,
    val filter: ContentItem,
)
