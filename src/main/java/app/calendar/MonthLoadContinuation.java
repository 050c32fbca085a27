/*
 * Suspension state for PersianDateConverter.toPersianDate that holds a long offset beside the
 * resumed value; on resumption it re-enters toPersianDate with itself.
 */
package app.calendar;

public final class MonthLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long offset;
    public final PersianDateConverter owner;
    public Object result;
    public int stateBits;

    public MonthLoadContinuation(PersianDateConverter persianDateConverter, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = persianDateConverter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        // The date argument is fixed at 0L here, and this object is the only other input.
        return this.owner.toPersianDate(0L, this);
    }
}
