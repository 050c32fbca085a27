package app.book.audio

/** An event of the book content screen, handed from the screen to its view model. */
abstract class ContentItem : ReaderAction
