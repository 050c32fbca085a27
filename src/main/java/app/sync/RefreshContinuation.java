/*
 * Keeps the suspended state of a MultiStepCollector.emit call; when resumed it records the value
 * and calls emit again with itself.
 */
package app.sync;

import app.tasks.MultiStepCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public final MultiStepCollector owner;
    public int label;
    public Object result;

    public RefreshContinuation(MultiStepCollector multiStepCollector, Continuation continuation) {
        super(continuation);
        this.owner = multiStepCollector;
    }

    // Stores the result, flags the resumption and re-enters the collector's emit.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, so the lower bits of label survive the resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
