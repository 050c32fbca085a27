/*
 * Builds the RemoteViews of one daily widget instance: the date text, four click broadcasts back
 * to the provider, and a list backed by a RemoteViewsService. Each call is a full rebuild from the
 * given date, offset and tab. The broadcasts carry the exact offset or tab that the next build
 * should use, and the service intent carries the current ones, so the header and the list agree.
 */
package views

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.RemoteViews
import app.content.PrayerSettings
import ir.obronix.android.R
import widget.WidgetDate

/**
 * The class names are strings set through setClassName, which makes the intents explicit without
 * this file referring to those classes.
 */
private const val PROVIDER = "ir.obronix.android.feature.widget.daily.DailyWidgetProvider"
private const val SERVICE = "ir.obronix.android.feature.widget.daily.DailyWidgetService"

/**
 * The daily widget [appWidgetId]: the [date] it shows (the day [dateOffset] days from today) between
 * the day steps, the events and prayers tabs (the [selectedTab] in the theme's text colour) and the
 * tab's list, served by DailyWidgetService as wide as the widget; a prayer's row opens its chapter.
 * The steps and tabs are the provider's UPDATE_OFFSET and UPDATE_TAB broadcasts.
 */
fun buildDailyWidgetViews(context: Context, appWidgetId: Int, date: WidgetDate, dateOffset: Int, selectedTab: Int, theme: PrayerSettings): RemoteViews {
    val views = RemoteViews(context.packageName, R.layout.widget_daily)
    // One colour serves both the date and the selected tab.
    val textColor = theme.lightColors.textColor.toInt()
    views.setTextViewText(R.id.text_daily_date, "${date.weekdayName} ${date.day} ${date.monthName} ${date.year}")
    views.setTextColor(R.id.text_daily_date, textColor)
    // Each step carries the absolute target offset, not a change: at offset 2, previous sends 1
    // and next sends 3.
    views.setOnClickPendingIntent(R.id.button_daily_previous, broadcast(context, appWidgetId, "UPDATE_OFFSET", "extraSelectedOffset", dateOffset - 1, 0))
    // FLAG_UPDATE_CURRENT replaces the stored extras on every rebuild. PendingIntent matching
    // ignores extras, so without the flag an old offset would stay attached.
    views.setOnClickPendingIntent(R.id.button_daily_next, broadcast(context, appWidgetId, "UPDATE_OFFSET", "extraSelectedOffset", dateOffset + 1, 1))
    // The request codes are appWidgetId*4+slot. For example, widget 7's previous, next, events and
    // prayers use 28 to 31, so no two widgets share a code.
    views.setOnClickPendingIntent(R.id.tab_daily_events, broadcast(context, appWidgetId, "UPDATE_TAB", "extraSelectedTab", 0, 2))
    views.setOnClickPendingIntent(R.id.tab_daily_prayers, broadcast(context, appWidgetId, "UPDATE_TAB", "extraSelectedTab", 1, 3))
    // Only tab 1 marks prayers as selected; any other value marks events.
    views.setTextColor(R.id.tab_daily_events, if (selectedTab == 1) Color.GRAY else textColor)
    views.setTextColor(R.id.tab_daily_prayers, if (selectedTab == 1) textColor else Color.GRAY)

    // OPTION_APPWIDGET_MIN_WIDTH is in dp, and multiplying by the density gives pixels. For
    // example, 250 dp at density 2.75 gives 687.5, which truncates to 687.
    val width = (AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH) *
        context.resources.displayMetrics.density).toInt()
    // The service gets the same widget id, tab and offset that this header was drawn with.
    val service = Intent().setComponent(ComponentName(context.packageName, SERVICE))
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        .putExtra("extraCalculatedWidth", width)
        .putExtra("extraSelectedTab", selectedTab)
        .putExtra("extraSelectedOffset", dateOffset)
    // The data makes each widget's (and each day's and tab's) intent distinct, so each gets its own adapter.
    service.data = Uri.parse(service.toUri(Intent.URI_INTENT_SCHEME))
    views.setRemoteAdapter(R.id.list_daily, service)
    // List rows fill in this template with their own extras. FLAG_MUTABLE lets those fill-in
    // extras be merged into the broadcast, and using appWidgetId as the request code keeps each
    // widget's template separate.
    val click = Intent("ir.obronix.android.widgets.daily.CLICK_PRAYER_ITEM").setClassName(context.packageName, PROVIDER)
    views.setPendingIntentTemplate(R.id.list_daily, PendingIntent.getBroadcast(context, appWidgetId, click,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE))
    return views
}

/** The provider's [action] broadcast carrying [value] under [extra]; [slot] keeps the widget's four requests apart. */
private fun broadcast(context: Context, appWidgetId: Int, action: String, extra: String, value: Int, slot: Int): PendingIntent =
    PendingIntent.getBroadcast(context, appWidgetId * 4 + slot,
        Intent("ir.obronix.android.widgets.daily.$action").setClassName(context.packageName, PROVIDER).putExtra(extra, value),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
