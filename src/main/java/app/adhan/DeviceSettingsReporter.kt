/*
 * Collects device details, the app version, a push-messaging token, a list of granted device
 * permissions and the user's adhan settings, then uploads them in one call to the network
 * ApiService. sendDeviceInfo first suspends until Firebase Messaging returns the token. It then
 * reads Build fields and queries system services, each check guarded by SDK level. It reads the
 * settings last, through ensureUserSetting. If the token request fails, its exception is thrown
 * out of sendDeviceInfo and nothing is uploaded.
 */
package app.adhan

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import autostart.AutoStartPermissionHelper
import com.google.firebase.messaging.FirebaseMessaging
import ir.obronix.android.core.network.ApiService
import ir.obronix.android.core.network.model.NetworkUserSetting
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import extensions.hasPermission
import extensions.isBatteryOptimizationEnabled
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class DeviceSettingsReporter(
    private val networkDataSource: ApiService,
    private val context: Context,
    private val appSettings: SettingsRepository
) : DeviceInfoRepository {

    /**
     * Takes only the first value the settings flow emits and copies its adhan fields one by one
     * into the network model; a null settings value gives null, which is uploaded as userSetting.
     * Suspends until the flow emits.
     */
    suspend fun ensureUserSetting(): NetworkUserSetting? {
        return appSettings.settings.map {
            if (it != null) NetworkUserSetting(
                it.adhanAll,
                it.adhanFajr,
                it.adhanDohr,
                it.adhanAsr,
                it.adhanMaghrib,
                it.adhanEsha,
                it.adhanSunrise,
                it.audioFile,
                it.audioPath
            ) else null
        }.first()
    }

    override suspend fun sendDeviceInfo() {
        // Waits for the Firebase messaging token
        val token = suspendCoroutine<String> { continuation ->
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { continuation.resume(it) }
                .addOnFailureListener { continuation.resumeWithException(it) }
        }
        // The numeric level is kept for the version checks below, and the string form is what gets
        // uploaded.
        val sdk = Build.VERSION.SDK_INT
        val sdkInt = sdk.toString()

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val modelLower = model.lowercase(Locale.getDefault())

        // Avoids repeating the manufacturer when the model already starts with it, ignoring case:
        // manufacturer "acme" with model "acme one" gives "Acme one", while model "X1" gives "Acme
        // X1".
        val deviceName = if (modelLower.startsWith(manufacturer.lowercase(Locale.getDefault()))) {
            model.capitalize()
        } else {
            "${manufacturer.capitalize()} $model"
        }

        val appVersion = "3.1.5"

        // Inverted because the helper reports whether optimization is enabled, and the upload
        // reports it as ignored.
        val isIgnoringBatteryOptimizations = !context.isBatteryOptimizationEnabled()
        // Below API 33 posting notifications needs no runtime grant, so it counts as granted.
        val hasPostNotificationPermission = sdk < Build.VERSION_CODES.TIRAMISU || context.hasPermission(
            "android.permission.POST_NOTIFICATIONS"
        )
        val isAutoStartEnabled = AutoStartPermissionHelper.instance.readStartupConfig(context)

        // Before API 31 exact alarms need no grant, so the check reports true.
        val hasExactAlarmPermission = if (sdk >= Build.VERSION_CODES.S) {
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.canScheduleExactAlarms()
        } else true

        val areNotificationsEnabled = if (sdk >= Build.VERSION_CODES.N) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.areNotificationsEnabled()
        } else true

        val hasForegroundServicePermission = sdk < Build.VERSION_CODES.P ||
                context.hasPermission("android.permission.FOREGROUND_SERVICE")

        // Starts false, so on levels below P the list reports BACKGROUND_NOT_RESTRICTED.
        var isBackgroundRestricted = false
        if (sdk >= Build.VERSION_CODES.P) {
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            isBackgroundRestricted = activityManager.isBackgroundRestricted
        }

        // Holds only the names of checks that passed, always in this order; a missing name means
        // that check failed.
        val finalPermissions = buildList {
            if (isIgnoringBatteryOptimizations) add("BATTERY_OPTIMIZATIONS_IGNORED")
            if (hasPostNotificationPermission) add("POST_NOTIFICATIONS")
            if (isAutoStartEnabled) add("AUTO_START")
            if (hasExactAlarmPermission) add("SCHEDULE_EXACT_ALARMS")
            if (areNotificationsEnabled) add("NOTIFICATIONS_ENABLED")
            if (hasForegroundServicePermission) add("FOREGROUND_SERVICE")
            if (!isBackgroundRestricted) add("BACKGROUND_NOT_RESTRICTED")
        }
        val settings = ensureUserSetting()
        networkDataSource.sendDeviceInfo(
            fcmToken = token,
            androidSdkVersion = sdkInt,
            appVersion = appVersion,
            deviceModel = deviceName,
            deviceManufacturer = manufacturer,
            permissions = finalPermissions,
            userSetting = settings
        )
    }

    companion object {
        /**
         * Returns the string unchanged when it is empty or already starts uppercase, otherwise
         * uppercases only the first character: "acme" becomes "Acme".
         */
        fun String.capitalize(): String {
            return if (this.isNotEmpty() && this.first().isUpperCase()) this else this.replaceFirstChar { it.uppercaseChar() }
        }
    }
}
