package inject

import app.di.AppModule
import app.di.ServiceFactory
import provider.BindingProvider

/**
 * Makes the graph's unscoped binding fields: the provider for binding [id] of [module] builds its
 * value anew on each get(), through the graph's switching factory.
 */
object Providers {
    @JvmStatic
    fun create(module: AppModule, id: Int): BindingProvider = ServiceFactory(module, id)
}
