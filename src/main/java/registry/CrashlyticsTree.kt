package registry

import android.util.Log
import io.sentry.Sentry

internal class CrashlyticsTree(
    private val reporter: xc.c_2,
) : wm.b_2() {

    /**
     * Only INFO and above are forwarded; VERBOSE and DEBUG are dropped.
     */
    override fun c(priority: Int) = priority >= Log.INFO

    override fun d(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // With a throwable the exception is reported; otherwise only the message is logged.
        if (throwable != null) {
            Sentry.captureException(throwable)
            reporter.recordException(throwable)
        } else {
            Sentry.addBreadcrumb(message)
            reporter.log(message)
        }
    }
}
