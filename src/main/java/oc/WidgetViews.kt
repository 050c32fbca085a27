package oc

import android.content.Context
import android.content.res.Configuration
import android.widget.RemoteViews
import app.content.CalendarDate
import app.content.PrayerSettings
import ir.obronix.android.R

/**
 * The views of the date widget.
 */
object WidgetViews {
    /**
     * The date widget's views: the weekday, the day of the month and the month with its year, in
     * the theme's text colour (its dark or light side by the system's night mode).
     */
    fun buildDateViews(context: Context, calendarDate: CalendarDate, theme: PrayerSettings): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_date)
        val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        val color = (if (night) theme.darkColors else theme.lightColors).textColor.toInt()
        views.setTextViewText(R.id.text_date_weekday, calendarDate.weekDayName.orEmpty())
        views.setTextViewText(R.id.text_date_day, calendarDate.day.toString())
        views.setTextViewText(R.id.text_date_month, "${calendarDate.monthName} ${calendarDate.year}")
        for (id in intArrayOf(R.id.text_date_weekday, R.id.text_date_day, R.id.text_date_month)) {
            views.setTextColor(id, color)
        }
        return views
    }
}
