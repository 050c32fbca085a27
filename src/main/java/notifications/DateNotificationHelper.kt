/*
 * Bundles what the date notification needs: the context, dispatcher, settings, theme repository
 * and a lazily fetched NotificationManager. It hands the building to
 * CalendarNotificationCoroutine, which receives this helper itself. theme is lateinit, so it must
 * be set before buildViews runs, or reading it throws UninitializedPropertyAccessException. isDark
 * is read again from the configuration on every access.
 */
package notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.widget.RemoteViews
import app.adhan.SettingsRepositoryImpl
import app.adhan.ThemeRepository
import app.adhan2.CalendarNotificationCoroutine
import app.content.PrayerSettings
import calendar.CalendarDate
import calendarlocale.SupportedLanguage
import calendarsystem.CalendarType
import ir.obronix.android.R
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The ongoing date notification that DateNotificationWorker posts (id 110), built by
 * CalendarNotificationCoroutine.showCalendarNotification (its channel, the day's icon, the chosen
 * theme's colour and the date's views); app.notification.CalendarNotifier names this class there.
 */
class DateNotificationHelper(
    val context: Context,
    val dispatcher: CoroutineDispatcher,
    val settings: SettingsRepositoryImpl,
    val themeRepository: ThemeRepository,
) {
    /**
     * lazy defers the system-service lookup until first use and returns that same manager
     * afterwards.
     */
    val notificationManager: Lazy<NotificationManager> =
        lazy { context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    /** The theme the notification is drawn in, set from the stored theme id on each build. */
    lateinit var theme: PrayerSettings

    /** Whether the system is in night mode: the theme's dark side is used then. */
    val isDark: Boolean
        get() = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /**
     * Suspends inside showCalendarNotification, which gets this helper and through it the fields
     * and theme that buildViews reads.
     */
    suspend fun createNotification(date: CalendarDate): Notification =
        CalendarNotificationCoroutine.showCalendarNotification(this, date)

    companion object {
        /**
         * The notification's views (layout notification_date): the day of the month, the weekday
         * and the month with its year, in Persian, in the theme's colour of the current side.
         */
        fun buildViews(notifier: DateNotificationHelper, date: CalendarDate): RemoteViews {
            val views = RemoteViews(notifier.context.packageName, R.layout.notification_date)
            // The palette side is chosen on each call, so a change of night mode shows at the next
            // build.
            val palette = if (notifier.isDark) notifier.theme.darkColors else notifier.theme.lightColors
            views.setTextViewText(R.id.text_notification_day, date.day.toString())
            // Only the month name is asked for by calendar type; the day and year are written from
            // date's own fields, with no conversion here.
            views.setTextViewText(R.id.text_notification_weekday, date.getWeekdayName(SupportedLanguage.PERSIAN))
            views.setTextViewText(R.id.text_notification_month,
                "${date.getMonthName(CalendarType.PERSIAN, SupportedLanguage.PERSIAN)} ${date.year}")
            // All three text views get the one colour from the chosen palette.
            for (id in intArrayOf(R.id.text_notification_day, R.id.text_notification_weekday, R.id.text_notification_month)) {
                views.setTextColor(id, palette.textColor.toInt())
            }
            return views
        }
    }
}
