package actions

import app.book.audio.ReaderCommand

/**
 * The book content screen's constant-command clicks (written from their calls: BookContentLambda's
 * kinds 4 and 5, AnimatedVisibilityLambda's 6 to 8): each hands the actioner the argument-free
 * command of what it is the click of, by where its caller hands it: 4 the next segment's banner
 * (the list's last row: OpenNext), 5 the next surah's row (EditPages, its route), 6 the control
 * panel's sound-setting button (the recitation sheet: ScrollToActivePage, as the top bar menu's
 * sound settings), 7 and 8 the panel's next and previous in a Quran chapter (SkipNext,
 * SkipPrevious).
 */
class EventAction(private val onEvent: Function1<*, *>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val command = when (kind) {
            4 -> ReaderCommand.OpenNext
            5 -> ReaderCommand.EditPages
            6 -> ReaderCommand.ScrollToActivePage
            7 -> ReaderCommand.SkipNext
            else -> ReaderCommand.SkipPrevious
        }
        (onEvent as (Any?) -> Any?)(command)
    }
}
