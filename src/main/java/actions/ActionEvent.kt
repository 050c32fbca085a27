package actions

import app.book.audio.ReaderAction
import app.book.audio.ReaderCommand

/**
 * The book content screen's argument-free commands as presentation.ClickEventAction (kinds 2 to
 * 14) hands them to the actioner: the shrinker's merged instances of the screen's events, which
 * its action handler names as ReaderCommand's objects. Each is joined to the command of the click
 * that sends it: the top bar's (BookContentsVisibilityLambda, by the bar's order into
 * TopAppBarContent and its overflow menu) 9 the back, 10 the favourite icon (the favourites), 11
 * the display settings (the text settings), 14 the sound settings (the recitation sheet), 12 the
 * download manager, 13 the add-shortcut row (the chapter's shortcut); the list's and the control
 * panel's (actions.EventAction, the same class) 4 the next segment's banner, 5 the next surah's
 * row, 6 the panel's sound settings (as 14), 7 and 8 the panel's next and previous. Kinds 2 and 3
 * are the sheet's delete-download confirm and cancel (TelralorContentLambda kind 1), whose
 * commands nothing shows: they stand as plain instances that the handler passes over.
 */
object ActionEvent {
    @JvmField val NINTH: ReaderAction = ReaderCommand.Back
    @JvmField val SEVENTEENTH: ReaderAction = ReaderCommand.OpenSettings
    @JvmField val FIFTEENTH: ReaderAction = ReaderCommand.SelectPage
    @JvmField val TWELFTH: ReaderAction = ReaderCommand.ScrollToActivePage
    @JvmField val FIFTH: ReaderAction = ReaderCommand.ShowMenu
    @JvmField val SECOND: ReaderAction = ReaderCommand.ShareLink
    @JvmField val FIRST: ReaderAction = object : ReaderAction {}
    @JvmField val THIRD: ReaderAction = object : ReaderAction {}
    @JvmField val SIXTH: ReaderAction = ReaderCommand.EditPages
    @JvmField val SEVENTH: ReaderAction = ReaderCommand.OpenNext
    @JvmField val THIRTEENTH: ReaderAction = ReaderCommand.SkipPrevious
    @JvmField val FOURTEENTH: ReaderAction = ReaderCommand.SkipNext
}
