/*
 * Pairs the application graph with a lifecycle provider: DefaultServiceProvider, which makes
 * RetainedLifecycleImpl objects, is passed through DoubleCheckProvider.wrap before it is stored,
 * and self refers back to this instance.
 */
package app.di;

import component.GeneratedMarker;

import provider.DoubleCheckProvider;
import provider.ProviderFactory;

import retained.RetainedComponent;
import retained.RetainedEntryPoint;

public final class ComponentModule implements RetainedComponent, RetainedEntryPoint, GeneratedMarker {

    public final AppModule app;
    public final ProviderFactory provider;
    public final ComponentModule self = this;

    public ComponentModule(AppModule appModule) {
        this.app = appModule;
        this.provider = DoubleCheckProvider.wrap(new DefaultServiceProvider());
    }
}
