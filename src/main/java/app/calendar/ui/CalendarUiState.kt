package app.calendar.ui

import app.content.Event
import app.result.Idle
import app.result.UiResult

/**
 * The calendar screen's state: the selected date ([calendar.CalendarDate]) and its day
 * ([app.content.CalendarDate], with the Persian names), today, the first day of the month shown and
 * that month's events, one list per day from day 1.
 */
data class CalendarUiState(
    val selectedDate: UiResult<calendar.CalendarDate> = Idle,
    val selectedDay: UiResult<app.content.CalendarDate> = Idle,
    val todayDate: UiResult<calendar.CalendarDate> = Idle,
    val firstVisibleDate: UiResult<calendar.CalendarDate> = Idle,
    val monthEvents: List<List<Event>> = emptyList(),
    val isRefreshing: Boolean = false,
    /** Flipped to tell observers of a new selection even when the date is the same. */
    val selectedDateUpdaterFlag: Boolean = false,
) {
    /** The top bar's "today" action shows while another day than today is selected. */
    val showTodayAction: Boolean
        get() = (selectedDate.value as? calendar.CalendarDate)?.julianDay != (todayDate.value as? calendar.CalendarDate)?.julianDay
}
