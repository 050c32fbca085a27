package app.quran

import app.content.ContentItem
import app.content.IndexedItem

/**
 * Pairs an indexed chapter entry with its content item for a last-read display.
 */
data class LastReadUiModel(
    val chapter: IndexedItem,
    val content: ContentItem
)
