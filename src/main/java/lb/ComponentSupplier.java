/*
 * Hands Hilt's component manager the app's dependency graph, built on the application context.
 */
package lb;

import app.di.AppModule;

import ir.obronix.android.ObronixApplication;

/**
 * Builds the application's singleton component, the AppModule graph, on the application context.
 * The Application's component manager asks for it once and keeps it.
 */
public final class ComponentSupplier implements dagger.hilt.android.internal.managers.ComponentSupplier {
    public final ObronixApplication application;

    public ComponentSupplier(ObronixApplication application) {
        this.application = application;
    }

    /**
     * Each call builds a new AppModule, so one shared graph depends on the caller calling this
     * only once.
     */
    @Override
    public final Object get() {
        // The graph keeps the application context.
        return new AppModule(application.getApplicationContext());
    }
}
