package ir.obronix.android.feature.widget.daily

/** What a redraw of the daily widgets is for: everything, the day shown (a day step) or the tab's list. */
enum class WidgetRefreshReason { All, Time, Data }
