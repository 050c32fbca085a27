package app.book.audio

/**
 * An action of the book content screen, as its action handler (ReaderActionHandler) takes it: the
 * common type of the screen's events, BookContentEvent's (SeekAudio, SelectAudio,
 * UpdateIsAutoScroll, ...) and ContentItem's (SetAutoScrollSpeed, LongClickItem, FavoriteContent,
 * ...), which the handler names by their own classes.
 */
interface ReaderAction
