package app.io;

import java.io.Closeable;

/**
 * {@link Closeable} whose {@link #close()} does nothing.
 */
public final class NoOpCloseable implements Closeable {

    /**
     * Has no state, so this one shared object serves every caller.
     */
    public static final NoOpCloseable INSTANCE = new NoOpCloseable();

    @Override
    public final void close() {
    }
}
