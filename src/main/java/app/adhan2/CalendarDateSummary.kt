package app.adhan2

import app.content.CalendarDate
import calendarlocale.SupportedLanguage
import calendarsystem.CalendarType

/**
 * The same day expressed in three calendars.
 */
data class CalendarDateSummary(
    val persianDate: CalendarDate,
    val islamicDate: CalendarDate,
    val gregorianDate: CalendarDate
) {
    companion object {
        /**
         * [date]'s day in the Persian, lunar and Gregorian calendars (the calendar part's converters),
         * each with its month and weekday names in Persian, as the home shows its dates.
         */
        fun of(date: calendar.CalendarDate): CalendarDateSummary {
            fun dateIn(type: CalendarType) = calendar.CalendarDate(date.timeMillis, date.timeZone, type).let {
                CalendarDate(it.day, it.month, it.year, it.getMonthName(type, SupportedLanguage.PERSIAN), it.getWeekdayName(SupportedLanguage.PERSIAN))
            }
            return CalendarDateSummary(dateIn(CalendarType.PERSIAN), dateIn(CalendarType.CONVENTIONAL_ARABIC), dateIn(CalendarType.GREGORIAN))
        }
    }
}
