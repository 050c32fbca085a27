/*
 * Suspension state for MappingFlow.emit. On resume it records the delivered outcome and re-invokes
 * emit with itself, so the paused emission proceeds.
 */
package app.adhan;

import app.book.MappingFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
    public final MappingFlow source;
    public Object result;
    public int label;

    public ObserveContinuation(final MappingFlow source, final Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flag the label so the callee resumes instead of starting over
        label |= 0x80000000;
        // null is sent on every resume. emit finds its saved position through this object's label.
        return this.source.emit(null, this);
    }
}
