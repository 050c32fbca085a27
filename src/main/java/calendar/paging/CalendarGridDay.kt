package calendar.paging

/** A page item of [CalendarPagingSource]: one month of the calendar, as the month rows build it. */
typealias CalendarGridDay = calendar.model.MonthUiModel
