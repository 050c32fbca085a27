/*
 * A provider whose get builds a new RetainedLifecycleImpl on every call and caches nothing itself.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import provider.ProviderFactory;

public final class DefaultServiceProvider implements ProviderFactory {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
