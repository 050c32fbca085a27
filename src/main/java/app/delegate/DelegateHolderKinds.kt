/*
 * Turns a calendar configuration into display state and builds month grids from it.
 * applyCountryConfig writes the view calendar type, time zone, alternative calendars and the
 * country's weekend days into the object held in target. buildMonthRows reads those back, together
 * with the lookup in b, and lays out each month as 42 day cells. Calling applyCountryConfig first
 * is what gives the rows that configuration's calendar, zone and weekends. Both methods cast
 * target to ef.a_2, so any other target throws ClassCastException.
 */
package app.delegate

import calendar.CalendarDate
import calendar.weekDayOf
import calendar.model.CalendarConfig
import calendar.model.DayUiModel
import calendar.model.MonthUiModel
import calendarsystem.CalendarType
import kotlinx.collections.immutable.toImmutableList

/**
 * The part of DelegateHolder.kt that is built: the calendar's month rows (applyCountryConfig and
 * buildMonthRows, which CalendarPagingSource pages through) on their state, ef.a_2. DelegateHolder.kt,
 * out of the build, holds the whole class: its other members implement libraries' callback
 * interfaces under short names that stand nowhere; when it comes in, this file goes.
 */
class DelegateHolder(@JvmField var target: Any?) {

    /**
     * Stores the configuration's calendar type, alternative calendars and time zone. It also
     * stores the weekend days, but only when config.countryName matches a table entry exactly; an
     * unmatched name leaves the weekend map in a as it was.
     */
    fun applyCountryConfig(config: CalendarConfig) {
        val state = target as ef.a_2
        val calendarType = config.viewCalendarType
        // buildMonthRows reads -1 in f as the cue to work out today's day number from the clock.
        // Any other value there would be taken as today's number as it stands, so f is reset
        // whenever the calendar type changes.
        state.f = -1L
        state.e = calendarType

        val alternativeCalendars = config.alternativeCalendars
        // Either member of this pair may be null. buildMonthRows converts every day into each
        // non-null type to fill the cells' altDay and secondAltDay.
        state.c = alternativeCalendars

        val timeZone = config.timeZone
        // Set to -1 again along with the time zone, for the same reason as after the calendar
        // type.
        state.f = -1L
        state.d = timeZone

        // Weekday indexes, counted from Saturday
        val thursday = 5
        // These numbers must match what weekDayOf returns, because buildMonthRows looks up the
        // weekend map a by weekDayOf(day).
        val friday = 6
        val saturday = 0
        val sunday = 1

        // Keys are upper-case names with underscores, and each set holds one or two days. For
        // example, IRAN gives only Friday (6) and SAUDI_ARABIA gives Friday and Saturday (6, 0).
        // The table is rebuilt on every call.
        val daysWeekend = arrayOf(
            Pair("AFGHANISTAN", setOf(thursday, friday)),
            Pair("ALBANIA", setOf(saturday, sunday)),
            Pair("ALGERIA", setOf(saturday, friday)),
            Pair("ANGOLA", setOf(saturday, sunday)),
            Pair("ARGENTINA", setOf(saturday, sunday)),
            Pair("ARMENIA", setOf(saturday, sunday)),
            Pair("AZERBAIJAN", setOf(saturday, sunday)),
            Pair("AUSTRIA", setOf(saturday, sunday)),
            Pair("AUSTRALIA", setOf(saturday, sunday)),
            Pair("BAHRAIN", setOf(friday, saturday)),
            Pair("BANGLADESH", setOf(friday, saturday)),
            Pair("BENIN", setOf(saturday, sunday)),
            Pair("BELARUS", setOf(saturday, sunday)),
            Pair("BELGIUM", setOf(saturday, sunday)),
            Pair("BRAZIL", setOf(saturday, sunday)),
            Pair("BRUNEI_DARUSSALAM", setOf(friday, saturday)),
            Pair("BURUNDI", setOf(saturday, sunday)),
            Pair("BULGARIA", setOf(saturday, sunday)),
            Pair("CANADA", setOf(saturday, sunday)),
            Pair("CAMBODIA", setOf(saturday, sunday)),
            Pair("CAMEROON", setOf(saturday, sunday)),
            Pair("CHILE", setOf(saturday, sunday)),
            Pair("CHINA", setOf(saturday, sunday)),
            Pair("CROATIA", setOf(saturday, sunday)),
            Pair("COLOMBIA", setOf(saturday, sunday)),
            Pair("COSTA_RICA", setOf(saturday, sunday)),
            Pair("CZECH_REPUBLIC", setOf(saturday, sunday)),
            Pair("DENMARK", setOf(saturday, sunday)),
            Pair("DJIBOUTI", setOf(friday)),
            Pair("DOMINICAN_REPUBLIC", setOf(saturday, sunday)),
            Pair("EGYPT", setOf(friday, saturday)),
            Pair("ETHIOPIA", setOf(saturday, sunday)),
            Pair("ESTONIA", setOf(saturday, sunday)),
            Pair("EQUATORIAL_GUINEA", setOf(sunday)),
            Pair("FINLAND", setOf(saturday, sunday)),
            Pair("FRANCE", setOf(saturday, sunday)),
            Pair("GABON", setOf(saturday, sunday)),
            Pair("GAMBIA", setOf(saturday, sunday)),
            Pair("GERMANY", setOf(saturday, sunday)),
            Pair("GHANA", setOf(saturday, sunday)),
            Pair("GREECE", setOf(saturday, sunday)),
            Pair("HUNGARY", setOf(saturday, sunday)),
            Pair("HONG_KONG", setOf(sunday)),
            Pair("INDIA", setOf(saturday, sunday)),
            Pair("INDONESIA", setOf(saturday, sunday)),
            Pair("IRAN", setOf(friday)),
            Pair("IRAQ", setOf(friday, saturday)),
            Pair("IRELAND", setOf(saturday, sunday)),
            Pair("ISRAEL", setOf(friday, saturday)),
            Pair("ITALY", setOf(saturday, sunday)),
            Pair("C\u00d4TE_D'IVOIRE", setOf(saturday, sunday)),
            Pair("JAPAN", setOf(saturday, sunday)),
            Pair("JORDAN", setOf(friday, saturday)),
            Pair("KAZAKHSTAN", setOf(saturday, sunday)),
            Pair("KUWAIT", setOf(friday, saturday)),
            Pair("KENYA", setOf(saturday, sunday)),
            Pair("LAO_PEOPLE'S_DEMOCRATIC_REPUBLIC", setOf(saturday, sunday)),
            Pair("LATVIA", setOf(saturday, sunday)),
            Pair("LEBANON", setOf(saturday, sunday)),
            Pair("LESOTHO", setOf(saturday, sunday)),
            Pair("LIBYA", setOf(saturday, friday)),
            Pair("LITHUANIA", setOf(saturday, sunday)),
            Pair("MADAGASCAR", setOf(saturday, sunday)),
            Pair("MALDIVES", setOf(saturday, friday)),
            Pair("MALAWI", setOf(saturday, sunday)),
            Pair("MALI", setOf(saturday, sunday)),
            Pair("MALTA", setOf(saturday, sunday)),
            Pair("MAURITANIA", setOf(saturday, sunday)),
            Pair("MALAYSIA", setOf(saturday, sunday)),
            Pair("MEXICO", setOf(sunday)),
            Pair("MONGOLIA", setOf(saturday, sunday)),
            Pair("MOROCCO", setOf(saturday, sunday)),
            Pair("MOZAMBIQUE", setOf(saturday, sunday)),
            Pair("MYANMAR", setOf(saturday, sunday)),
            Pair("NEPAL", setOf(saturday)),
            Pair("NETHERLANDS", setOf(saturday, sunday)),
            Pair("NEW_ZEALAND", setOf(saturday, sunday)),
            Pair("NIGERIA", setOf(saturday, sunday)),
            Pair("NORTH_KOREA", setOf(sunday)),
            Pair("NORWAY", setOf(saturday, sunday)),
            Pair("OMAN", setOf(friday, saturday)),
            Pair("PAKISTAN", setOf(saturday, sunday)),
            Pair("PALESTINE", setOf(friday)),
            Pair("PHILIPPINES", setOf(saturday, sunday)),
            Pair("POLAND", setOf(saturday, sunday)),
            Pair("PORTUGAL", setOf(saturday, sunday)),
            Pair("QATAR", setOf(saturday, friday)),
            Pair("ROMANIA", setOf(saturday, sunday)),
            Pair("RUSSIA", setOf(saturday, sunday)),
            Pair("RWANDA", setOf(saturday, sunday)),
            Pair("SAUDI_ARABIA", setOf(friday, saturday)),
            Pair("SENEGAL", setOf(saturday, sunday)),
            Pair("SERBIA", setOf(saturday, sunday)),
            Pair("SINGAPORE", setOf(saturday, sunday)),
            Pair("SLOVAKIA_(SLOVAK_REPUBLIC)", setOf(saturday, sunday)),
            Pair("SPAIN", setOf(saturday, sunday)),
            Pair("SRI_LANKA", setOf(saturday, sunday)),
            Pair("SOUTH_AFRICA", setOf(saturday, sunday)),
            Pair("SOUTH_KOREA", setOf(saturday, sunday)),
            Pair("SOMALIA", setOf(friday)),
            Pair("SUDAN", setOf(saturday, friday)),
            Pair("SURINAME", setOf(saturday, sunday)),
            Pair("SWAZILAND", setOf(saturday, sunday)),
            Pair("SWEDEN", setOf(saturday, sunday)),
            Pair("SWITZERLAND", setOf(saturday, sunday)),
            Pair("SYRIA", setOf(friday, saturday)),
            Pair("SEYCHELLES", setOf(saturday, sunday)),
            Pair("TAIWAN", setOf(saturday, sunday)),
            Pair("TANZANIA", setOf(saturday, sunday)),
            Pair("TOGO", setOf(saturday, sunday)),
            Pair("THAILAND", setOf(saturday, sunday)),
            Pair("TRINIDAD_AND_TOBAGO", setOf(saturday, sunday)),
            Pair("TUNISIA", setOf(saturday, sunday)),
            Pair("TURKEY", setOf(saturday, sunday)),
            Pair("UKRAINE", setOf(saturday, sunday)),
            Pair("UNITED_ARAB_EMIRATES", setOf(saturday, friday)),
            Pair("UNITED_KINGDOM", setOf(saturday, sunday)),
            Pair("UNITED_STATES", setOf(saturday, sunday)),
            Pair("UGANDA", setOf(saturday, sunday)),
            Pair("VENEZUELA", setOf(saturday, sunday)),
            Pair("VIETNAM", setOf(saturday, sunday)),
            Pair("YEMEN", setOf(saturday, friday)),
            Pair("CONGO,_DEMOCRATIC_REPUBLIC_OF", setOf(saturday, sunday)),
            Pair("ZAMBIA", setOf(saturday, sunday)),
            Pair("ZIMBABWE", setOf(saturday, sunday))
        )

        // mapOf would keep the last pair of a repeated name, but no name repeats here.
        val daysConfig = mapOf(*daysWeekend)

        // A name with no entry gives null and skips the block below.
        val exceptionDays = daysConfig[config.countryName] as Set<*>?
        if (exceptionDays != null) {
            val capacity = exceptionDays.size
            // Capacity is at least 16; with at most two days per country, it is always 16 here.
            val exceptionsMap = LinkedHashMap<Int, Boolean>(if (capacity >= 16) capacity else 16)
            for (day in exceptionDays) {
                // Only true is ever stored. Days not in the set are left out, and buildMonthRows
                // reads a missing day as not a weekend.
                exceptionsMap[(day as Number).toInt()] = true
            }
            // Replaces the whole map, so a previous country's weekends do not carry over when the
            // new country has an entry.
            state.a = exceptionsMap
        }
    }

