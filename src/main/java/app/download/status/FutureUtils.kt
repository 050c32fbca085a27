/*
 * Builds the RemoteViews for one adhan-time widget instance. The date line is written and coloured
 * directly, while the times grid is bound to a remote adapter backed by the widget's service.
 * Colours are picked on each call from the current night mode, so a rebuild after the mode changes
 * uses the other side.
 */
package app.download.status

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.widget.RemoteViews
import app.content.CalendarDate
import app.content.PrayerSettings
import ir.obronix.android.R

/**
 * The views of the adhan-time widget.
 */
object FutureUtils {
    /**
     * The widget's views for [widgetId]: the date line in the theme's text colour (dark or light
     * side by the system's night mode) and the grid of the day's times, filled by the widget's
     * service.
     */
    fun buildRemoteViews(context: Context, widgetId: Int, date: CalendarDate, theme: PrayerSettings): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_adhan_time)
        // Infix and binds tighter than ==, so the night bits are masked out first and only then
        // compared.
        val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        val colors = if (night) theme.darkColors else theme.lightColors
        // listOfNotNull drops a missing weekday name, leaving day, month name and year with no
        // leading space.
        views.setTextViewText(R.id.text_adhan_time_date, listOfNotNull(date.weekDayName, "${date.day} ${date.monthName} ${date.year}").joinToString(" "))
        views.setTextColor(R.id.text_adhan_time_date, colors.textColor.toInt())
        // Intents that differ only in extras compare equal, so the widget id extra alone would not
        // tell the adapters apart; the data set below from the whole intent does.
        val service = Intent()
            .setComponent(ComponentName(context.packageName, "ir.obronix.android.feature.widget.adhantime.AdhanTimeWidgetService"))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        // The data makes each widget's intent distinct, so each gets its own adapter.
        service.data = Uri.parse(service.toUri(Intent.URI_INTENT_SCHEME))
        views.setRemoteAdapter(R.id.grid_adhan_times, service)
        return views
    }
}
