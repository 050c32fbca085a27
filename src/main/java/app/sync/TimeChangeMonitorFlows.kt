/*
 * Emits today's date, then sleeps until the next midnight and loops, for as long as the collector
 * stays active.
 */
package app.sync

import calendar.CalendarDate
import calendarsystem.CalendarType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Today's Persian date, at once and again at each local midnight: the day that the home's times follow. */
val TimeChangeMonitor.times: Flow<CalendarDate>
    get() = flow {
        while (true) {
            val today = CalendarDate(calendarType = CalendarType.PERSIAN)
            emit(today)
            // At 23:30:00 the wait is 1,800,000 ms. Milliseconds are not counted, so the wake
            // falls just after midnight, and the one-second floor rules out a wait of zero or
            // less.
            delay(((24 - today.hour) * 3_600_000L - today.minute * 60_000L - today.second * 1000L).coerceAtLeast(1000L))
        }
    }
