package calendarsystem

/**
 * A date in one calendar: month counts from 0, day from 1.
 */
data class DateFields(val year: Int, val month: Int, val day: Int)
