/*
 * Immutable pairing of an indexed chapter with its book content.
 */
package app.quran

import app.content.BookContent
import app.content.IndexedItem

data class LastReadUiModel(
    val chapter: IndexedItem,
    val content: BookContent
)
