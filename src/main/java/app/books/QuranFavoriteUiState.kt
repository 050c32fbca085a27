package app.books

import app.content.TextSettings
import app.list.ContentList

/**
 * Either textSettings or actionResult can be absent, so null is a valid value for each.
 */
data class QuranFavoriteUiState(
    val textSettings: TextSettings?,
    val surahs: ContentList,
    val quranContents: ContentList,
    val actionResult: ActionResult?
)
