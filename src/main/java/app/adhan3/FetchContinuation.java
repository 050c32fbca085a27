/*
 * Frame that resumes DataStoreStateMapper.emit. It stores the resumed value, sets the sign bit on
 * the saved step and calls emit again with itself as the continuation.
 */
package app.adhan3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public final DataStoreStateMapper source;
    public int label;
    public Object result;

    public FetchContinuation(DataStoreStateMapper source, Continuation completion) {
        super(completion);
        this.source = source;

    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Written before label is changed and before emit is called, so emit sees both values
        // updated together.
        this.result = result;
        // sign bit marks a resumption for the state machine in emit
        label = -2147483648 | (int) label;
        return source.emit(null, this);
    }
}
