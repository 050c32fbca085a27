package registry

/** Crashlytics wrapper. */
internal class CrashlyticsHolder(val firebaseCrashlytics: javax.inject.Provider<*>)
