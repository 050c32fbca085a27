/*
 * Converts a CalendarDate into a HijriDate (app.calendar.ArabicDate). The first attempt asks the
 * owner, cast to the converter API, for the year, month and day of the date's Julian day number,
 * and takes the Persian month name from ThirdCalendarMonthNames. If that path throws, a
 * CalendarDate in the conventional Arabic calendar is built from the same time and zone, and its
 * fields are used instead. type and owner are set once by the constructor, and owner is read on
 * every call.
 */
package app.core.util

import calendar.CalendarDate
import calendarsystem.CalendarType
import app.calendar.ArabicDate as HijriDate
import app.calendar.PersianDateConverter as HijriDateApi
import app.date.PersianDate as DateParts
import calendarlocale.SupportedLanguage
import calendarlocale.ThirdCalendarMonthNames

/**
 * The lunar date of the calendar tiles and widgets (the converter kind of a merged switch class: its
 * other kinds stand in ArabicDateProvider.kt as ArabicDateProviderParts, out of the build). The
 * owner is the converter by the observed month starts.
 */
class ArabicDateProvider {

    @JvmField
    val type: Int

    /**
     * owner is mutable, so a later assignment changes which converter the next call uses.
     */
    @JvmField
    var owner: Any? = null

    constructor(type: Int, owner: Any?) {
        this.type = type
        this.owner = owner
    }

    suspend fun convertToPersian(date: CalendarDate): HijriDate {
        val dayNumber = date.julianDay
        // The API result is used first. Any exception it throws falls through to the local
        // conversion below, so this method never fails because of the lookup.
        try {
            // A null owner, or an owner of another type, makes this cast throw, which also leads
            // to the local conversion.
            val api = owner as HijriDateApi
            val parts: DateParts = api.toPersianDate(dayNumber)
            return HijriDate(
                year = parts.year,
                month = parts.month,
                day = parts.day,
                jdn = dayNumber,
                persianMonthName = ThirdCalendarMonthNames.namesFor(SupportedLanguage.PERSIAN).get(parts.month) as String
            )
        } catch (e: Exception) {
            // the lookup failed, so the date is converted locally below
        }
        // The local path keeps the date's own millis and time zone, and takes jdn from the
        // converted date rather than from dayNumber.
        val calendarType = CalendarType.CONVENTIONAL_ARABIC
        val converted = CalendarDate(date.timeMillis, date.timeZone, calendarType)
        return HijriDate(
            year = converted.year,
            month = converted.month,
            day = converted.day,
            jdn = converted.julianDay,
            persianMonthName = converted.getMonthName(calendarType, SupportedLanguage.PERSIAN)
        )
    }
}
