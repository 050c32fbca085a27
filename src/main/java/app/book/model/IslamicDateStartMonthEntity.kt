package app.book.model

/**
 * A row of islamic_date_start_month_jdn: the Julian Day Number on which an Islamic month starts.
 */
data class IslamicDateStartMonthEntity(
    val jdn: Long
)
