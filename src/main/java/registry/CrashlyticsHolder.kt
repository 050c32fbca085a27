package registry

/** Crashlytics wrapper. */
internal class CrashlyticsHolder(val firebaseCrashlytics: ek.a_2)
