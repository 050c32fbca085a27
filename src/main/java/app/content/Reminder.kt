package app.content

import java.util.Calendar

/**
 * A reminder at the start of [reminderHour] on each of [reminderDays] (Calendar's DAY_OF_WEEK
 * values, Sunday 1 to Saturday 7); every day of the week unless given.
 */
data class Reminder(
    val reminderHour: Int,
    val reminderDays: List<Int> = (Calendar.SUNDAY..Calendar.SATURDAY).toList(),
)
