package supplier;

/**
 * Supplies a value on demand. Callers should not assume any caching.
 */
public interface Provider {
    Object get();
}
