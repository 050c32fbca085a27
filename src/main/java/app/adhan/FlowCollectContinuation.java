/*
 * Suspension frame for ProgramPicker.emit. Besides the resume value it holds channel, collector,
 * count and index, so these values last across a pause; invokeSuspend hands this frame back to
 * emit when the coroutine resumes.
 */
package app.adhan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public FlowCollector channel;
    public ReciterRepositoryImpl collector;
    public int count;
    public int index;
    public final ProgramPicker source;

    public FlowCollectContinuation(ProgramPicker source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the state machine it is being resumed.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
