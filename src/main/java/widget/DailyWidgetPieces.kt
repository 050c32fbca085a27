package widget

import app.content.DefaultPrayerSettings
import app.content.PrayerSettings

/** The date the daily widget shows: the Persian day, month and year, with the month's and weekday's names. */
data class WidgetDate(val day: Int, val month: Int, val year: Int, val monthName: String, val weekdayName: String)

/** The widgets' theme while none is chosen: the program's default theme. */
val DefaultWidgetTheme: PrayerSettings get() = DefaultPrayerSettings.defaultSettings
