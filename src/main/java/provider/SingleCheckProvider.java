/*
 * Caches a ServiceFactory's result lazily without locking. get calls the delegate while
 * cachedValue is the UNINITIALIZED sentinel, then stores the value and clears the delegate.
 * Threads that call get at the same moment can each run the delegate.
 */
package provider;

import app.di.ServiceFactory;

public final class SingleCheckProvider implements ProviderFactory {

    public static final Object UNINITIALIZED = new Object();
    public volatile ServiceFactory delegate;
    public volatile Object cachedValue;

    public SingleCheckProvider() {
    }

    /** The name the graph's binding field wraps its factory by (AppModule). */
    public static ProviderFactory create(ServiceFactory serviceFactory) {
        return wrap(serviceFactory);
    }

    /**
     * Unlike DoubleCheckProvider.wrap, this always builds a new instance.
     */
    public static ProviderFactory wrap(ServiceFactory serviceFactory) {
        SingleCheckProvider singleCheckProvider = new SingleCheckProvider();
        singleCheckProvider.cachedValue = UNINITIALIZED;
        singleCheckProvider.delegate = serviceFactory;
        return singleCheckProvider;
    }

    @Override
    public final Object get() {
        Object value = this.cachedValue;
        if (value == UNINITIALIZED) {
            ServiceFactory serviceFactory = this.delegate;
            // delegate is null only after another thread has cached a value. Its write to
            // cachedValue comes before it clears delegate, so the re-read in the else branch sees
            // that value.
            if (serviceFactory != null) {
                value = serviceFactory.get();
                this.cachedValue = value;
                this.delegate = null;
            } else {
                value = this.cachedValue;
            }
        }
        return value;
    }
}
