/*
 * Immutable settings for a calendar view; only the displayed calendar type is required, and both
 * alternative calendars default to null.
 */
package calendar.model

import calendarsystem.CalendarType
import java.util.TimeZone

data class CalendarConfig(

    val viewCalendarType: CalendarType,
    val countryName: String = "IRAN",
    val startWeekDay: Int = 0,
    val timeZone: TimeZone = TimeZone.getDefault(),
    val alternativeCalendars: Pair<CalendarType?, CalendarType?> = Pair(null, null),
    val showSixFixedWeeks: Boolean = true,

    ) {
}
