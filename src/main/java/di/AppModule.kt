package app.di

import android.content.Context
import provider.ProviderFactory

/**
 * Application dependency graph. Holds the binding providers and builds the
 * repositories from the databases, preference stores and API service.
 */
class AppModule(@JvmField val appContext: Context) : BaseAppComponent() {

    /**
     * Exposes the module itself so code holding the graph can reach it through a field.
     */
    @JvmField
    val self: AppModule = this

    /**
     * The number given to ServiceFactory selects the binding, not the field's
     * position. That is why the ids here are out of order (4 before 3, 8 before 7). Changing an id
     * rewires every consumer of that field.
     */
    @JvmField
    val database: ProviderFactory = ServiceFactory(this, 1)

    @JvmField
    val mediaStore: ProviderFactory = ServiceFactory(this, 4)

    @JvmField
    val sessionStore: ProviderFactory = ServiceFactory(this, 3)

    @JvmField
    val json: ProviderFactory = ServiceFactory(this, 8)

    @JvmField
    val userDatabase: ProviderFactory = ServiceFactory(this, 11)

    @JvmField
    val binding30Provider: ProviderFactory = ServiceFactory(this, 30)

    @JvmField
    val binding31Provider: ProviderFactory = ServiceFactory(this, 31)

    @JvmField
    val locationRequest: ProviderFactory = ServiceFactory(this, 33)

    @JvmField
    val binding32Provider: ProviderFactory = ServiceFactory(this, 32)

    @JvmField
    val binding34Provider: ProviderFactory = ServiceFactory(this, 34)

}
