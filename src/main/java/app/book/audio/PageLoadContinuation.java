/*
 * Saved state for a suspended ItemFlowCollector.emit call. result and label hold the resume value
 * and the step, and invokeSuspend re-enters emit with this object.
 */
package app.book.audio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of {@link ItemFlowCollector#emit}.
 */
public final class PageLoadContinuation extends ContinuationImpl {
    public final ItemFlowCollector body;
    public Object result;
    public int label;

    public PageLoadContinuation(ItemFlowCollector itemFlowCollector, Continuation continuation) {
        super(continuation);
        this.body = itemFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption, which emit can test so it
        // reuses this continuation instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.body.emit(null, this);
    }
}
