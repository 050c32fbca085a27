/*
 * Keeps the calendar screen's state in one state flow and changes it only through copies.
 * Construction records today and selects it. Day taps and month steps go through two calls:
 * selectDate launches updateCalendarSelection, and loadMonth sets the first visible date at once,
 * then stores the month's events when their coroutine returns. The month steps read the first
 * visible date and the selected date back from the state, so they do nothing until a month has
 * been loaded.
 */
package app.calendar.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.Event
import app.location.updateCalendarSelection
import app.result.Success
import calendar.CalendarDate
import calendarsystem.CalendarType
import data.EventDataSource
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The calendar screen's view model: selects a Persian date (today at the start), shows its month
 * and loads that month's events from [eventDataSource].
 */
class CalendarViewModel(private val eventDataSource: EventDataSource) : ViewModel() {

    val mutableUiState = MutableStateFlow(CalendarUiState())
    /**
     * The same flow, exposed read-only to the screen.
     */
    val uiState: StateFlow<CalendarUiState> = mutableUiState

    init {
        // Today is fixed once, when the view model is built.
        val today = CalendarDate(calendarType = CalendarType.PERSIAN)
        mutableUiState.update { it.copy(todayDate = Success(today)) }
        selectDate(today)
    }

    /** Selects [date] and shows its month. */
    fun selectDate(date: CalendarDate) {
        // Launched in viewModelScope, so the selection work stops when the view model is cleared.
        viewModelScope.launch { updateCalendarSelection(date, this@CalendarViewModel) }
    }

    fun onDayClicked(date: CalendarDate) = selectDate(date)

    fun onPageChange(year: Int, month: Int) = loadMonth(year, month)

    /** Shows the month [month] (0-based) of the Persian [year] and loads its events. */
    fun loadMonth(year: Int, month: Int) {
        val first = CalendarDate(CalendarType.PERSIAN, year, month, 1)
        // Set before the load starts, so the check after the load can tell whether this month is
        // still the one shown.
        mutableUiState.update { it.copy(firstVisibleDate = Success(first), isRefreshing = true) }
        viewModelScope.launch {
            val events = loadMonthEvents(this@CalendarViewModel, first)
            // A later month's load wins: the events are kept only while their month is shown.
            mutableUiState.update { if (it.firstVisibleDate == Success(first)) it.copy(monthEvents = events, isRefreshing = false) else it }
        }
    }

    fun gotoNextMonth() = gotoMonth(1)

    fun gotoPreviousMonth() = gotoMonth(-1)

    /**
     * Moves from the first visible date by [step] months, keeping the selected day clamped to the
     * target month's length (day 31 becomes 29 in a 29-day month).
     */
    private fun gotoMonth(step: Int) {
        val first = uiState.value.firstVisibleDate.value as? CalendarDate ?: return
        // A new date from first's fields, because addMonths and setFromFields change the date they
        // are called on, and first belongs to the state.
        val d = CalendarDate(CalendarType.PERSIAN, first.year, first.month, first.day)
        d.addMonths(step)
        // Day 1 of d's month, plus one month, minus one day, is its last day; this works on a
        // clone so that d keeps its own day.
        val calendar = cloneDate(d)
        calendar.setFromFields(day = 1)
        calendar.addMonths(1)
        calendar.addDays(-1)
        val lastDay = calendar.day
        val selectedDate = uiState.value.selectedDate.value as CalendarDate
        d.setFromFields(day = minOf(selectedDate.day, lastDay))
        // The month is loaded first, so firstVisibleDate already names the new month when the
        // selection is launched.
        loadMonth(d.year, d.month)
        selectDate(d)
    }

    /** Selects today; nothing happens while today is not yet known. */
    fun gotoToday() {
        val it = uiState.value.todayDate.value as? CalendarDate ?: return
        selectDate(CalendarDate(CalendarType.PERSIAN, it.year, it.month, it.day))
        loadMonth(it.year, it.month)
        mutableUiState.update { it.copy(selectedDateUpdaterFlag = !it.selectedDateUpdaterFlag) }
    }

    companion object {
        @JvmStatic
        fun cloneDate(date: CalendarDate): CalendarDate = CalendarDate(date.timeMillis, date.timeZone, date.calendarType)

        /** The events of each day of [date]'s month, from day 1, each day queried in its own coroutine. */
        @JvmStatic
        suspend fun loadMonthEvents(viewModel: CalendarViewModel, date: CalendarDate?): List<List<Event>> = coroutineScope {
            // A null date gives an empty list and queries nothing.
            val start = date ?: return@coroutineScope emptyList()
            val end = cloneDate(start)
            end.setFromFields(day = 1)
            end.addMonths(1)
            // end.day is now the month's length, so a 30-day month gives one query for each of
            // days 1 to 30; awaitAll keeps their order, so list index 0 is day 1.
            end.addDays(-1)
            (1..end.day).map { day -> async { viewModel.eventDataSource.getEvents(start.year, start.month, day) } }
                .awaitAll()
                .map { events -> events.map { Event(it.title, it.isHoliday) } }
        }
    }
}
