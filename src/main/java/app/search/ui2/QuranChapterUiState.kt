/*
 * Wraps a QuranSurah as one kind of ChapterUiModel, the element type of the paged search results.
 */
package app.search.ui2

import app.content.QuranSurah

data class QuranChapterUiState(val chapter: QuranSurah) : ChapterUiModel()
