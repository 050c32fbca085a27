/*
 * Deferred color lookup for one day: each invoke picks one of four DayStateColors and asks it for
 * colors for the captured day model and time value.
 */
package app.calendar.ui;

import calendar.model.DayUiModel;

import kotlin.jvm.functions.Function0;

public final class LazyValueProvider implements Function0 {
    public final DayUiModel settings;
    public final boolean isCompact;
    public final long timeMillis;
    public final DayStateColors weekFormat;
    public final DayStateColors monthFormat;
    public final DayStateColors dayFormat;
    public final DayStateColors defaultFormat;

    /**
     * Argument order differs from field order: the second argument is monthFormat and the fifth is
     * weekFormat, so callers must pass them in exactly this order.
     */
    public LazyValueProvider(DayUiModel dates, DayStateColors monthFormat, long duration, 
            boolean isCompact, DayStateColors weekFormat, DayStateColors dayFormat, 
            DayStateColors defaultFormat) {
        this.settings = dates;
        this.monthFormat = monthFormat;
        this.timeMillis = duration;
        this.isCompact = isCompact;
        this.weekFormat = weekFormat;
        this.dayFormat = dayFormat;
        this.defaultFormat = defaultFormat;
    }

    @Override
    public final Object invoke() {
        DayUiModel dates = this.settings;
        long duration = this.timeMillis;
        // Checks run in priority order, so a day that is today and also a weekend uses
        // monthFormat, and compact mode wins over weekend.
        if (dates.isToday) {
            return this.monthFormat.colorsFor(dates, duration);
        } else if (this.isCompact) {
            return weekFormat.colorsFor(dates, duration);
        } else if (dates.isWeekend) {
            return dayFormat.colorsFor(dates, duration);
        } else {
            return defaultFormat.colorsFor(dates, duration);
        }
    }
}
