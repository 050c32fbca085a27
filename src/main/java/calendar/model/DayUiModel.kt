/*
 * Immutable data for one day cell; isToday and isWeekend are exposed to Java as plain fields
 * through @JvmField.
 */
package calendar.model

data class DayUiModel(
    val dayInMonth: Int,
    val dayInWeek: Int,
    val year: Int,
    val month: Int,
    val jdn: Long,
    @JvmField val isToday: Boolean,
    val isCurrentMonth: Boolean,
    val alternativeDay1: Int?,
    val alternativeDay2: Int?,
    @JvmField val isWeekend: Boolean,
)
