/*
 * Resumption frame for CacheSource.emit. When resumed, it stores the result and calls emit again
 * with a null value and itself, so emit can read result and label and continue where it suspended.
 */
package app.adhan3;

import app.adhan.CacheSource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CacheSource this$0;

    public ResultContinuation(CacheSource cacheSource, Continuation continuation) {
        super(continuation);
        this.this$0 = cacheSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the following emit call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
