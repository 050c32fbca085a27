package app.book.audio

import app.content.ContentRef

/**
 * A content's long press in the book contents list (PageListItem hands it to ContentPart as its
 * onLongClick; kind 0): [onPlay] is handed the content (the list's 23rd value, as the book reader's
 * twin list opens the share sheet of a long-pressed part).
 */
class ItemPlayAction(private val onPlay: (ContentRef) -> Unit, private val item: ContentRef, private val kind: Int) : () -> Unit {
    override fun invoke() = onPlay(item)
}
