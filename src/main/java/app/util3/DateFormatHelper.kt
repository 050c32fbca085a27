/*
 * Shares one UTC TimeZone and a padding step that appends to the caller's StringBuilder.
 */
package app.util3

import java.util.TimeZone

/**
 * The zone and the zero padding that [CommonUtils.formatIso8601] writes dates with.
 */
object DateFormatHelper {
    @JvmField
    val UTC: TimeZone = TimeZone.getTimeZone("UTC")

    /** Appends [value] with leading zeros to [length] digits; a longer value is written whole. */
    fun pad(sb: StringBuilder, value: Int, length: Int) {
        val digits = value.toString()
        // pad(sb, 7, 2) appends 07, and pad(sb, 123, 2) appends 123 because the loop does not run.
        for (i in digits.length until length) {
            sb.append('0')
        }
        sb.append(digits)
    }
}
