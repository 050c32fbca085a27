/*
 * Eighteen fixed BookEvent instances, each created once when the class loads, serve as ContentItem
 * values that carry no data of their own. Code tells them apart by which constant it holds.
 */
package app.book.audio;

/**
 * Argument-free events that share this one class; each instance is a distinct event.
 */
public final class BookEvent extends ContentItem {

    /**
     * No instance has a field of its own, so a BookEvent created outside these constants would
     * match none of them by reference.
     */
    public static final BookEvent FIRST = new BookEvent();

    public static final BookEvent SECOND = new BookEvent();

    public static final BookEvent THIRD = new BookEvent();

    public static final BookEvent FOURTH = new BookEvent();

    public static final BookEvent FIFTH = new BookEvent();

    public static final BookEvent SIXTH = new BookEvent();

    public static final BookEvent SEVENTH = new BookEvent();

    public static final BookEvent EIGHTH = new BookEvent();

    public static final BookEvent NINTH = new BookEvent();

    public static final BookEvent TENTH = new BookEvent();

    public static final BookEvent ELEVENTH = new BookEvent();

    public static final BookEvent TWELFTH = new BookEvent();

    public static final BookEvent THIRTEENTH = new BookEvent();

    public static final BookEvent FOURTEENTH = new BookEvent();

    public static final BookEvent FIFTEENTH = new BookEvent();

    public static final BookEvent SIXTEENTH = new BookEvent();

    public static final BookEvent SEVENTEENTH = new BookEvent();

    public static final BookEvent EIGHTEENTH = new BookEvent();

}
