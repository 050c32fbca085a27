@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util3

import a2.c_2
import android.os.Build
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.book.model.LocationCountryEntity
import app.content.Country
import app.content.Version
import io.sentry.android.core.SentryLogcatAdapter
import ir.obronix.android.core.datastore.model.DataStoreVersion
import ir.obronix.android.core.network.model.NetworkVersion
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.math.abs

/**
 * Central place for mappers, shared utilities, and reusable helpers.
 */
@Suppress("unused")
object CommonUtils {

    // -------------------------------------------------------------------------
    // Compose
    // -------------------------------------------------------------------------

    /**
     * Logic for detecting the status of the application's presence on the screen.
     */
    @Composable
    fun observeLifecycle(onResume: () -> Unit, onPause: () -> Unit) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keying on lifecycleOwner removes the observer from an old owner and re-adds it to a new
        // one.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> onResume()
                    Lifecycle.Event.ON_PAUSE -> onPause()
                    else -> Unit
                }
            }
            // addObserver replays events up to the current state, so onResume fires at once if the
            // owner is already resumed.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
    }

    // -------------------------------------------------------------------------
    // Version Mappers
    // -------------------------------------------------------------------------

    fun NetworkVersion.toDomainVersion(): Version = Version(
        code     = code,
        name     = name,
        changes  = changes,
        isForce  = isForce
    )

    fun LocationCountryEntity.toDomainVersion(): Country = Country(
        id        = id,
        name      = name
    )

    fun DataStoreVersion.toModelVersion(): Version = Version(
        code     = code,
        name     = name,
        changes  = changes,
        isForce  = isForce
    )

    @Suppress("UNCHECKED_CAST")
    fun Version.toDataStoreVersion(): DataStoreVersion = DataStoreVersion(
        code     = code,
        name     = name,
        changes  = changes as List<String>,
        isForce  = isForce
    )

    /**
     * Maps both corners of the bounds in the root through the root's localToWindow; packed offsets
     * keep x in the high 32 bits and y in the low 32 bits.
     */
    fun LayoutCoordinates.readRect(): c_2 {
        val root = findRootCoordinates()
        val bounds = root.localBoundingBoxOf(this, true)
        val topLeft = root.localToWindow(bounds.topLeft).packedValue
        val right = bounds.right
        val bottom = bounds.bottom
        // Masking the low half is required because toLong() sign-extends, so a negative bit
        // pattern for bottom would fill the high 32 bits and corrupt the x half.
        val bottomRight = root.localToWindow(Offset((right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL))).packedValue
        // Each half is turned back into a Float by its raw bits: shr 32 gives x, the low 32-bit
        // mask gives y.
        return c_2(
            Float.fromBits((topLeft shr 32).toInt()),
            Float.fromBits((topLeft and 0xffffffffL).toInt()),
            Float.fromBits((bottomRight shr 32).toInt()),
            Float.fromBits((bottomRight and 0xffffffffL).toInt())
        )
    }


    /**
     * Prevents the message from being written to the Logcat when the debug level is not loggable.
     * */
    fun logDebug(tag: String, message: String, arg: Any?) {
        val resolvedTag = buildLogTag(tag)
        // The check runs before formatting, so a suppressed message never pays the String.format
        // cost.
        if (Log.isLoggable(resolvedTag, Log.DEBUG)) {
            // String.format uses the default locale and throws if message has conversions that arg
            // cannot satisfy.
            Log.d(resolvedTag, String.format(message, arg))
        }
    }

    /**
     * Prevents a multi-argument message from being written to the Logcat when the debug level is not loggable.
     * */
    fun logDebugArgs(tag: String, message: String, vararg args: Any?) {
        val resolvedTag = buildLogTag(tag)
        if (Log.isLoggable(resolvedTag, Log.DEBUG)) {
            Log.d(resolvedTag, String.format(message, *args))
        }
    }

    /**
     * Logs an error only when the error level is loggable for the tag.
     * */
    fun logError(tag: String, message: String, e: Exception) {
        val resolvedTag = buildLogTag(tag)
        if (Log.isLoggable(resolvedTag, Log.ERROR)) {
            SentryLogcatAdapter.e(resolvedTag, message, e)
        }
    }

    /**
     * Formats the date as ISO 8601 (yyyy-MM-ddTHH:mm:ss.SSS) followed by the zone offset or 'Z'.
     */
    fun formatIso8601(date: Date): String {
        val tz = DateFormatHelper.UTC
        val calendar = GregorianCalendar(tz, Locale.US).apply { time = date }
        // The capacity is 23 characters for the date and time, plus 1 for 'Z' or 6 for "+hh:mm".
        val sb = StringBuilder(23 + if (tz.rawOffset == 0) 1 else 6)
        DateFormatHelper.pad(sb, calendar[Calendar.YEAR], 4)
        sb.append('-')
        // Calendar.MONTH is zero-based, so January is 0 and must be written as 01.
        DateFormatHelper.pad(sb, calendar[Calendar.MONTH] + 1, 2)
        sb.append('-')
        DateFormatHelper.pad(sb, calendar[Calendar.DAY_OF_MONTH], 2)
        sb.append('T')
        DateFormatHelper.pad(sb, calendar[Calendar.HOUR_OF_DAY], 2)
        sb.append(':')
        DateFormatHelper.pad(sb, calendar[Calendar.MINUTE], 2)
        sb.append(':')
        DateFormatHelper.pad(sb, calendar[Calendar.SECOND], 2)
        sb.append('.')
        DateFormatHelper.pad(sb, calendar[Calendar.MILLISECOND], 3)
        // The offset is taken at this instant, so daylight saving is included, unlike rawOffset.
        val offset = tz.getOffset(calendar.timeInMillis)
        if (offset != 0) {
            // The offset is in milliseconds. For example, -12_600_000 is 210 minutes, giving
            // "-03:30".
            val hours = abs(offset.div(60_000)).div(60)
            val minutes = abs(offset.div(60_000)).rem(60)
            sb.append(if (offset < 0) '-' else '+')
            DateFormatHelper.pad(sb, hours, 2)
            sb.append(':')
            DateFormatHelper.pad(sb, minutes, 2)
        } else {
            sb.append('Z')
        }
        return sb.toString()
    }

    /**
     * Before API 26 Logcat tags were limited to 23 characters; this helper trims longer tags on those versions.
     */
    fun buildLogTag(tag: String): String {
        val buildTag = "TRuntime.$tag"
        // The 9-character "TRuntime." prefix means caller tags longer than 14 characters are cut
        // on these versions.
        val normalized = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && buildTag.length > 23) {
            buildTag.substring(0, 23)
        } else {
            buildTag
        }
        return normalized
    }
}
