package app.book.audio

/**
 * The share sheet's copy or share done (written from its senders, CopyTextAction and ShareAction,
 * which hand it to the screen's actioner once the text is copied or the share started): the
 * actioner hides the sheet (ReaderActionHandler, as for its sheet-hiding command).
 */
object CopyEvent : ReaderAction
