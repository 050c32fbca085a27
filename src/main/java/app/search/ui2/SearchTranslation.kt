/*
 * Wraps a BookTranslationAndBookChapter as one kind of ChapterUiModel, the element type of the
 * paged search results.
 */
package app.search.ui2

import app.content.BookTranslationAndBookChapter

data class SearchTranslation(
    val translationAndBookChapter: BookTranslationAndBookChapter
) : ChapterUiModel()
