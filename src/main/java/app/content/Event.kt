/*
 * Plain value holding an event's title and whether it is a holiday.
 */
package app.content

data class Event(
    val title : String,
    val isHoliday : Boolean
)
