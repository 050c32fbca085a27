/*
 * Plain value holder pairing a day, month and year with a jdn and a persianMonthName.
 */
package app.calendar

data class ArabicDate(
    val day: Int,
    val month: Int,
    val year: Int,
    val jdn: Long,
    val persianMonthName: String
)
