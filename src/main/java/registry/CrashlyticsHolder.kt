package registry

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/** Crashlytics wrapper. */
internal class CrashlyticsHolder(val provider: javax.inject.Provider<FirebaseCrashlytics>) {
    /** Plants the tree that hands the app's log on to crash reporting. */
    fun plant() = Timber.plant(CrashlyticsTree(provider.get()))
}
