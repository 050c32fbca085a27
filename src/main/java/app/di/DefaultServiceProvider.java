package app.di;

import app.database.migrations.MigrationDefaults;

import provider.ProviderFactory;

public final class DefaultServiceProvider implements ProviderFactory {
    @Override
    public final Object get() {
        // Each get builds a new default factory. ComponentModule wraps this provider.
        return MigrationDefaults.createDefaultFactory();
    }
}
