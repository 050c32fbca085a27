/*
 * Kotlin coroutine continuation that stores the resumed result and re-enters
 * SettingsFlowMapper.emit with itself.
 */
package app.calendar.ui;

import app.adhan.SettingsFlowMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CalendarRefreshContinuation extends ContinuationImpl {
    public int label;
    public final SettingsFlowMapper owner;
    public Object result;

    public CalendarRefreshContinuation(SettingsFlowMapper settingsFlowMapper, Continuation value) {
        super(value);
        owner = settingsFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this continuation as resumed, so emit reuses it instead of
        // allocating a fresh one.
        label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
