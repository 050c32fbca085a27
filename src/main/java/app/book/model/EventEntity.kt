/*
 * An event dated by month and day in the dateType calendar, with a holiday flag.
 */
package app.book.model

import calendarsystem.CalendarType as EventDateType

data class EventEntity(
    val id: Int,
    val title: String,
    val month: Int,
    val day: Int,
    val dateType: EventDateType,
    val isHoliday: Boolean
)
