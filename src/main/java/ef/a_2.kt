package ef

import calendarsystem.CalendarType
import java.util.TimeZone

/**
 * The state of the calendar's month rows (app.delegate.DelegateHolder's applyCountryConfig and
 * buildMonthRows read and set it under these names): [a] the weekend, weekday (Saturday 0 to
 * Friday 6) to true, as the country's entry of the weekend table gives it; [b] the holidays, keyed
 * by calendar type, month and day joined with "-" between; [c] the two alternative calendars whose
 * dates each day also carries; [d] the time zone; [e] the calendar that the months count in; [f] today's
 * Julian day, -1 while it is not known.
 */
class a_2(
    @JvmField var a: Map<Int, Boolean> = emptyMap(),
    @JvmField var b: Map<String, Any?> = emptyMap(),
    @JvmField var c: Pair<CalendarType?, CalendarType?>? = null,
    @JvmField var d: TimeZone = TimeZone.getDefault(),
    @JvmField var e: CalendarType = CalendarType.PERSIAN,
    @JvmField var f: Long = -1L,
)
