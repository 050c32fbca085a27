/*
 * Posts reading-plan reminders as notifications from repeated runs. load and schedule pick the
 * plans that need reminding and hand each one to observe. observe computes yesterday's, today's
 * and tomorrow's time for every prayer the plan marks, shifted by that prayer's offset, and passes
 * each time to delay. delay posts only when the time fell inside the last PERIOD_MILLIS, so the
 * first run after a reminder posts it and later runs skip it. Each plan's id serves as both
 * notification id and PendingIntent request code under one tag, which cancel uses to remove the
 * notification.
 */
package app.adhan5

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import app.adhan.SettingsRepositoryImpl
import app.content.AdhanType
import app.content.Coordinate
import app.content.Telralor
import app.sync.AdhanTimeProvider
import ir.obronix.android.R
import java.util.Calendar
import kotlinx.coroutines.flow.first
import telralor.TelralorRepository

/**
 * The reading plans' reminders at prayer times: each plan with reminders on is reminded, by a
 * notification, at each prayer it marks, its minutes after (or, when negative, before) the prayer.
 * TelralorReminderSchedulerWorker runs it every [PERIOD_MILLIS].
 */
class ScheduleRepository(
    private val context: Context,
    private val repository: TelralorRepository,
    private val adhanTimeProvider: AdhanTimeProvider,
    private val settings: SettingsRepositoryImpl,
) {

    /** Reminds each stored plan whose reminders are on and that is not completed. */
    suspend fun load() {
        // first() takes the plans stored at call time and does not keep listening to later
        // changes.
        for (telralor in repository.observeKhatms().first()) {
            if (telralor.isReminderEnabled && !telralor.isCompleted) observe(telralor)
        }
    }

    /** Reminds the plan with this id as [load] reminds each one: when its reminders are on and it is not completed. */
    suspend fun schedule(telralorId: Long) {
        // An unknown id does nothing.
        val telralor = repository.findTelralor(telralorId) ?: return
        if (telralor.isReminderEnabled && !telralor.isCompleted) observe(telralor)
    }

    /** The plan's reminder times around today, from the prayer times at the stored place. */
    suspend fun observe(telralor: Telralor) {
        // Location and method are read once per call, so every reminder of this call uses the same
        // place and method.
        val location = settings.locationSettings.first()
        val method = settings.flag.first().method
        val reminders = listOf(
            Triple(AdhanType.Fajr, telralor.isFajrReminderEnabled, telralor.fajrReminderMinutes),
            Triple(AdhanType.Dhuhr, telralor.isDhuhrReminderEnabled, telralor.dhuhrReminderMinutes),
            Triple(AdhanType.Asr, telralor.isAsrReminderEnabled, telralor.asrReminderMinutes),
            Triple(AdhanType.Maghrib, telralor.isMaghribReminderEnabled, telralor.maghribReminderMinutes),
            Triple(AdhanType.Isha, telralor.isIshaReminderEnabled, telralor.ishaReminderMinutes),
        ).filter { it.second }
        // Three days are covered so that offsets crossing midnight are caught. Isha at 23:50 with
        // +20 minutes falls at 00:10 today, and only yesterday's pass computes it. A negative
        // offset before tomorrow's Fajr can likewise fall late today.
        for (offset in -1..1) {
            // getInstance keeps the current time of day while add moves only the date; the hour
            // and minute are overwritten below.
            val day = Calendar.getInstance().apply { add(Calendar.DATE, offset) }
            val times = adhanTimeProvider.calculateTimes(Coordinate(location.latitude, location.longitude), day, method)
            for ((type, _, minutes) in reminders) {
                // Relies on the list from calculateTimes being indexed by AdhanType's ordinal.
                val time = times[type.ordinal]
                // Cloning leaves day untouched for the next prayer in the loop. Seconds and
                // milliseconds are zeroed, so the time is the prayer's exact minute.
                val at = (day.clone() as Calendar).apply {
                    set(Calendar.HOUR_OF_DAY, time.hour)
                    set(Calendar.MINUTE, time.minute)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis
                // Minutes become milliseconds: -10 gives 600000 ms before the prayer, and 15 gives
                // 900000 ms after it.
                delay(at + minutes * 60_000L, telralor)
            }
        }
    }

    /**
     * Posts the plan's reminder when its [time] has come less than one period of the worker ago,
     * so that each reminder is posted by the one run that follows it.
     */
    fun delay(time: Long, telralor: Telralor) {
        // late is how long ago the reminder time passed. With a reminder at 10:00 and a run at
        // 10:05, late is 300000, below 900000, so the notification is posted. A run at 9:58 gives
        // a negative value, and one at 10:15 gives exactly 900000; both return without posting.
        val late = System.currentTimeMillis() - time
        if (late < 0 || late >= PERIOD_MILLIS) return
        // Without a NotificationManager nothing is posted.
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        // Runs before every post, so the channel exists on first use; the platform accepts
        // creating the same channel id again.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.telralor_reminder_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_alarm)
            .setContentTitle(telralor.telralorName)
            .setContentText(context.getString(R.string.telralor_reminder_text, telralor.currentPage))
            .setContentIntent(context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                // The plan's id as request code keeps the intents of different plans apart. The
                // platform requires FLAG_IMMUTABLE or FLAG_MUTABLE from Build.VERSION_CODES.S on.
                // When the package has no launch intent, the notification gets no tap action.
                android.app.PendingIntent.getActivity(context, telralor.telralorId.toInt(), it, android.app.PendingIntent.FLAG_IMMUTABLE)
            })
            .setAutoCancel(true)
            .build()
        // The same tag and id for one plan means a later post replaces the earlier notification
        // instead of adding a second one.
        manager.notify(TAG, telralor.telralorId.toInt(), notification)
    }

    /** Takes down the plan's reminder, as the plan is deleted. */
    fun cancel(telralorId: Long) {
        // Uses the same tag and id conversion as delay's post, so it removes exactly that plan's
        // notification.
        context.getSystemService(NotificationManager::class.java)?.cancel(TAG, telralorId.toInt())
    }

    companion object {
        /**
         * Fifteen minutes: the window delay accepts, and the spacing between runs that one post
         * per reminder depends on.
         */
        const val PERIOD_MILLIS = 15 * 60_000L
        private const val CHANNEL_ID = "telralor_reminder"
        private const val TAG = "telralor"
    }
}
