/*
 * Supplies an abstract kotlinx.serialization decoder plus a companion of Android helpers. In the
 * decoder, the element-level calls forward to the matching value-level calls, and beginStructure
 * and decodeInline return the same instance. Untyped reads throw through throwUnsupported unless a
 * subclass overrides them. The companion helpers do not touch the decoder: they cover notification
 * and permission checks, settings intents, entity-to-domain mappers and routing a destination
 * string to one of three callbacks.
 */
package app.platform

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Binder
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.core.net.toUri
import app.book.model.BookChapterReciterTimingEntity
import app.book.model.BookChapterReciterWithDetails
import app.book.model.BookChapterReciterWithTiming
import app.book.model.ReciterEntity
import app.content.BookChapterReciter
import app.content.BookChapterReciterWithTimings
import app.content.ProgressCallback
import app.content.Reciter
import app.result.AppUrls
import kotlin.math.roundToInt
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import app.platform.e_2
import app.platform.h_2
import app.platform.i_2
import y0.j7_2
import y0.k7_2
import y3.x_2

abstract class BaseDecoder : Decoder, CompositeDecoder {
    companion object {
        const val NO_FLAGS = 0

        @JvmStatic
        @Composable
        fun getTypography(): j7_2 =
            k7_2.b.current

        @JvmStatic
        fun isNotificationChannelEnabled(
            context: Context,
            channelId: String?,
        ): Boolean {
            // Three gates run in order. At TIRAMISU and later, POST_NOTIFICATIONS must be granted.
            // Then x_2.b(context).a() must be true. Then, only when a channel id is given at O or
            // later, that channel must exist with an importance other than NONE. Example: a null
            // channel id that passes the first two gates returns true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !hasPermission(context, "android.permission.POST_NOTIFICATIONS")
            ) {
                return false
            }

            if (!x_2.b(context).a()) {
                return false
            }

            if (channelId != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = context.getSystemService(NotificationManager::class.java)
                val channel = manager?.getNotificationChannel(channelId)
                return channel != null && channel.importance != NotificationManager.IMPORTANCE_NONE
            }

            return true
        }

