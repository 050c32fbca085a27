package app.book.audio;

/**
 * Status values of the book content screen.
 */
public final class PlaybackStatus extends BookContentEvent {
    /**
     * The two states are singletons and are compared by identity.
     */
    public static final PlaybackStatus LOADING = new PlaybackStatus();

    public static final PlaybackStatus READY = new PlaybackStatus();
}
