package app.book.audio

/**
 * The book content screen's argument-free commands, as its action handler (ReaderActionHandler)
 * takes them; each is one branch there: back (the telralor's progress dialog while a telralor
 * runs), the telralor's send and finish, stop, the text settings, the recitation sheet, the next
 * surah, the download manager, the player's resume, pause, next and previous, the chapter audio's
 * download, the share sheet's dismissal, the chapter's shortcut, the sheet hidden, the favourites
 * and the next segment.
 */
sealed class ReaderCommand : ReaderAction {
    object Back : ReaderCommand()
    object SendTelralor : ReaderCommand()
    object StopPlayback : ReaderCommand()
    object FinishTelralor : ReaderCommand()
    object SelectPage : ReaderCommand()
    object ScrollToActivePage : ReaderCommand()
    object EditPages : ReaderCommand()
    object ShowMenu : ReaderCommand()
    object Resume : ReaderCommand()
    object Pause : ReaderCommand()
    object SkipNext : ReaderCommand()
    object SkipPrevious : ReaderCommand()
    object Download : ReaderCommand()
    object ToggleTheme : ReaderCommand()
    object ShareLink : ReaderCommand()
    object ShowDetail : ReaderCommand()
    object OpenSettings : ReaderCommand()
    object OpenNext : ReaderCommand()
}

/** The audio of the content at [position] played (the view model's seekToPosition). */
data class SeekToPosition(val position: Int) : BookContentEvent()

/** A content opened in its share sheet, with its favourite mark (the view model's selectContent). */
data class OpenContent(val content: app.content.ContentRef) : BookContentEvent()

/** The content at [index] of the chapter's contents opened in its share sheet. */
data class LoadContentLambda(val index: Int) : BookContentEvent()
