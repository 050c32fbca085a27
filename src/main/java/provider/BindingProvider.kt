package provider

/**
 * The type of the graph's binding fields (AppModule's `*Provider` fields): a provider that the
 * graph's switching factory (app.di.ServiceFactory) or a caching wrapper around it stands behind.
 */
typealias BindingProvider = ProviderFactory
