package app.books

import app.content.BookContentAndBookChapter
import app.content.QuranSurah
import app.content.TextSettings
import app.result.Chapter as ContentList
import app.result.Success
import app.settings.text.toTextSettings
import ir.obronix.android.core.datastore.model.DataStoreTextSettings

/**
 * Either textSettings or actionResult can be absent, so null is a valid value for each.
 */
data class QuranFavoriteUiState(
    val textSettings: TextSettings?,
    val surahs: ContentList,
    val quranContents: ContentList,
    val actionResult: ToggleAction?
) {
    /** The favourite surahs once loaded (none while loading). */
    @Suppress("UNCHECKED_CAST")
    val favoriteSurahs: List<QuranSurah> get() = (surahs as? Success)?.value as? List<QuranSurah> ?: emptyList()

    /** The favourite verses with their surahs once loaded (none while loading). */
    @Suppress("UNCHECKED_CAST")
    val favoriteAyes: List<BookContentAndBookChapter> get() = (quranContents as? Success)?.value as? List<BookContentAndBookChapter> ?: emptyList()

    /** The text settings, or their defaults until they are read. */
    val settings: TextSettings get() = textSettings ?: DataStoreTextSettings().toTextSettings()

    /** The copy or share that the screen is to carry out. */
    val event: ToggleAction? get() = actionResult
}
