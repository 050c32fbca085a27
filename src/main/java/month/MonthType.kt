package month

/** The calendar that a month of the calendar's pages counts in; the month rows give it [calendarsystem.CalendarType]. */
typealias MonthType = calendarsystem.CalendarType
