package notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import calendar.CalendarDate
import calendarlocale.SupportedLanguage
import calendarsystem.CalendarType
import ir.obronix.android.R
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Builds the ongoing date notification that DateNotificationWorker posts (id 110): its channel, the
 * day's icon from R.array.ic_days, today's Persian date as its text, and the calendar link.
 */
class DateNotificationHelper(
    private val context: Context,
    val dispatcher: CoroutineDispatcher,
) {
    val notificationManager: Lazy<NotificationManager> =
        lazy { context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    fun createNotification(date: CalendarDate): Notification {
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.date_channel_name), NotificationManager.IMPORTANCE_LOW)
            channel.description = context.getString(R.string.date_channel_description)
            notificationManager.value.createNotificationChannel(channel)
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("app://reader.example/calendar")).setFlags(268468224)
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, 201326592)
        val icons = context.resources.obtainTypedArray(R.array.ic_days)
        // Day of month is 1-based and the icon array is 0-based.
        val icon = icons.getResourceId(date.day - 1, 0)
        icons.recycle()
        val text = "${date.getWeekdayName(SupportedLanguage.PERSIAN)} ${date.day} " +
            "${date.getMonthName(CalendarType.PERSIAN, SupportedLanguage.PERSIAN)} ${date.year}"
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(text)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .setShowWhen(false)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()
    }

    companion object {
        const val CHANNEL_ID = "showCalendarNotification"
    }
}
