/*
 * Rescheduling runs in two steps. First it replaces a uniquely named WorkManager job that runs
 * AdhanAlarmSchedulerWorker through DelegatingWorker. Then it arms a one-shot alarm for the next
 * midnight, whose broadcast comes back here, so each midnight sets up the next one.
 */
package ir.obronix.android.common

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.adhan.SettingsRepositoryImpl
import app.adhan5.InjectableReceiver
import ir.obronix.android.worker.jobs.workers.DelegatingWorker
import ir.obronix.android.worker.jobs.workers.delegatedData
import java.util.Calendar

/**
 * Sets the adhan alarms again when the day turns, when the clock or time zone changes, and when
 * the alarm settings change (they send [MIDNIGHT_TRIGGER]); each time it also sets the next
 * midnight's trigger.
 */
class MidnightReceiver : InjectableReceiver() {

    lateinit var settings: SettingsRepositoryImpl

    override fun onReceive(context: Context, intent: Intent) {
        // Other actions return before super.onReceive, so nothing is enqueued or rearmed for them.
        if (intent.action !in TIME_CHANGE_ACTIONS) return
        super.onReceive(context, intent)
        // REPLACE keeps one pending reschedule under this name, for example when a time-zone
        // change and the midnight trigger arrive close together.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "AdhanAlarmReschedule",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(DelegatingWorker::class.java).setInputData(AdhanAlarmSchedulerWorker::class.delegatedData()).build()
        )
        scheduleNextMidnight(context)
    }

    companion object {
        const val MIDNIGHT_TRIGGER = "ir.obronix.android.action.MIDNIGHT_TRIGGER"

        @JvmField
        val TIME_CHANGE_ACTIONS = listOf(
            MIDNIGHT_TRIGGER, Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_DATE_CHANGED
        )

        /** Sends [MIDNIGHT_TRIGGER] to this receiver at the coming local midnight. */
        @JvmStatic
        fun scheduleNextMidnight(context: Context) {
            val midnight = Calendar.getInstance().apply {
                // The day is added before the time is zeroed. At 23:30 on the 5th this gives 00:00
                // on the 6th, and at exactly 00:00 it still gives the next day, never now.
                add(Calendar.DATE, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // The fixed request code and FLAG_UPDATE_CURRENT match the same pending intent each
            // time, so a new call replaces the earlier alarm instead of adding one.
            val trigger = PendingIntent.getBroadcast(
                context, 890, Intent(context, MidnightReceiver::class.java).setAction(MIDNIGHT_TRIGGER),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            context.getSystemService(AlarmManager::class.java)?.set(AlarmManager.RTC_WAKEUP, midnight.timeInMillis, trigger)
        }
    }
}
