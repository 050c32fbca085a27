/*
 * Suspension frame for ReciterRepositoryImpl.loadReciter. On resume it records the delivered
 * value, marks itself as resuming and calls loadReciter again with a zero argument and this frame,
 * returning the outcome unchanged.
 */
package app.adhan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScheduleSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final ReciterRepositoryImpl scheduler;

    public ScheduleSuspendContinuation(ReciterRepositoryImpl scheduler, ContinuationImpl completion) {
        super(completion);
        this.scheduler = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the state machine it is being resumed.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.scheduler.loadReciter(0, this);
    }
}
