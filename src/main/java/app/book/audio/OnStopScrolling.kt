package app.book.audio

import app.content.ContentRef

/**
 * Emitted when scrolling stops on the content with [contentId].
 */
data class OnStopScrolling(
    val contentId: Int,
    val content: ContentRef?
) : BookContentEvent()