        @JvmStatic
        fun hasPermission(
            context: Context,
            permission: String,
        ): Boolean {
            return z3.b_2.a(context, permission) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun openBatterySettings(
            context: Context,
        ): Boolean {
            // While optimization applies to this package, this opens the battery-optimization
            // exemption request; otherwise it opens the app details screen. Any exception from
            // building or starting the intent becomes false, so true only means startActivity
            // returned.
            return try {
                if (isBatteryOptimizationEnabled(context)) {
                    val intent =
                        Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                            data = "package:${context.packageName}".toUri()
                        }
                    context.startActivity(intent)
                } else {
                    val intent =
                        Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data = "package:${context.packageName}".toUri()
                        }
                    context.startActivity(intent)
                }
                true
            } catch (_: Exception) {
                false
            }
        }

        @JvmStatic
        fun isBatteryOptimizationEnabled(context: Context): Boolean {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
            // A missing PowerManager leaves the elvis default of false, so optimization is
            // reported as enabled.
            return !(powerManager?.isIgnoringBatteryOptimizations(context.packageName) ?: false)
        }

        @JvmStatic
        fun openMiuiPermissionEditor(context: Context) {
            val intent =
                Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                    setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity",
                    )
                    putExtra("extra_pkgname", context.packageName)
                }
            // Unlike openBatterySettings, nothing is caught here: when that explicit component is
            // absent, the ActivityNotFoundException from startActivity reaches the caller.
            context.startActivity(intent)
        }

        @JvmStatic
        fun isAppOpAllowed(context: Context): Boolean {
            // checkOpNoThrow is looked up by reflection with an int op, an int uid and a package
            // name; a missing method, a failed cast or any other exception yields false. Outside a
            // binder call, Binder.getCallingUid() returns this process's own uid.
            try {
                val appOps = context.getSystemService("appops") as AppOpsManager
                val method = AppOpsManager::class.java.getDeclaredMethod(
                    "checkOpNoThrow", Int::class.java, Int::class.java, String::class.java,
                )
                val result = method.invoke(
                    appOps, 10020, Binder.getCallingUid(), context.packageName,
                ) as Int
                return result == AppOpsManager.MODE_ALLOWED
            } catch (_: Exception) {
                return false
            }
        }

        @JvmStatic
        fun isDarkTheme(context: Context): Boolean {
            // Only UI_MODE_NIGHT_YES counts as dark; NO and UNDEFINED both give false.
            val darkMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return darkMode == Configuration.UI_MODE_NIGHT_YES
        }

        @JvmStatic
        fun createNotificationSettingsIntent(context: Context): Intent {
            // This only builds the intent; the caller starts it. At O and later it opens the app's
            // notification settings by package extra, and on older versions the app details screen
            // by package URI. NEW_TASK allows starting from a non-activity context, while
            // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack
            // and recents.
            return Intent().apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                } else {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    addCategory(Intent.CATEGORY_DEFAULT)
                    data = "package:${context.packageName}".toUri()
                }
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            }
        }

        @JvmStatic
        fun createAppDetailsIntent(context: Context): Intent {
            // Builds the same intent as the pre-O branch of createNotificationSettingsIntent, but
            // on every version.
            return Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                addCategory(Intent.CATEGORY_DEFAULT)
                data = "package:${context.packageName}".toUri()

                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            }
        }

        /**
         * Maps the database entity to the domain type.
         */
        @JvmStatic
        fun BookChapterReciterWithDetails.toPointRecord(): BookChapterReciter =
            BookChapterReciter(
                reciter = reciter.toNamedRecord(),
                surahId = pivotId,
                audio = audio,
            )

        /**
         * Builds the reciter the same way toPointRecord would from detail. Each timing is then
         * mapped in order, with start and end multiplied by 1000 and rounded to the nearest Int:
         * 0.0017 gives 1.7, then 2. roundToInt throws on NaN and clamps values beyond the Int
         * range.
         */
        @JvmStatic
        fun BookChapterReciterWithTiming.toTrackRecord(): BookChapterReciterWithTimings =
            BookChapterReciterWithTimings(
                reciter =
                    BookChapterReciter(
                        reciter = detail.reciter.toNamedRecord(),
                        surahId = detail.pivotId,
                        audio = detail.audio,
                    ),
                timing =
                    timings.map { timingEntity: BookChapterReciterTimingEntity ->
                        ProgressCallback(
                            id = timingEntity.contentId,
                            startTiming = (timingEntity.start * 1000f).roundToInt(),
                            endTiming = (timingEntity.end * 1000f).roundToInt(),
                        )
                    },
            )

        @JvmStatic
        fun ReciterEntity.toNamedRecord(): Reciter =
            Reciter(
                charId = id,
                displayName = name,
                imageUrl = image,
            )

        /**
         * Checks run in order, so the first matching prefix wins: the two web-view prefixes, then
         * the two deeplink prefixes, then any other non-empty string opened with ACTION_VIEW. Only
         * ActivityNotFoundException reaches onFallback; other exceptions from startActivity
         * propagate, and an empty destination triggers no callback at all.
         */
        @JvmStatic
        inline fun navigateToDestination(
            context: Context,
            destination: String,
            onNavigateToGeneralWebView: (String) -> Unit,
            onNavigateToDeeplink: (String) -> Unit,
            onFallback: () -> Unit,
        ) {
            val generalWebViewPrefix = "${AppUrls.DOMAIN}/wv"

            when {
                destination.startsWith(
                    generalWebViewPrefix,
                ) ||
                    destination.startsWith("https://mainsite.example/wv") -> {
                    onNavigateToGeneralWebView(destination)
                }

                destination.startsWith("app://mainsite.example/") ||
                    destination.startsWith("https://mainsite.example/v/") -> {
                    onNavigateToDeeplink(destination)
                }

                destination.isNotEmpty() -> {
                    try {
                        val intent =
                            Intent(
                                Intent.ACTION_VIEW,
                                destination.toUri(),
                            )
                        context.startActivity(intent)
                    } catch (_: ActivityNotFoundException) {
                        onFallback()
                    }
                }
            }
        }
    }

    abstract fun H(owner: i_2, expected: e_2, update: e_2): Boolean

    abstract fun I(owner: i_2, expected: Any, update: Any): Boolean

    abstract fun J(owner: i_2, expected: h_2, update: h_2): Boolean

    abstract fun W(node: h_2, next: h_2)

    abstract fun X(node: h_2, thread: Thread)

    /**
     * Only these four integer reads are abstract here; the other primitive reads and decodeEnum
     * throw by default and are open for subclasses.
     */
    abstract override fun decodeShort(): Short

    abstract override fun decodeInt(): Int

    abstract override fun decodeLong(): Long

    abstract override fun decodeByte(): Byte

    open override fun decodeBoolean(): Boolean = throwUnsupported()

    open override fun decodeChar(): Char = throwUnsupported()

    /**
     * this::class puts the concrete subclass in the message, so the error shows which decoder
     * refused the read.
     */
    open fun throwUnsupported(): Nothing =
        throw SerializationException("${this::class} can't retrieve untyped values")

    open override fun decodeFloat(): Float = throwUnsupported()

    open override fun decodeDouble(): Double = throwUnsupported()

    open override fun decodeString(): String = throwUnsupported()

    /**
     * Nested structures reuse this same instance, and endStructure does nothing, so there is no
     * per-structure state to open or close here.
     */
    open override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    /**
     * Delegates to the Decoder default, which hands this decoder to deserializer.deserialize.
     */
    open override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T =
        super.decodeSerializableValue(deserializer)

    override fun decodeNotNullMark(): Boolean = true

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?,
    ): T? {
        // A nullable deserializer decodes directly. Otherwise null comes back only when
        // decodeNotNullMark returns false, which the base version never does. previousValue is
        // ignored here and in decodeSerializableElement, so no merging with an earlier value
        // happens.
        return if (deserializer.descriptor.isNullable || decodeNotNullMark()) {
            decodeSerializableValue(deserializer)
        } else {
            null
        }
    }

    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    /**
     * The typed element reads ignore descriptor and index and read the next value of their type,
     * so the position of a value comes only from the order of calls.
     */
    override fun decodeBooleanElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): Boolean = decodeBoolean()

    override fun decodeByteElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): Byte = decodeByte()

    override fun decodeCharElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): Char = decodeChar()

    override fun decodeShortElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): Short = decodeShort()

    override fun decodeIntElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): Int = decodeInt()

    override fun decodeLongElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): Long = decodeLong()

    override fun decodeFloatElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): Float = decodeFloat()

    override fun decodeDoubleElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): Double = decodeDouble()

    override fun decodeStringElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): String = decodeString()

    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?,
    ): T = decodeSerializableValue(deserializer)

    /**
     * Passes the element's own descriptor to decodeInline, which in the base class ignores it and
     * returns this.
     */
    open override fun decodeInlineElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): Decoder = decodeInline(descriptor.getElementDescriptor(index))

    open override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = throwUnsupported()

    open override fun endStructure(descriptor: SerialDescriptor) {}
}
