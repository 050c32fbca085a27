/*
 * Pairs a chapter entry with its book content for screen display.
 */
package app.screens

import app.content.IndexedItem
import app.content.BookContent

data class LastReadUiModel(
    val chapter: IndexedItem,
    val content: BookContent,
)
