package calendar

/**
 * The weekday of Julian day [julianDay], counted from Saturday (0) to Friday (6): the calendar's
 * week rows and the day's mention picture (Saturday's first) count so.
 */
fun weekDayOf(julianDay: Long): Int = Math.floorMod(julianDay + 2L, 7L).toInt()
