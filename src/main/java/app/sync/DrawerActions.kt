/*
 * Ignores what the source emits and uses each value only as a tick to build a fresh Persian
 * CalendarDate from the current clock.
 */
package app.sync

import calendar.CalendarDate
import calendarsystem.CalendarType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Today's Persian date, read again on each value of [source]: kind 0 (the day events) emits only
 * when the day has changed, kind 1 (the night events) on every signal.
 */
class DrawerActions(val kind: Int, val source: Flow<*>) : Flow<CalendarDate> {
    override suspend fun collect(collector: FlowCollector<CalendarDate>) {
        // The first date always passes. After that, kind 0 drops a date whose Julian day equals
        // the previous one, and any other kind passes every date.
        val dates = source.map { CalendarDate(calendarType = CalendarType.PERSIAN) }
        (if (kind == 0) dates.distinctUntilChanged { old, new -> old.julianDay == new.julianDay } else dates).collect(collector)
    }
}
