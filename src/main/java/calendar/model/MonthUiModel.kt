/*
 * Immutable month data that pairs an id, type, month and year with its DayList.
 */
package calendar.model

import days.DayList
import month.MonthType

data class MonthUiModel(
    val id: String,
    val type: MonthType,
    val monthInYear: Int,
    val year: Int,
    val dayList: DayList
) {
}
