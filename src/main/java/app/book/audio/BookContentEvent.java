package app.book.audio;

/**
 * Base type of the events of the book content screen.
 */
public abstract class BookContentEvent implements ReaderAction {
}
