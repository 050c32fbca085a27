/*
 * Converts dates between the Persian, Gregorian and tabular Islamic calendars through one shared
 * day count: toJulianDay in one calendar, then fromJulianDay in another. The converters are
 * stateless objects, and on valid fields the two directions invert each other. Fields are not
 * range-checked, so a day past a month's end simply counts on into the following days.
 */
package calendarsystem

import calendarlocale.WeekdayNames

/**
 * Converts the fields of one calendar to and from the Julian Day Number (the day count whose day
 * 2440588 is 1970-01-01). Months count from 0.
 */
interface CalendarConverter {
    fun toJulianDay(fields: DateFields): Long

    fun fromJulianDay(julianDay: Long): DateFields

    fun monthLength(year: Int, month: Int): Int

    /** Weekdays do not depend on the calendar, so every calendar names them the same way. */
    fun weekdayNames(languageCode: String): WeekdayNames = WeekdayNames.ALL
}

/** The proleptic Gregorian calendar. */
object GregorianConverter : CalendarConverter {
    /**
     * Example: 1 January 2000 (month 0) gives a = 1, y = 6799 and m = 10, and the sum comes to
     * 2451545.
     */
    override fun toJulianDay(fields: DateFields): Long {
        // March-based year, so the leap day falls at the end of the counted year.
        val a = if (fields.month < 2) 1 else 0
        val y = fields.year.toLong() + 4800 - a
        val m = fields.month + 1 + 12 * a - 3
        // (153 * m + 2) / 5 is the number of days before month m of a March-based year, 306 for m
        // = 10; floorDiv keeps negative years right.
        return fields.day + (153 * m + 2) / 5 + 365 * y + Math.floorDiv(y, 4L) -
            Math.floorDiv(y, 100L) + Math.floorDiv(y, 400L) - 32045
    }

    /**
     * 146097 days make 400 years and 1461 days make 4. For example, 2451545 gives b = 67, d = 99,
     * e = 306 and m = 10, hence 2000, January, day 1.
     */
    override fun fromJulianDay(julianDay: Long): DateFields {
        val a = julianDay + 32044
        val b = Math.floorDiv(4 * a + 3, 146097L)
        val c = a - Math.floorDiv(146097 * b, 4L)
        val d = Math.floorDiv(4 * c + 3, 1461L)
        val e = c - Math.floorDiv(1461 * d, 4L)
        val m = (5 * e + 2) / 153
        val day = (e - (153 * m + 2) / 5 + 1).toInt()
        val month = (m + 3 - 12 * (m / 10)).toInt()
        val year = (100 * b + d - 4800 + m / 10).toInt()
        return DateFields(year, month - 1, day)
    }

    override fun monthLength(year: Int, month: Int): Int = when (month) {
        // For example, 2000 gives 29 days and 1900 gives 28.
        1 -> if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) 29 else 28
        3, 5, 8, 10 -> 30
        else -> 31
    }
}

/**
 * The Persian (Solar Hijri) calendar by its arithmetic 33-year rule: a year is leap when
 * (25 * year + 11) mod 33 < 8. The first six months have 31 days, the next five 30, and Esfand 29
 * or, in a leap year, 30.
 */
object PersianConverter : CalendarConverter {
    /** Julian Day Number of the day before 1 Farvardin of year 1. */
    private const val EPOCH = 1948319L

    /**
     * For example, 1403: 25 * 1403 + 11 = 35086, which mod 33 is 7, so 1403 is leap.
     */
    private fun isLeap(year: Int) = Math.floorMod(25 * year + 11, 33) < 8

    /**
     * Year 1 starts at 1948320. Successive year starts differ by 366 exactly when isLeap holds,
     * which keeps this method and monthLength in step.
     */
    private fun yearStart(year: Int): Long =
        EPOCH + 365L * (year - 1) + Math.floorDiv(8 * year + 21, 33) + 1

    override fun toJulianDay(fields: DateFields): Long {
        val m = fields.month
        return yearStart(fields.year) + (if (m < 6) 31 * m else 30 * m + 6) + fields.day - 1
    }

    override fun fromJulianDay(julianDay: Long): DateFields {
        // 12053 days make 33 years; the estimate is then corrected against the year starts.
        var year = (Math.floorDiv(33 * (julianDay - EPOCH - 1), 12053L) + 1).toInt()
        // The loops move the estimate up or down until yearStart(year) <= julianDay <
        // yearStart(year + 1).
        while (yearStart(year + 1) <= julianDay) year++
        while (yearStart(year) > julianDay) year--
        val dayOfYear = (julianDay - yearStart(year)).toInt()
        // Day 185 of the year is month 5, day 31; day 186 is month 6 (Mehr), day 1.
        val month = if (dayOfYear < 186) dayOfYear / 31 else (dayOfYear - 6) / 30
        val day = dayOfYear - (if (month < 6) 31 * month else 30 * month + 6) + 1
        return DateFields(year, month, day)
    }

    override fun monthLength(year: Int, month: Int): Int = when {
        month < 6 -> 31
        month < 11 -> 30
        isLeap(year) -> 30
        else -> 29
    }
}

/**
 * The tabular (conventional) Islamic calendar: 30-year cycles of 11 leap years, months of 30 and
 * 29 days in turn, Dhu al-Hijjah 30 days in a leap year; epoch 16 July 622 (Julian).
 */
object IslamicConverter : CalendarConverter {
    /** Julian Day Number of the day before 1 Muharram of year 1. */
    private const val EPOCH = 1948439L

    /**
     * (59 * month + 1) / 2 gives 0, 30, 59 and 89 days before months 0 to 3; 1 Muharram of year 1
     * is 1948440.
     */
    override fun toJulianDay(fields: DateFields): Long =
        EPOCH + fields.day + (59 * fields.month + 1) / 2 + 354L * (fields.year - 1) +
            Math.floorDiv(3 + 11 * fields.year, 30)

    override fun fromJulianDay(julianDay: Long): DateFields {
        // 10631 days make 30 years.
        val year = Math.floorDiv(30 * (julianDay - EPOCH - 1) + 10646, 10631L).toInt()
        var month = 11
        // Walks back from month 11 to the last month that starts on or before julianDay, stopping
        // at month 0.
        while (month > 0 && toJulianDay(DateFields(year, month, 1)) > julianDay) month--
        val day = (julianDay - toJulianDay(DateFields(year, month, 1)) + 1).toInt()
        return DateFields(year, month, day)
    }

    override fun monthLength(year: Int, month: Int): Int = when {
        month % 2 == 0 -> 30
        month < 11 -> 29
        // Year 2 gives 36 mod 30 = 6, so it is a leap year; toJulianDay's floorDiv(3 + 11 * year,
        // 30) steps up by one in exactly those years.
        Math.floorMod(11 * year + 14, 30) < 11 -> 30
        else -> 29
    }
}
