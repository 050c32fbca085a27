/*
 * Coroutine continuation that stores the resumed result and re-enters PagingStateCollector.emit
 * with itself, passing null for the value.
 */
package ui.adhan;

import app.paging.PagingStateCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class WorkerContinuation extends ContinuationImpl {
    public int label;
    public final PagingStateCollector owner;
    public Object result;

    public WorkerContinuation(PagingStateCollector pagingStateCollector, Continuation value) {
        super(value);
        owner = pagingStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit flags resumption, so emit reuses this object.
        label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
