package app.book.audio

import app.content.ContentRef

/**
 * A content's double tap in the book contents list (PageListItem hands it to ContentPart as its
 * onDoubleClick), written from that call: in the Quran ([isQuran]) it opens the tapped verse
 * ([onOpen]: OpenContent, the playback taken to it). The first commit compiles it under the name of
 * ItemSelectAction.java (out: the control panel's buttons, another lambda of 5 values); when that
 * file comes in, this form goes into it as another constructor and kind.
 */
class ItemSelectAction(
    private val isQuran: Boolean,
    private val onOpen: Function1<*, *>,
    private val item: ContentRef,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (isQuran) (onOpen as (Any?) -> Unit)(item)
    }
}
