/*
 * Suspension frame for BookTranslationRepository.loadAt that keeps index and timestamp across a
 * pause. The resume value goes into value, not result, and the frame then calls loadAt again with
 * placeholder arguments and itself.
 */
package app.adhan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedSuspendContinuation extends ContinuationImpl {
    public int index;
    public long timestamp;
    public Object value;
    public int resultFlags;
    public final BookTranslationRepository timer;

    public TimedSuspendContinuation(BookTranslationRepository timer, ContinuationImpl completion) {
        super(completion);
        this.timer = timer;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The sign bit tells the state machine it is being resumed.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.timer.loadAt(0, 0L, null, this);
    }
}
