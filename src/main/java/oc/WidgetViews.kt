/*
 * Builds RemoteViews for two home-screen widgets. The date views are filled directly with text in
 * a theme colour. The hadith views hold no text of their own. Instead they bind a collection view
 * to HadithWidgetService through an intent carrying the widget id, width and dark flag. Its rows
 * also get a broadcast template aimed at HadithWidgetProvider, so a tap on a row goes to the
 * provider.
 */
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
        // Night mode is read from the context's current configuration, so the colour matches the
        // system at the moment of building.
        val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        val color = (if (night) theme.darkColors else theme.lightColors).textColor.toInt()
        // A null weekday name shows as an empty line rather than the text null.
        views.setTextViewText(R.id.text_date_weekday, calendarDate.weekDayName.orEmpty())
        views.setTextViewText(R.id.text_date_day, calendarDate.day.toString())
        views.setTextViewText(R.id.text_date_month, "${calendarDate.monthName} ${calendarDate.year}")
        for (id in intArrayOf(R.id.text_date_weekday, R.id.text_date_day, R.id.text_date_month)) {
            views.setTextColor(id, color)
        }
        return views
    }

    /**
     * The hadith widget's views: its one-row list, served by HadithWidgetService for [size] pixels
     * wide in the dark or light colours, a tap on the row opening the app (the provider's click
     * action). [theme] is the chosen widget theme.
     */
    fun buildHadithViews(context: Context, appWidgetId: Int, darkTheme: Boolean, theme: PrayerSettings, size: Int): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_hadith)
        // The service and provider are named by class-name strings, so the names must match the
        // declared components exactly; nothing here checks them.
        val service = android.content.Intent()
            .setComponent(android.content.ComponentName(context.packageName, "ir.obronix.android.feature.widget.hadith.HadithWidgetService"))
            .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            .putExtra("extraCalculatedWidth", size)
            .putExtra("isDarkTheme", darkTheme)
        // The data makes each widget's intent distinct, so each gets its own adapter.
        service.data = android.net.Uri.parse(service.toUri(android.content.Intent.URI_INTENT_SCHEME))
        // The list's rows come from the service's adapter, not from this layout.
        views.setRemoteAdapter(R.id.hadith, service)
        val click = android.content.Intent("ir.obronix.android.widgets.hadith.CLICK_HADITH")
            .setClassName(context.packageName, "ir.obronix.android.feature.widget.hadith.HadithWidgetProvider")
        // Using the widget id as the request code keeps each widget's PendingIntent separate.
        // FLAG_MUTABLE lets each row's fill-in intent add its extras, and FLAG_UPDATE_CURRENT
        // replaces the extras of an earlier intent with the same id.
        views.setPendingIntentTemplate(R.id.hadith, android.app.PendingIntent.getBroadcast(context, appWidgetId, click,
            android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_MUTABLE))
        return views
    }
}
