package app.book.audio

import app.content.ContentRef

/**
 * A content's tap in the book contents list (PageListItem hands it to ContentPart as its onClick),
 * written from that call and the values BookContentList hands the row: while the audio plays this
 * chapter of the Quran ([isActive], [isQuran]) the tap takes the playback to the tapped verse
 * ([onOpen]: OpenContent, as the double tap does); else it marks the verse ([setMarked]: the
 * list's highlight, which PageListItem shows while nothing plays) and, unless the contents are
 * shown statically ([isStatic]), shows or hides the overlays as the book reader's tap does
 * ([onToggleOverlay]: switchSheetState, handed whether the player bar is hidden, so a tap collapses
 * a shown control panel and opens a hidden one). The first commit's body of this tap is
 * BooleanBranchAction (the same eight values in the same order), which stays out on its
 * provider's value().
 */
class ItemClickAction(
    private val isActive: Boolean,
    private val isQuran: Boolean,
    private val onOpen: Function1<*, *>,
    private val item: ContentRef,
    private val setMarked: Function1<*, *>,
    private val isStatic: Boolean,
    private val onToggleOverlay: Function1<*, *>,
    private val playerBarShown: Boolean,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (isActive && isQuran) {
            (onOpen as (Any?) -> Unit)(item)
            return
        }
        (setMarked as (Any?) -> Unit)(item.verseNo)
        if (!isStatic) (onToggleOverlay as (Any?) -> Unit)(!playerBarShown)
    }
}
