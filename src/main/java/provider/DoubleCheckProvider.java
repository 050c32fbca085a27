/*
 * Memoizing wrapper around a ProviderFactory. wrap returns an existing DoubleCheckProvider as it
 * is; otherwise it builds a new one whose cache starts at the UNINITIALIZED sentinel. get reads
 * the volatile cache without locking and takes the instance lock only while it still sees the
 * sentinel.
 */
package provider;

public final class DoubleCheckProvider implements ProviderFactory {

    /**
     * Compared by identity, so a factory that returns null has null cached and is not called
     * again.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile ProviderFactory factory;
    public volatile Object cachedValue;

    /** The name the graph's binding fields wrap their factories by (AppModule). */
    public static ProviderFactory create(ProviderFactory providerFactory) {
        return wrap(providerFactory);
    }

    public static ProviderFactory wrap(ProviderFactory providerFactory) {
        // Wrapping an instance that is already a DoubleCheckProvider returns it unchanged, so it
        // is never wrapped twice.
        if (providerFactory instanceof DoubleCheckProvider) {
            return providerFactory;
        }
        DoubleCheckProvider doubleCheckProvider = new DoubleCheckProvider();
        doubleCheckProvider.cachedValue = UNINITIALIZED;
        doubleCheckProvider.factory = providerFactory;
        return doubleCheckProvider;
    }

    @Override
    public final Object get() {
        Object value = this.cachedValue;
        Object uninitialized = UNINITIALIZED;
        // Double-checked locking: the factory is invoked at most once.
        if (value == uninitialized) {
            synchronized (this) {
                // Re-read under the lock, because another thread may have filled the cache between
                // the first read and taking the lock.
                value = this.cachedValue;
                if (value == uninitialized) {
                    value = this.factory.get();
                    // If factory.get re-entered get on the same thread and cached a value, a
                    // different result is rejected and an identical one is accepted.
                    Object current = this.cachedValue;
                    if (current != uninitialized && current != value) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + value + ". This is likely due to a circular dependency.");
                    }
                    this.cachedValue = value;
                    // Dropping the factory releases it once cachedValue is no longer the sentinel;
                    // it is not needed again.
                    this.factory = null;
                }
            }
        }
        return value;
    }
}
