package app.adhan

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import java.math.BigInteger

object Helpers {

    /** The gap above the help text of the adhan permissions' content and the wizard's page. */
    fun sectionSpacing(modifier: Modifier): Modifier = modifier.height(20.dp)

    fun isNotNull(list: List<*>?): Boolean {
        return list != null
    }

    fun copyMotionEvent(event: android.view.MotionEvent): android.view.MotionEvent =
        android.view.MotionEvent.obtain(event)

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

    fun toBackoffName(policy: Int): String = when (policy) {
        1 -> "EXPONENTIAL"
        2 -> "LINEAR"
        else -> "null"
    }

    fun throwClassCast(pipe: Any?) {
        throw ClassCastException()
    }

    fun hashDouble(d: Double): Int {
        val bits: Long = d.toBits()
        // Folds the high 32 bits into the low ones so both halves of the IEEE bit pattern affect
        // the hash, as Double.hashCode does.
        return (bits xor (bits ushr 32)).toInt()
    }

    fun stripZeros(num: BigDecimal): BigDecimal =
        if (num.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else num.stripTrailingZeros()

    /**
     * Treats -1 as 0xFFFFFFFF, so the result is the largest unsigned quotient; for example target
     * 2 gives 2147483647. A target of 0 throws ArithmeticException.
     */
    fun unsignedDivide(target: Int) = java.lang.Integer.divideUnsigned(-1, target)

    fun compareUnsigned(a: Int, b: Int): Int {
        // Flipping the sign bit maps unsigned order onto signed order, so 0xFFFFFFFF compares
        // greater than 1.
        return Integer.compare(a xor Integer.MIN_VALUE, b xor Integer.MIN_VALUE)
    }
}
