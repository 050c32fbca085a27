package ir.obronix.android.common

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.adhan.AdhanLogRepository
import app.adhan.SettingRepository
import app.adhan.alarm.AdhanAlarmReceiver
import app.content.AdhanAlarmStatus
import app.content.AdhanAlarmType
import app.content.AdhanLog
import app.content.AdhanTime
import app.content.AdhanType
import app.sync.AdhanTimeProvider
import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService
import java.util.Calendar
import kotlinx.coroutines.flow.first

/**
 * Sets the exact alarms of the coming adhans and their reminders from the stored settings; the
 * app starts it at launch and every two hours, so the alarms follow the days and the settings.
 */
class AdhanAlarmSchedulerWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val settingRepository: SettingRepository,
    private val adhanTimeProvider: AdhanTimeProvider,
    private val adhanLogRepository: AdhanLogRepository,
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        scheduleAlarms(applicationContext)
        return Result.success()
    }

    /**
     * For each prayer: its next adhan is set while its adhan is on, and its reminder, the
     * alarm's minutes before the adhan, while its alarm is on; the others are cancelled. The
     * adhans set are logged with their expected times.
     */
    suspend fun scheduleAlarms(context: Context?) {
        val appContext = context ?: applicationContext
        val alarmManager = appContext.getSystemService(AlarmManager::class.java) ?: return
        val setting = settingRepository.flag.first()
        val coordinate = settingRepository.coordinate.first().coordinate
        val now = System.currentTimeMillis()
        // Today's times, then tomorrow's for the prayers whose time today has passed.
        val days = (0..1).map { offset ->
            val day = Calendar.getInstance().apply { add(Calendar.DATE, offset) }
            day to adhanTimeProvider.calculateTimes(coordinate, day, setting.method)
        }
        val logs = mutableListOf<AdhanLog>()
        for (type in AdhanType.values()) {
            val adhanIntent = Intent(appContext, AdhanAlarmReceiver::class.java).putExtra("adhanType", type.name)
            val adhanAt = days.map { (day, times) -> timeOn(day, times[type.ordinal]) }.firstOrNull { it > now }
            if (adhanAt != null && setting.enabledAdhans.contains(type)) {
                adhanIntent.putExtra("SCHEDULED_AT_MS", adhanAt)
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP, adhanAt, broadcast(appContext, type.ordinal, adhanIntent)
                )
                logs.add(AdhanLog(adhanAt, type, adhanAt, null, false))
            } else {
                alarmManager.cancel(broadcast(appContext, type.ordinal, adhanIntent))
            }

            val status = setting.alarms[type] as? AdhanAlarmStatus
            val reminderIntent = Intent(appContext, AdhanAlarmService::class.java)
                .putExtra("adhanType", type.name)
                .putExtra("adhanAlarmType", AdhanAlarmType.AdhanReminderAlarm.name)
            val reminderAt = days.map { (day, times) -> timeOn(day, times[type.ordinal]) - (status?.time ?: 0) * 60_000L }
                .firstOrNull { it > now }
            val reminder = PendingIntent.getForegroundService(
                appContext, 100 + type.ordinal, reminderIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            if (status != null && status.isEnabled && reminderAt != null) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, reminderAt, reminder)
            } else {
                alarmManager.cancel(reminder)
            }
        }
        if (logs.isNotEmpty()) adhanLogRepository.insertLogs(logs)
    }

    private fun broadcast(context: Context, requestCode: Int, intent: Intent) = PendingIntent.getBroadcast(
        context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    private fun timeOn(day: Calendar, time: AdhanTime): Long = (day.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, time.hour)
        set(Calendar.MINUTE, time.minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
