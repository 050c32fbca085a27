package app.platform

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.net.toUri
import app.result.AppUrls

/**
 * The part of BaseDecoder.kt that is built: its companion's platform helpers that the program's files
 * call (the notification, battery and app-op checks, the battery settings' opening, the settings screens' intents, a destination's opening).
 * BaseDecoder.kt, out of the build, holds the whole class: its decoder members copy
 * kotlinx-serialization's AbstractDecoder and Guava's AbstractFuture atomic helper, its companion's
 * Typography and reciter mappers wait on the y0 short names and on the reciter models of another
 * shape, and its other helpers are called by no file.
 */
abstract class BaseDecoder {
    companion object {
        @JvmStatic
        fun isNotificationChannelEnabled(
            context: Context,
            channelId: String?,
        ): Boolean {
            // From Android 13 the runtime notification permission is checked first; without it
            // every channel counts as disabled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !hasPermission(context, "android.permission.POST_NOTIFICATIONS")
            ) {
                return false
            }

            // A global notifications-off setting disables every channel, even when the channel
            // itself is enabled.
            if (!androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                return false
            }

            // Channels exist only from Android 8; a missing channel or one with importance none
            // counts as disabled. Below Android 8, or with no channel id, the earlier checks
            // decide.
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
            return androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun isBatteryOptimizationEnabled(context: Context): Boolean {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
            // Without a PowerManager the app is treated as optimized, so the exemption request is
            // the screen opened.
            return !(powerManager?.isIgnoringBatteryOptimizations(context.packageName) ?: false)
        }

        @JvmStatic
        fun isAppOpAllowed(context: Context): Boolean {
            // The check is made by reflection on a hidden method, so any lookup or invocation
            // failure reports the op as not allowed.
            try {
                val appOps = context.getSystemService("appops") as AppOpsManager
                val method = AppOpsManager::class.java.getDeclaredMethod(
                    "checkOpNoThrow", Int::class.java, Int::class.java, String::class.java,
                )
                // The calling uid comes from Binder; when called outside an incoming IPC it is
                // this process's own uid.
                val result = method.invoke(
                    appOps, 10020, Binder.getCallingUid(), context.packageName,
                ) as Int
                return result == AppOpsManager.MODE_ALLOWED
            } catch (_: Exception) {
                return false
            }
        }

        @JvmStatic
        fun createNotificationSettingsIntent(context: Context): Intent {
            return Intent().apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                } else {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    addCategory(Intent.CATEGORY_DEFAULT)
                    data = "package:${context.packageName}".toUri()
                }
                // NEW_TASK lets a non-activity context start this screen; the other two flags keep
                // it out of back history and recents.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            }
        }

        @JvmStatic
        fun openBatterySettings(
            context: Context,
        ): Boolean {
            // Any failure to start either settings screen, including no matching activity, yields
            // false instead of an exception.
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
        fun createAppDetailsIntent(context: Context): Intent {
            return Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                addCategory(Intent.CATEGORY_DEFAULT)
                data = "package:${context.packageName}".toUri()

                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            }
        }

        @JvmStatic
        inline fun navigateToDestination(
            context: Context,
            destination: String,
            onNavigateToGeneralWebView: (String) -> Unit,
            onNavigateToDeeplink: (String) -> Unit,
            onFallback: () -> Unit,
        ) {
            // Web view prefixes are tested before deeplinks, so an address matching both opens in
            // the web view.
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

                // An empty destination does nothing and does not call the fallback; only a missing
                // handler for ACTION_VIEW does.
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
}
