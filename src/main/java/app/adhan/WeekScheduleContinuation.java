/*
 * Suspension frame for BookTranslationRepository.loadRange that keeps start and end across a
 * pause. On resume it saves the value, sets the sign bit of resultFlags2 and calls loadRange again
 * with two zeros and itself.
 */
package app.adhan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WeekScheduleContinuation extends ContinuationImpl {
    public int start;
    public int end;
    public Object result;
    public int resultFlags2;
    public final BookTranslationRepository scheduler;

    public WeekScheduleContinuation(BookTranslationRepository scheduler, ContinuationImpl completion) {
        super(completion);
        this.scheduler = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the state machine it is being resumed.
        this.resultFlags2 |= Integer.MIN_VALUE;
        return this.scheduler.loadRange(0, 0, this);
    }
}
