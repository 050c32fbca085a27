/*
 * Suspension state for PagingStateCollector.emit. Resuming stores the incoming outcome and calls
 * emit again with this continuation, so the paused emission continues where it stopped.
 */
package app.adhan;

import app.paging.PagingStateCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public final PagingStateCollector source;
    public Object result;
    public int label;

    public ReadContinuation(final PagingStateCollector source, final Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flag the label so the callee resumes instead of starting over
        label |= 0x80000000;
        // null is passed on every resume. emit continues from the point recorded in this object.
        return this.source.emit(null, this);
    }
}
