package logcat

import android.view.View
import android.view.ViewTreeObserver
import app.adhan2.MultiActionLambda
import app.callbacks.TaskQueue
import io.sentry.internal.debugmeta.c_2
import xe.h0_2

/**
 * An [ViewTreeObserver.OnDrawListener] that invokes [beforeDraw] on every draw and hands the
 * follow-up work to a [DrawThrottler].
 */
internal class ViewDrawListener(
    private val view: View,
    logcatSink: c_2,
    dateProvider: h0_2,
    private val beforeDraw: MultiActionLambda,
    private val afterDraw: MultiActionLambda,
) : ViewTreeObserver.OnDrawListener {

    private val throttle = DrawThrottler(logcatSink, dateProvider)

    override fun onDraw() {
        // Runs on every frame; only the follow-up task is throttled and may wait up to one second.
        beforeDraw.invoke()
        val runnable = TaskQueue(27, this)

        throttle.throttle(runnable)
    }
}
