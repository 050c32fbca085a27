package app.quran

import app.content.IndexedItem
import app.result.UiResult
import app.result.valueOrNull

/**
 * The Quran screen's state: the surahs ([chapters]) and the juz ([audioItems]) as they load, and
 * the Quran's last-read verse once one is stored.
 */
data class QuranUiState(
    val verseActions: Any?,
    val chapters: UiResult<List<IndexedItem>>,
    val audioItems: UiResult<List<IndexedItem>>,
    val bookmarkedVerses: UiResult<List<IndexedItem>>,
    val lastRead: LastReadUiModel? = null,
) {
    /** The surah tab's rows: the loaded surahs, none while loading. */
    @Suppress("UNCHECKED_CAST")
    val surahNames: List<IndexedItem> get() = chapters.valueOrNull() as List<IndexedItem>? ?: emptyList()

    /** The juz tab's rows: the loaded juz, none while loading. */
    @Suppress("UNCHECKED_CAST")
    val juzNames: List<IndexedItem> get() = audioItems.valueOrNull() as List<IndexedItem>? ?: emptyList()
}
