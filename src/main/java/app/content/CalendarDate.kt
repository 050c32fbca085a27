/*
 * A calendar day with numeric parts, month name and optional weekday name.
 */
package app.content

data class CalendarDate(
    val day: Int,
    val month: Int,
    val year: Int,
    val monthName: String,
    val weekDayName: String?
)
