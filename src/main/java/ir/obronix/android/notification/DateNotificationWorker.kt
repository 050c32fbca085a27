/*
 * Shows or removes the notification with id 110, which carries today's Persian date, based on the
 * first values of two settings flows. Both paths report success.
 */
package ir.obronix.android.notification

import android.app.Notification
import android.content.Context
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.adhan.SettingRepository
import calendar.CalendarDate
import calendarsystem.CalendarType
import java.util.TimeZone
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import notifications.DateNotificationHelper

class DateNotificationWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val dateNotificationHelper: DateNotificationHelper,
    private val settingRepository: SettingRepository
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        val notificationStatus = settingRepository.dateNotificationVisibility.first()
        val interval = settingRepository.dateNotificationInterval.first()
        // Cancels unless visibility is on, or the API level is below 33 and the interval is 0. For
        // example, API 34 with visibility off and interval 0 cancels, but API 30 with the same
        // settings still posts.
        if (!notificationStatus && !(Build.VERSION.SDK_INT < 33 && interval == 0L)) {
            dateNotificationHelper.run {
                notificationManager.value.cancel(110)
            }
            return Result.success()
        }
        val calendarDate = CalendarDate(TimeZone.getDefault(), CalendarType.PERSIAN)
        // The notification is built on the helper's dispatcher, then posted with the same id 110
        // so it replaces the previous one.
        val notification: Notification = withContext(dateNotificationHelper.dispatcher) {
            dateNotificationHelper.createNotification(calendarDate)
        }
        dateNotificationHelper.notificationManager.value.notify(110, notification)
        return Result.success()
    }
}