    /**
     * Builds numberOfMonth consecutive months starting at startMonthIdx, in order, each as 42 day
     * cells (six weeks). A numberOfMonth of 0 gives an empty list, and a negative one makes the
     * ArrayList constructor throw IllegalArgumentException.
     */
    fun buildMonthRows(
        startMonthIdx: Int,
        numberOfMonth: Int
    ): ArrayList<MonthUiModel> {
        val state = target as ef.a_2

        val result = ArrayList<MonthUiModel>(numberOfMonth)

        for (monthsOffset in 0 until numberOfMonth) {
            // Months are counted as one running index from month 0 of year 1.
            val monthIndex = startMonthIdx + monthsOffset

            // year, month and day of the first day of the month
            val components = IntArray(3)
            // Example: index 16830 gives year 16830 / 12 + 1 = 1403 and month 16830 % 12 = 6, with
            // months counted from 0.
            components[0] = monthIndex / 12 + 1
            components[1] = monthIndex % 12
            components[2] = 1
            val year = components[0]
            val month = components[1]

            val monthStartDate = CalendarDate(state.e, year, month, 1, timeZone = state.d)
            // The month's length comes from the view calendar's converter, so the end date is that
            // calendar's own last day of the month.
            val daysInMonth = state.e.converter.monthLength(year, month)
            val monthEndDate = CalendarDate(state.e, year, month, daysInMonth, timeZone = state.d)
            val calendarType = state.e
            // The start and end weekdays set how far the grid reaches before and after the month.
            val startWeekday = weekDayOf(monthStartDate.julianDay)
            val endWeekday = weekDayOf(monthEndDate.julianDay)

            // Six weeks of days, starting at the beginning of the first day's week
            var day = monthStartDate.julianDay - startWeekday
            // 6 - endWeekday + the end day gives the last day of the month's final week, so the
            // difference is the covered span minus one. A result below 28 means the month fills
            // only four whole weeks, and the start then moves back a week. Example: a 28-day month
            // starting on weekday 0 ends on weekday 6, which gives 6 - 6 + 27 = 27, so the grid
            // starts 7 days early.
            if (6 - endWeekday + monthEndDate.julianDay - day < 28L) {
                day -= 7L
            }
            // The grid always runs 42 days from its first day. A four-week month gets a week of
            // padding on each side, a five-week month gets a trailing week, and a six-week month
            // fills the grid exactly.
            val lastDay = 41 + day
            val days = ArrayList<calendar2.DayModel>()
            // Always true, since lastDay is day + 41. The loop adds one cell per day and stops
            // once lastDay has been added.
            if (day <= lastDay) {
                while (true) {
                    // Each day number is turned back into a date of the view calendar in the
                    // configured zone.
                    val currentDate = state.e.converter.fromJulianDay(day).let { CalendarDate(state.e, it.year, it.month, it.day, timeZone = state.d) }
                    val dateType = currentDate.calendarType
                    val weekDay = weekDayOf(day)

                    // With no alternative calendars set, altDates stays null and the cells get no
                    // secondary day numbers.
                    val altTypes = state.c
                    val altDates: Pair<*, *>?
                    if (altTypes != null) {
                        // When a side of the pair is null, that side gets no date.
                        val firstType = altTypes.first as CalendarType?
                        val firstDate = if (firstType != null) CalendarDate(currentDate.timeMillis, currentDate.timeZone, firstType) else null
                        val secondType = altTypes.second as CalendarType?
                        val secondDate = if (secondType != null) CalendarDate(currentDate.timeMillis, currentDate.timeZone, secondType) else null
                        altDates = Pair(firstDate, secondDate)
                    } else {
                        altDates = null
                    }

                    val holidays = state.b
                    // The ordinal picks the two other calendars whose holidays also count. Ordinal
                    // 0 pairs Gregorian with conventional Arabic, 1 pairs Persian with
                    // conventional Arabic, and any other value pairs Gregorian with Persian.
                    val ordinal = dateType.ordinal
                    val otherDates: Pair<*, *>
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            otherDates = Pair(
                                CalendarDate(currentDate.timeMillis, currentDate.timeZone, CalendarType.GREGORIAN),
                                CalendarDate(currentDate.timeMillis, currentDate.timeZone, CalendarType.PERSIAN)
                            )
                        } else {
                            otherDates = Pair(
                                CalendarDate(currentDate.timeMillis, currentDate.timeZone, CalendarType.PERSIAN),
                                CalendarDate(currentDate.timeMillis, currentDate.timeZone, CalendarType.CONVENTIONAL_ARABIC)
                            )
                        }
                    } else {
                        otherDates = Pair(
                            CalendarDate(currentDate.timeMillis, currentDate.timeZone, CalendarType.GREGORIAN),
                            CalendarDate(currentDate.timeMillis, currentDate.timeZone, CalendarType.CONVENTIONAL_ARABIC)
                        )
                    }

                    // A day is a holiday if any of its dates is listed, or its weekday is a weekend day
                    val isHoliday: Boolean
                    // Holiday keys join the calendar type, month and day with "-" between. A day
                    // is checked in its own calendar first and then in both other calendars, so a
                    // holiday listed in any of them marks the day.
                    if (holidays["$dateType-${currentDate.month}-${currentDate.day}"] == null) {
                        // Only whether b has the key matters; the value stored under it is never
                        // read.
                        val firstOther = otherDates.first as CalendarDate
                        if (holidays["${firstOther.calendarType}-${firstOther.month}-${firstOther.day}"] == null) {
                            val secondOther = otherDates.second as CalendarDate
                            if (holidays["${secondOther.calendarType}-${secondOther.month}-${secondOther.day}"] == null) {
                                // Reached only when no calendar lists the day. A weekday missing
                                // from a, or mapped to false, is not a holiday.
                                val weekend = state.a[weekDay] as Boolean?
                                isHoliday = weekend != null && weekend
                            } else {
                                isHoliday = true
                            }
                        } else {
                            isHoliday = true
                        }
                    } else {
                        isHoliday = true
                    }

                    // When f is -1, today's day number is worked out from the current time in zone
                    // d, afresh for each cell.
                    var todayIndex = state.f
                    if (todayIndex == -1L) {
                        todayIndex = CalendarDate(state.d, state.e).julianDay
                    }
                    // isToday compares day numbers, so exactly one cell is marked today when today
                    // falls inside the grid.
                    days.add(calendar2.DayModel(currentDate, day == todayIndex, weekDay, isHoliday, altDates))
                    // The check comes before the increment, so the cell for lastDay is added and
                    // the loop ends after 42 cells.
                    if (day == lastDay) {
                        break
                    }
                    day += 1L
                }
            }

