package app.adhan2

import app.content.CalendarDate

/**
 * The same day expressed in three calendars.
 */
data class CalendarDateSummary(
    val persianDate: CalendarDate,
    val islamicDate: CalendarDate,
    val gregorianDate: CalendarDate
)
