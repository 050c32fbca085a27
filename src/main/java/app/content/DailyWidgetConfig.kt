package app.content

/**
 * The stored state of one placed daily widget: the day it shows, as an offset in days from
 * today, and its open tab (0 events, 1 prayers).
 */
data class DailyWidgetConfig(
    val widgetId: Int,
    val dateOffset: Int = 0,
    val selectedTab: Int = 0,
)
