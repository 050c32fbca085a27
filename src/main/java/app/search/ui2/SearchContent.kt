/*
 * Wraps a BookContentAndBookChapter as one kind of ChapterUiModel, the element type of the paged
 * search results.
 */
package app.search.ui2

import app.content.BookContentAndBookChapter

data class SearchContent(
    val contentAndBookChapter: BookContentAndBookChapter
) : ChapterUiModel()
