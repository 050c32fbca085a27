/*
 * Starts text layout work on a background executor ahead of use, but only when an executor is
 * supplied through executorPool and the text length and device allow it. measureInBackground keeps
 * one TextMeasureTask in the composer's slot, rebuilds it only when an input changed, and hands
 * that task to the executor on each call. shouldMeasureAsync gates this work and fills isMultiCore
 * on first use.
 */
package app.compose.lambdas

import android.os.Build
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import f1.*

object TextMeasureHelper {
    /** Composition local that supplies the executor for background text measurement. */
    @JvmField
    val executorPool = f1.z2_2(lg.c_2(16))

    // Reads the executor, layout direction and density from the composer. Nothing is measured when
    // the executor is null or shouldMeasureAsync rejects the text length.
    @JvmStatic
    fun measureInBackground(
        text: f3.g_2,
        textStyle: f3.n0_2,
        fontResolver: j3.h_2,
        spans: List<*>,
        composer: f1.r_2,
        changed: Int
    ) {
        if (f1.t_2.c()) {
            f1.t_2.e("androidx.compose.foundation.text.BackgroundTextMeasurement (BasicText.android.kt:102)")
        }
        val executor = composer.j(executorPool) as Executor?
        if (executor != null && shouldMeasureAsync(text.b.length)) {
            composer.X(-518708178)
            val layoutDirection = composer.j(v2.j1_2.n) as r3.m_2
            val density = composer.j(v2.j1_2.h) as r3.c_2
            // For textStyle, bits 0x70 of changed decide. A value of 0x20 counts as changed
            // outright; 0x30 xors to 0 and counts as unchanged; 0 xors to 0x30, which is above 32,
            // so f(textStyle) is consulted. The text check uses bits 0xe the same way with 4 and
            // 6. Because or does not short-circuit, every call in the chain runs.
            try {
                // Every input is checked; the task is rebuilt when any of them changed.
                val inputsChanged =
                    (((changed and 0x70) xor 0x30) > 32 && composer.f(textStyle) || (changed and 0x30) == 32) or
                        composer.d(layoutDirection.ordinal) or
                        composer.h(spans) or
                        (((changed and 0xe) xor 6) > 4 && composer.f(text) || (changed and 6) == 4) or
                        composer.f(density) or
                        composer.h(fontResolver)
                var backgroundTextMeasurementRunnable = composer.L()
                // A new task is built when an input changed or L() returns f1.m_2.a, and it is
                // passed to i0. Otherwise the value from L() is reused.
                if (inputsChanged || backgroundTextMeasurementRunnable === f1.m_2.a) {
                    val task = TextMeasureTask(
                        textStyle,
                        layoutDirection,
                        spans,
                        text,
                        density,
                        fontResolver
                    )
                    composer.i0(task)
                    backgroundTextMeasurementRunnable = task
                }
                // The runnable is executed on every call, whether reused or new. A
                // RejectedExecutionException is caught, so the p(false) after the try still runs.
                executor.execute(backgroundTextMeasurementRunnable as Runnable)
            } catch (e: RejectedExecutionException) {
                // Nothing is measured ahead of time when the executor rejects the task.
            }
            composer.p(false)
        } else {
            // This branch calls X with its own key and then p(false), matching the shape of the
            // measuring branch.
            composer.X(-517807721)
            composer.p(false)
        }
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
    }

    @JvmStatic
    fun shouldMeasureAsync(contentLength: Int): Boolean {
        // For example, on SDK 30 with 8 processors, a length of 500 gives true, while 7 or 1000
        // gives false. Below SDK 28 the result is false for any length.
        if (Build.VERSION.SDK_INT >= 28 &&
            contentLength in 8..999
        ) {
            // The processor count is read only on the first call that passes the SDK and length
            // checks, then kept in isMultiCore for later calls.
            if (isMultiCore == null) {
                isMultiCore = Runtime.getRuntime().availableProcessors() >= 4
            }
            if (isMultiCore!!) {
                return true
            }
        }
        return false
    }

    /** Value is set inside [shouldMeasureAsync] for determining multi-core devices. */
    @JvmField
    var isMultiCore: Boolean? = null
}
