/*
 * Wraps a BookChapter as one kind of ChapterUiModel, the element type of the paged search results.
 */
package app.search.ui2

import app.content.BookChapter

data class SearchBookChapter(val bookChapter: BookChapter) : ChapterUiModel()
