/*
 * Chooses a day cell's DayColors set from its month membership and selection.
 */
package app.calendar.ui

import calendar.model.DayUiModel

data class DayStateColors(
    val default: DayColors,
    val selected: DayColors,
    val inactive: DayColors,
) {
    fun colorsFor(day: DayUiModel, selectedJdn: Long): DayColors {
        return when {
            // Outside-month days stay inactive even when selected.
            !day.isCurrentMonth -> inactive
            day.jdn == selectedJdn -> selected
            else -> default
        }
    }
}
