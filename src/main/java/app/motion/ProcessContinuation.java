/*
 * Holds resumption state for ScrollHelper.process. It records the resumed result, sets the sign
 * bit of label, and calls process again with a null argument and itself.
 */
package app.motion;

import kotlin.coroutines.Continuation;

import input.EventSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public int label;
    public EventSource source;
    public Object value;

    public ProcessContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return ScrollHelper.process(null, this);
    }
}
