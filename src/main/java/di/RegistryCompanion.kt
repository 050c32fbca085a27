package di

/** The companion instance that RegistryConstants exposes; it carries no state. */
object RegistryCompanion
