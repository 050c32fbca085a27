package registry

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/** Crashlytics wrapper. */
internal class CrashlyticsHolder(val firebaseCrashlytics: ek.a_2)

/** The Crashlytics binding, under the name LoggerInitializer reads it by. */
@Suppress("UNCHECKED_CAST")
internal val CrashlyticsHolder.provider: javax.inject.Provider<FirebaseCrashlytics>
    get() = firebaseCrashlytics as javax.inject.Provider<FirebaseCrashlytics>

/** Plants the tree that hands the app's log on to crash reporting. */
internal fun CrashlyticsHolder.plant() = Timber.plant(CrashlyticsTree(provider.get()))
