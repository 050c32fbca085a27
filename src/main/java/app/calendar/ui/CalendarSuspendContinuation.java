/*
 * Coroutine continuation that records the resumed value and re-enters
 * CalendarViewModel.loadMonthEvents with itself.
 */
package app.calendar.ui;

import calendar.CalendarDate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CalendarSuspendContinuation extends ContinuationImpl {
    public final CalendarViewModel repository;
    public CalendarDate result;
    public Object label;
    public int state;

    public CalendarSuspendContinuation(CalendarViewModel repository, ContinuationImpl value) {
        super(value);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Here label holds the resumed result and state holds the int whose sign bit flags
        // resumption.
        this.label = $result;
        this.state |= Integer.MIN_VALUE;
        return CalendarViewModel.loadMonthEvents(this.repository, null, this);
    }
}
