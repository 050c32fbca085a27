package registry

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.sentry.Sentry
import timber.log.Timber

internal class CrashlyticsTree(
    private val reporter: FirebaseCrashlytics,
) : Timber.Tree() {

    /**
     * Only INFO and above are forwarded; VERBOSE and DEBUG are dropped.
     */
    override fun isLoggable(tag: String?, priority: Int) = priority >= Log.INFO

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // With a throwable the exception is reported; otherwise only the message is logged.
        if (t != null) {
            Sentry.captureException(t)
            reporter.recordException(t)
        } else {
            Sentry.addBreadcrumb(message)
            reporter.log(message)
        }
    }
}
