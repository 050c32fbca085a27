/*
 * Builds a device report and submits it through AdhanLogRepository on the injected IO dispatcher.
 * doWork runs sendDeviceLog and returns success once it returns. An exception from it leaves
 * doWork, and WorkManager then counts the run as failed. The report holds the stored UUID, which
 * is read or created first, plus the OS level, manufacturer and model from Build and the labels of
 * three device checks.
 */
package ir.obronix.android.worker.jobs.workers

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import autostart.AutoStartPermissionHelper
import extensions.hasPermission
import extensions.isBatteryOptimizationEnabled
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.adhan.AdhanLogRepository
import app.adhan.RemoteConfigRepository
import app.adhan.SettingRepository

class AdhansLogWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
    private val adhanLogRepository: AdhanLogRepository,
    private val settingRepository: SettingRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return withContext(ioDispatcher) {
            sendDeviceLog()
            Result.success()
        }
    }

    private suspend fun sendDeviceLog() {
        val settings = settingRepository.getOrCreateUuid()
        val osVersion = Build.VERSION.SDK_INT

        val batteryStats: List<String>

        val phoneSettings = appContext
        val ignoreBattery = phoneSettings.isBatteryOptimizationEnabled()
        val notifications = phoneSettings.hasPermission(Manifest.permission.POST_NOTIFICATIONS)
        val autoStart = AutoStartPermissionHelper.instance.readStartupConfig(phoneSettings)

        // Each label is added only when its check returns false, so a device passing all three
        // sends an empty list. For example, if only notification permission is missing, the list
        // is ["POST_NOTIFICATIONS"].
        batteryStats = mutableListOf<String>().apply {
            if (!ignoreBattery) add("BATTERY_OPTIMIZATIONS_IGNORED")
            if (!notifications) add("POST_NOTIFICATIONS")
            if (!autoStart) add("AUTO_START")
        }

        // versionCode is a fixed literal here, not read from the installed package.
        adhanLogRepository.submitDeviceLog(
            uuid = settings,
            versionCode = 3010500L,
            manufacturer = Build.MANUFACTURER,
            apiVersion = osVersion,
            model = Build.MODEL,
            batteryStats = batteryStats
        )
    }
}
