package actions

import app.book.audio.ReaderAction
import app.book.audio.ReaderCommand

/**
 * The book content screen's argument-free commands as presentation.ClickEventAction (kinds 2 to
 * 14) hands them to the actioner: the shrinker's merged instances of the screen's events, which
 * its action handler names as ReaderCommand's objects. Those the top bar's clicks send
 * (BookContentsVisibilityLambda, by the bar's order into TopAppBarContent and its overflow menu)
 * are joined to the command the handler acts on: 9 the back, 10 the favourite icon (the
 * favourites), 11 the display settings (the text settings), 14 the sound settings (the
 * recitation sheet), 12 the download manager, 13 the add-shortcut row (the chapter's shortcut).
 * Kinds 2 to 8 are built by no caller, so nothing shows which command they carry: they stand as
 * plain instances that the handler passes over.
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
    @JvmField val SIXTH: ReaderAction = object : ReaderAction {}
    @JvmField val SEVENTH: ReaderAction = object : ReaderAction {}
    @JvmField val THIRTEENTH: ReaderAction = object : ReaderAction {}
    @JvmField val FOURTEENTH: ReaderAction = object : ReaderAction {}
}
