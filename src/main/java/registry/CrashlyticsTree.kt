package registry

import android.util.Log
import app.task2.i_2
import app.task2.m_2
import app.task2.n_2
import io.sentry.i4_2

internal class CrashlyticsTree(
    private val reporter: xc.c_2,
) : wm.b_2() {

    /**
     * Only INFO and above are forwarded; VERBOSE and DEBUG are dropped.
     */
    override fun c(priority: Int) = priority >= Log.INFO

    override fun d(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // With a throwable the exception is reported; otherwise only the message, with time
        // elapsed since core.d.
        if (throwable != null) {
            i4_2.b().v(throwable)

            val controller = reporter.a.g
            val thread = Thread.currentThread()
            val timestamp = System.currentTimeMillis()
            controller.e.f(i_2(n_2(controller, timestamp, throwable, thread)))
        } else {
            i4_2.b().x(message)

            val core = reporter.a
            val elapsed = System.currentTimeMillis() - core.d
            val controller = core.g
            controller.e.f(m_2(controller, elapsed, message))
        }
    }
}
