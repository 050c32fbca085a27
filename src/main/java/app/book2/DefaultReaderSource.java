/*
 * Stateless ReaderSource with one shared instance in INSTANCE.
 */
package app.book2;

public final class DefaultReaderSource implements ReaderSource {
   public static final DefaultReaderSource INSTANCE = new DefaultReaderSource();
}
