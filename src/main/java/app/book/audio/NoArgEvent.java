package app.book.audio;

/**
 * Singleton event without arguments.
 */
public final class NoArgEvent extends ContentItem {

    /**
     * Only instance. Compare it by identity.
     */
    public static final NoArgEvent INSTANCE = new NoArgEvent();
}