            // The key joins the year and the two-digit, 0-based month. For example, year 1403 with
            // month 6 gives "140306".
            val monthKey = year.toString() + String.format("%02d", *arrayOf<Any?>(month))

            val cells = ArrayList<DayUiModel>(days.size)
            for (cell in days) {
                val cellDate = cell.dandelionDate
                val alt = cell.alterNativeDandelionDate
                val dayOfMonth = cellDate.day
                val weekDay = cell.dayNumberPreWeek
                val dayNumber = cellDate.julianDay
                val isToday = cell.isToday
                val cellMonth = cellDate.month
                // Compares month numbers only. Leading and trailing cells from the neighbouring
                // months always differ in month number, so they are marked as outside the month.
                val inMonth = cellMonth == month
                val isHoliday = cell.isHolliDay
                val cellYear = cellDate.year
                // Day numbers of the alternative calendars' dates; each is null when that calendar
                // is not set.
                val altDay: Int? = (alt?.first as CalendarDate?)?.day
                val secondAltDay: Int? = (alt?.second as CalendarDate?)?.day
                cells.add(
                    DayUiModel(
                        dayOfMonth, weekDay, cellYear, cellMonth, dayNumber,
                        isToday, inMonth, altDay, secondAltDay, isHoliday
                    )
                )
            }

            // Convert the cells into an immutable list
            val rows = cells.toImmutableList()

            // Each month keeps the view calendar type it was built in, along with its 42 cells.
            result.add(MonthUiModel(monthKey, calendarType, month, year, rows))
        }
        return result
    }
}
