package app.search.ui2

/**
 * One row of the book search results: a Quran chapter, a book chapter, matched content or a
 * matched translation.
 */
sealed class ChapterUiModel
