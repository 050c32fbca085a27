/*
 * Gathers small stand-alone functions that hold no state, so no call order matters: Compose state
 * getters and setters, Sentry event and envelope sending, subtitle decoding, integer-to-name
 * lookups, numeric helpers and an atomic compare-and-set loop. Each function only forwards to or
 * reshapes the value it is given.
 */
package app.adhan

import android.os.Handler
import android.view.Window
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.media3.common.util.Consumer
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.CuesWithTimingSubtitle
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.SubtitleParser
import com.google.common.collect.ImmutableList
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

object Helpers {

    /** The gap above the help text of the adhan permissions' content and the wizard's page. */
    fun sectionSpacing(modifier: Modifier): Modifier = modifier.height(20.dp)

    fun addFrameMetricsListener(window: Window, listener: Window.OnFrameMetricsAvailableListener?, handler: Handler) {
        // A null listener makes the call a no-op instead of registering anything.
        listener ?: return
        window.addOnFrameMetricsAvailableListener(listener, handler)
    }

    fun isNotNull(list: List<*>?): Boolean {
        return list != null
    }

    fun captureTransaction(
        hub: io.sentry.ISentryClient, transaction: io.sentry.SentryEvent, hint: io.sentry.IScope
    ): io.sentry.protocol.SentryId =
        hub.captureEvent(transaction, hint, null)

    /**
     * The event carries only the formatted message and the level, which may be null.
     */
    fun captureUserMessage(
        hub: io.sentry.ISentryClient, message: String, level: io.sentry.SentryLevel?, hint: io.sentry.IScope
    ): io.sentry.protocol.SentryId {
        val event = io.sentry.SentryEvent()
        val msg = io.sentry.protocol.Message()
        msg.formatted = message
        event.message = msg
        event.level = level
        return hub.captureEvent(event, hint)
    }

    fun getFloatValue(clock: androidx.compose.runtime.FloatState): Float? = clock.floatValue

    fun getIntegerValue(clock: androidx.compose.runtime.IntState): Int? = clock.intValue

    fun getLongValue(clock: androidx.compose.runtime.LongState): Long? = clock.longValue

    /**
     * The value must be a Number; any other value, or null, fails the cast before the state
     * changes, and the same holds for the int and long setters.
     */
    fun setFloatValue(clock: androidx.compose.runtime.MutableFloatState, value: Any?) {
        clock.floatValue = (value as Number).toFloat()
    }

    fun setIntValue(clock: androidx.compose.runtime.MutableIntState, value: Any?) {
        clock.intValue = (value as Number).toInt()
    }

    fun setLongValue(clock: androidx.compose.runtime.MutableLongState, value: Any?) {
        clock.longValue = (value as Number).toLong()
    }

    fun copyMotionEvent(event: android.view.MotionEvent): android.view.MotionEvent =
        android.view.MotionEvent.obtain(event)

    /**
     * Every cue parsed from the first length bytes is pushed through the consumer into one
     * immutable list, which the returned subtitle wraps.
     */
    fun decodeBytes(decoder: SubtitleParser, input: ByteArray, length: Int): Subtitle {
        val res = ImmutableList.builder<CuesWithTiming>()
        val w = Consumer<CuesWithTiming> { res.add(it) }
        decoder.parse(input, 0, length, SubtitleParser.OutputOptions.allCues(), w)
        return CuesWithTimingSubtitle(res.build())
    }

    /**
     * Unknown codes return the four-letter string "null", not a null reference; toBackoffName does
     * the same.
     */
    fun jsonTokenName(token: Int): String = when (token) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }

    fun sendEvent(g: io.sentry.transport.ITransport, message: io.sentry.SentryEnvelope) {
        g.send(message, io.sentry.Hint())
    }

    fun toBackoffName(policy: Int): String = when (policy) {
        1 -> "EXPONENTIAL"
        2 -> "LINEAR"
        else -> "null"
    }

    /**
     * Throws whatever the argument is.
     */
    fun throwClassCast(pipe: Any?) {
        throw ClassCastException()
    }

    /**
     * Folds the high and low halves of the bit pattern together: 1.0 has bits 0x3FF0000000000000,
     * giving 0x3FF00000.
     */
    fun hashDouble(d: Double): Int {
        val bits: Long = d.toBits()
        return (bits xor (bits ushr 32)).toInt()
    }

    /**
     * Zero of any scale, such as 0.00, becomes plain 0. Other values lose trailing zeros, so 1.500
     * becomes 1.5 and 100 becomes 1E+2.
     */
    fun stripZeros(num: BigDecimal): BigDecimal =
        if (num.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else num.stripTrailingZeros()

    /**
     * -1 is read as 4294967295, so a target of 2 gives 2147483647, and a target of 0 throws
     * ArithmeticException.
     */
    fun unsignedDivide(target: Int) = java.lang.Integer.divideUnsigned(-1, target)

    fun compareUnsigned(a: Int, b: Int): Int {
        // Flipping the sign bit maps unsigned order onto signed order. For example, -1 becomes
        // MAX_VALUE and 1 becomes MIN_VALUE+1, so -1 compares as greater.
        return Integer.compare(a xor Integer.MIN_VALUE, b xor Integer.MIN_VALUE)
    }

    fun <JobStateHolder> compareAndSetLoop(
        target: AtomicReferenceFieldUpdater<JobStateHolder, Any?>,
        q: JobStateHolder,
        expect: Any?,
        new: Any?
    ) {
        // Retries only while the field still holds expect by identity. Once another value is seen,
        // it returns without writing.
        while (true) {
            if (target.compareAndSet(q, expect, new)) return
            if (target.get(q) !== expect) return
        }
    }
}
