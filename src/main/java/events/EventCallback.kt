/*
 * Wraps one raw value from a content-list callback into the matching event and hands it to a
 * single event handler. The event type is chosen by a kind fixed at construction.
 */
package events

import app.book.audio.DismissInvitationBanner
import app.book.audio.LongClickItem
import app.book.audio.OnInvitationClick
import app.book.audio.SeekToPosition
import app.content.ContentRef

/**
 * The book contents list's one-value callbacks (written from BookContentLambda's calls, kinds 7 to
 * 10): each hands the actioner the event of what it is the callback of, by the row BookContentList
 * hands it to (through BookContentListComposable and ContentListBuilder): 7 a content's long press
 * (PageListItem's onPlay: LongClickItem, its share sheet), 8 the invitation banner's click and 9 its
 * dismissal (PageStateContent, handed the invitation's title: OnInvitationClick and
 * DismissInvitationBanner), 10 a content's tap while its surah plays, or its double tap
 * (PageListItem's onPageSelected, handed the content's index by BooleanBranchAction and
 * ConditionalIntAction): SeekToPosition, the player taken to that content (the index the list
 * compares with the playing index, and the share sheet's play-from-here hands on).
 */
class EventCallback(private val onEvent: Function1<*, *>, private val kind: Int) : (Any?) -> Unit {
    /**
     * The handler is stored as a star-projected function, so it is cast to accept Any? before the
     * call, and its result is dropped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // Every kind outside 7 to 9 takes the last branch, so for those kinds the value is cast to
        // Int. Kind 7 needs a ContentRef.
        val event = when (kind) {
            7 -> LongClickItem(value as ContentRef)
            8 -> OnInvitationClick(value as Int)
            9 -> DismissInvitationBanner(value as Int)
            else -> SeekToPosition(value as Int)
        }
        (onEvent as (Any?) -> Any?)(event)
    }
}
