/*
 * Checks CalendarDate and the calendar converters in Tehran's zone. It converts fixed instants
 * between the Gregorian, Persian and tabular Hijri calendars, does month and day arithmetic over
 * leap years and a clock change, and walks every calendar type day by day over a range of Julian
 * day numbers. Constructors and fields take zero-based months, while toString prints them
 * one-based.
 */
package calendar

import calendarlocale.SupportedLanguage
import calendarsystem.CalendarType
import calendarsystem.DateFields
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

class CalendarDateTest {
    private val tehran = TimeZone.getTimeZone("Asia/Tehran")

    @Test
    fun gregorianDateReadsInPersianAndHijriAndBack() {
        // Nowruz 1403 fell on Wednesday 2024-03-20, which is 10 Ramadan 1445 in the tabular calendar.
        val gregorian = CalendarDate(CalendarType.GREGORIAN, 2024, 2, 20, 9, 30, timeZone = tehran)
        val persian = CalendarDate(gregorian.timeMillis, tehran, CalendarType.PERSIAN)
        assertEquals("1403/1/1 9:30:0", persian.toString())
        assertEquals("فروردین", persian.getMonthName(CalendarType.PERSIAN, SupportedLanguage.PERSIAN))
        assertEquals("چهارشنبه", persian.getWeekdayName(SupportedLanguage.PERSIAN))
        val hijri = CalendarDate(gregorian.timeMillis, tehran, CalendarType.CONVENTIONAL_ARABIC)
        // Month index 8 is the ninth month, so day 10 of it is the date the comment above names.
        assertEquals(DateFields(1445, 8, 10), DateFields(hijri.year, hijri.month, hijri.day))
        assertEquals("رمضان", hijri.getMonthName(CalendarType.CONVENTIONAL_ARABIC, SupportedLanguage.PERSIAN))
        // Built from Persian fields, the same instant comes back.
        assertEquals(gregorian.timeMillis, CalendarDate(CalendarType.PERSIAN, 1403, 0, 1, 9, 30, timeZone = tehran).timeMillis)
    }

    @Test
    fun aDateBefore1970KeepsItsDayAndTime() {
        // 10 Dey 1348 is 31 December 1969.
        val persian = CalendarDate(CalendarType.PERSIAN, 1348, 9, 10, 9, 30, timeZone = tehran)
        // Month index 9 prints as 10. The instant lies before the epoch, so timeMillis is negative
        // here.
        assertEquals("1348/10/10 9:30:0", persian.toString())
        val gregorian = CalendarDate(persian.timeMillis, tehran, CalendarType.GREGORIAN)
        assertEquals("1969/12/31 9:30:0", gregorian.toString())
    }

    @Test
    fun leapYearsAndMonthEnds() {
        // 1403 is a leap year: Esfand has 30 days and its last day is 2025-03-20.
        val esfand = CalendarDate(CalendarType.PERSIAN, 1403, 10, 30, timeZone = tehran)
        // One month on from day 30 of index 10 lands on index 11. In leap 1403 that month has 30
        // days, so the day is kept, and one more day rolls over into month 0 of 1404.
        esfand.addMonths(1)
        assertEquals(DateFields(1403, 11, 30), DateFields(esfand.year, esfand.month, esfand.day))
        val gregorian = CalendarDate(esfand.timeMillis, tehran, CalendarType.GREGORIAN)
        assertEquals(DateFields(2025, 2, 20), DateFields(gregorian.year, gregorian.month, gregorian.day))
        esfand.addDays(1)
        assertEquals(DateFields(1404, 0, 1), DateFields(esfand.year, esfand.month, esfand.day))
        // 1404 is not leap, so day 31 of Bahman clamps to Esfand 29.
        val bahman = CalendarDate(CalendarType.PERSIAN, 1404, 9, 30, timeZone = tehran)
        // Index 9 plus two months is index 11, which has 29 days in 1404, so day 30 is clamped to
        // 29 and does not spill into the next year.
        bahman.addMonths(2)
        assertEquals(DateFields(1404, 11, 29), DateFields(bahman.year, bahman.month, bahman.day))
        // 2024 is a Gregorian leap year, 1900 is not.
        assertEquals(29, CalendarType.GREGORIAN.converter.monthLength(2024, 1))
        assertEquals(28, CalendarType.GREGORIAN.converter.monthLength(1900, 1))
    }

    @Test
    fun daysBackAcrossAClockChangeKeepTheTimeOfDay() {
        // Tehran's clocks went an hour forward as 2 Farvardin 1400 (22 March 2021) began.
        val date = CalendarDate(CalendarType.PERSIAN, 1400, 0, 3, timeZone = tehran)
        // addDays moves by calendar days, so midnight stays midnight even though one of the two
        // days crossed was an hour short.
        date.addDays(-2)
        assertEquals("1400/1/1 0:0:0", date.toString())
    }

    @Test
    fun everyCalendarRoundTripsTheDayCount() {
        // From 1800 to 2200, each day's fields convert back to the same day and follow the
        // previous day.
        for (type in CalendarType.values()) {
            val converter = type.converter
            var previous = converter.fromJulianDay(2378496L)
            for (jd in 2378497L..2524594L) {
                val fields = converter.fromJulianDay(jd)
                assertEquals("$type $fields", jd, converter.toJulianDay(fields))
                // The expected successor is built by hand: the next day while still within
                // monthLength, otherwise day 1 of the next month, and after month index 11 day 1
                // of month 0 of the next year. This assumes twelve months a year for every type.
                val next = if (previous.day < converter.monthLength(previous.year, previous.month)) {
                    DateFields(previous.year, previous.month, previous.day + 1)
                } else if (previous.month < 11) {
                    DateFields(previous.year, previous.month + 1, 1)
                } else {
                    DateFields(previous.year + 1, 0, 1)
                }
                assertEquals("$type $jd", next, fields)
                previous = fields
            }
        }
    }
}
