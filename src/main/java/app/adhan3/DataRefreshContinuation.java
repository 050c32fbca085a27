/*
 * Continuation for CacheSource.emit that holds emit's saved step and last resumed value. It calls
 * emit again with itself as the continuation each time the coroutine machinery resumes it.
 */
package app.adhan3;

import app.adhan.CacheSource;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataRefreshContinuation extends ContinuationImpl {
    public final CacheSource source;
    public int label;
    public Object result;

    public DataRefreshContinuation(CacheSource source, Continuation completion) {
        super(completion);
        this.source = source;

    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This is set first, so the value is already in place when the flagged label reaches emit.
        this.result = result;
        // sign bit marks a resumption for the state machine in emit
        label = -2147483648 | (int) label;
        return source.emit(null, this);
    }
}
