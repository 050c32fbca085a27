/*
 * Suspension state for ArabicDateProvider.resolveBoundary. It holds a CalendarDate, an
 * ArabicDateProvider and a long offset beside the resumed value, and once resumed it calls
 * resolveBoundary again with itself.
 */
package app.calendar;

import a0.ArabicDateProvider;
import calendar.CalendarDate;

public final class BoundaryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CalendarDate monthState;
    public ArabicDateProvider monthSource;
    public long offset;
    public final ArabicDateProvider owner;
    public Object result;
    public int stateBits;

    public BoundaryContinuation(ArabicDateProvider arabicDateProvider, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = arabicDateProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        // The first argument is null, so this object is the only input passed to the re-entered
        // call.
        return this.owner.resolveBoundary(null, this);
    }
}
