package app.book.audio

import app.content.ContentRef

/**
 * Emitted when the user long-clicks a content item.
 */
data class LongClickItem(
    val content: ContentRef
) : BookContentEvent()
