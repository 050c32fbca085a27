/*
 * Represents one instant, held in timeMillis, as date and time fields of a chosen calendar in a
 * time zone. The field-based constructor and setFromFields map the calendar date to a Julian Day
 * through the calendar's converter, turn that into Gregorian fields and let java.util.Calendar
 * resolve the local wall time to milliseconds. Each such path then sets unixSeconds and calls
 * recalculateFields, which derives julianDay, the date and the time of day back from timeMillis.
 */
package calendar

import calendarlocale.FirstCalendarMonthNames
import calendarlocale.SecondCalendarMonthNames
import calendarlocale.SupportedLanguage
import calendarlocale.ThirdCalendarMonthNames
import calendarsystem.CalendarType
import calendarsystem.DateFields
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.min

/**
 * The private constructor only stores type and zone; each public constructor then sets timeMillis
 * and calls recalculateFields.
 */
class CalendarDate private constructor(
    var calendarType: CalendarType,
    val timeZone: TimeZone,
) {
    var hour = 0
    var minute = 0
    var second = 0
    var millisecond = 0

    var year = 1970

    /**
     * Zero-based: toString prints month + 1, and the Gregorian result is passed straight to
     * Calendar.set, which counts January as 0.
     */
    var month = 0

    var day = 1

    var julianDay = 2440587L + 1L

    /**
     * The instant all other fields are derived from; assigning it or calendarType directly does
     * not refresh them until recalculateFields runs.
     */
    var timeMillis = 0L

    /**
     * Integer division truncates toward zero, so -1,500 ms gives -1.
     */
    var unixSeconds = 0L

    constructor(
        calendarType: CalendarType,
        year: Int,
        month: Int,
        day: Int,
        hour: Int = 0,
        minute: Int = 0,
        second: Int = 0,
        millisecond: Int = 0,
        timeZone: TimeZone = TimeZone.getDefault(),
    ) : this(calendarType, timeZone) {
        val jd = calendarType.converter.toJulianDay(DateFields(year, month, day))
        val g = CalendarType.GREGORIAN.converter.fromJulianDay(jd)
        val cal = Calendar.getInstance(timeZone)
        cal.set(g.year, g.month, g.day, hour, minute, second)
        // getInstance starts from the current time, so without this the milliseconds of the moment
        // of construction would end up in timeMillis.
        cal.set(Calendar.MILLISECOND, millisecond)
        timeMillis = cal.timeInMillis
        unixSeconds = timeMillis / 1000L
        recalculateFields()
    }

    constructor(
        timeMillis: Long,
        timeZone: TimeZone = TimeZone.getDefault(),
        calendarType: CalendarType
    ) : this(calendarType, timeZone) {
        this.timeMillis = timeMillis
        this.unixSeconds = timeMillis / 1000L
        recalculateFields()
    }

    constructor(
        timeZone: TimeZone = TimeZone.getDefault(),
        calendarType: CalendarType = CalendarType.GREGORIAN
    ) : this(
        System.currentTimeMillis(),
        timeZone,
        calendarType
    )

    fun addDays(days: Int) {
        // Adds calendar days in the date's zone, so across a zone offset change the local time of
        // day stays the same.
        val cal = Calendar.getInstance(timeZone)
        cal.timeInMillis = timeMillis
        cal.add(Calendar.DAY_OF_MONTH, days)
        timeMillis = cal.timeInMillis
        unixSeconds = timeMillis / 1000L
        recalculateFields()
    }

    /**
     * Example: month 11 plus 2 months gives 13, so the year grows by one and month becomes 1; a
     * day of 31 moved into a 30-day month of this calendar becomes 30.
     */
    fun addMonths(months: Int) {
        val newMonth = month + months
        // floor division keeps the month within 0..11 when the total is negative
        val newYear = year + newMonth.floorDiv(12)
        val finalMonth = newMonth.mod(12)
        val newDay = min(calendarType.converter.monthLength(newYear, finalMonth), day)
        setFromFields(newYear, finalMonth, newDay)
    }

    /**
     * Reinterprets year, month and day in this date's calendar while keeping the current hour,
     * minute, second, millisecond and zone; month is zero-based.
     */
    fun setFromFields(year: Int = this.year, month: Int = this.month, day: Int) {
        val jd = calendarType.converter.toJulianDay(DateFields(year, month, day))
        val g = CalendarType.GREGORIAN.converter.fromJulianDay(jd)
        val cal = Calendar.getInstance(timeZone)
        cal.set(g.year, g.month, g.day, hour, minute, second)
        cal.set(Calendar.MILLISECOND, millisecond)
        timeMillis = cal.timeInMillis
        unixSeconds = timeMillis / 1000L
        recalculateFields()
    }

    fun recalculateFields() {
        val local = timeMillis + timeZone.getOffset(timeMillis)
        // Adds a whole day count to the Julian Day of the Unix epoch, using local wall time so the
        // date follows the zone offset. Division rounds down, so instants before 1970 in local
        // time land on the right day.
        julianDay = local.floorDiv(86400000L) + 2440587L + 1L
        val j = calendarType.converter.fromJulianDay(julianDay)
        year = j.year
        month = j.month
        day = j.day
        // Time of day in milliseconds since local midnight. For example 37,230,500 gives
        // 10:20:30.500. A negative local time still gives fields in range here.
        val time = local.mod(86400000L)
        hour = (time / 3600000L).toInt()
        val r2 = time % 3600000L
        minute = (r2 / 60000L).toInt()
        val r3 = r2 % 60000L
        second = (r3 / 1000L).toInt()
        millisecond = (r3 % 1000L).toInt()
    }

    fun getWeekdayName(language: SupportedLanguage): String {
        // The weekday index is julianDay mod 7; 1970-01-01 has julianDay 2440588, giving index 3.
        // Language ordinals 0 to 3 pick a names array, and any other ordinal throws.
        val n = calendarType.converter.weekdayNames(language.code)
        return when (language.ordinal) {
            0 -> n.firstLanguageNames
            1 -> n.secondLanguageNames
            2 -> n.thirdLanguageNames
            3 -> n.fourthLanguageNames
            else -> throw NoWhenBranchMatchedException()
        }[(julianDay % 7).toInt()]
    }

    /**
     * The calendarType parameter chooses the month name table, with ordinals 2 and 3 sharing one,
     * while the index is this date's own month; ordinals above 3 throw.
     */
    fun getMonthName(calendarType: CalendarType, language: SupportedLanguage): String {
        return when (calendarType.ordinal) {
            0 -> FirstCalendarMonthNames.namesFor(language)
            1 -> SecondCalendarMonthNames.namesFor(language)
            2, 3 -> ThirdCalendarMonthNames.namesFor(language)
            else -> throw NoWhenBranchMatchedException()
        }[month]
    }

    public override fun equals(other: Any?): Boolean {
        // Equality covers timeZone and timeMillis as well, matching the fields that hashCode
        // includes.
        return other is CalendarDate && other.calendarType == calendarType && other.year == year && other.month == month && other.day == day && other.hour == hour && other.minute == minute && other.second == second && other.millisecond == millisecond && other.julianDay == julianDay && other.unixSeconds == unixSeconds && other.timeZone == timeZone && other.timeMillis == timeMillis
    }

    /**
     * Combines the same fields that equals compares, with multiplier 31, so equal dates hash
     * equally.
     */
    override fun hashCode(): Int {
        var hash = calendarType.hashCode()
        hash = hash * 31 + year
        hash = hash * 31 + month
        hash = hash * 31 + day
        hash = hash * 31 + timeZone.hashCode()
        hash = hash * 31 + hour
        hash = hash * 31 + minute
        hash = hash * 31 + second
        hash = hash * 31 + millisecond
        hash = hash * 31 + timeMillis.hashCode()
        hash = hash * 31 + julianDay.hashCode()
        return hash * 31 + unixSeconds.hashCode()
    }

    /**
     * Prints year/month/day hour:minute:second with a one-based month, no zero padding and no
     * milliseconds, for example 2024/3/5 9:7:0.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(year)
        sb.append("/")
        sb.append(month + 1)
        sb.append("/")
        sb.append(day)
        sb.append(" ").append(hour).append(":").append(minute)
        sb.append(":")
        sb.append(second)
        return sb.toString()
    }
}
