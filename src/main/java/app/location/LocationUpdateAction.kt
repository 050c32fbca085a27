/*
 * Provides three state-update helpers. One sets the select-location text. One records the
 * calendar's selected date as a click. One moves the calendar selection to a given date and then
 * loads that month.
 */
package app.location

import androidx.compose.runtime.MutableState
import app.adhan.alarm.ClickHolder
import app.calendar.ui.CalendarUiState
import app.calendar.ui.CalendarViewModel
import app.content.CalendarDate as DayInfo
import app.result.Success
import app.result.valueOrNull
import calendar.CalendarDate
import calendarlocale.SupportedLanguage
import calendarsystem.CalendarType

internal suspend fun updateStateId(
    viewModel: SelectLocationViewModel,
    value: String,
) {
    val locationState = viewModel.locationState

    // compareAndSet fails only if another writer changed the value between the read and the set;
    // the loop then reads again and retries.
    while (true) {
        val current = locationState.value
        if (locationState.compareAndSet(current, value)) {
            return
        }
    }
}

internal fun updateClickedDate(clickState: MutableState<Any?>, uiState: CalendarUiState) {
    // The !! throws if valueOrNull gives null, so this must run only once a date is selected.
    val it = uiState.selectedDate.valueOrNull()!!
    clickState.value = ClickHolder(it)
}

internal suspend fun updateCalendarSelection(
    date: CalendarDate,
    viewModel: CalendarViewModel,
) {
    // The month and weekday names are taken in the Persian calendar and language.
    val dayInfo = DayInfo(
        date.day,
        date.month,
        date.year,
        date.getMonthName(CalendarType.PERSIAN, SupportedLanguage.PERSIAN),
        date.getWeekdayName(SupportedLanguage.PERSIAN),
    )
    val uiState = viewModel.mutableUiState

    while (true) {
        val current = uiState.value
        // The copy is built from the value just read, so other fields changed meanwhile are kept,
        // and a lost race retries.
        if (uiState.compareAndSet(
                current, current.copy(
                    selectedDay = Success(dayInfo),
                    selectedDate = Success(date),
                )
            )
        ) {
            // The month loads once, only after the update has succeeded.
            viewModel.loadMonth(dayInfo.year, dayInfo.month)
            return
        }
    }
}
