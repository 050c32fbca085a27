/*
 * Suspension frame for DataStoreHolder.update. When the coroutine resumes, it stores the incoming
 * value, flags itself as resuming and calls update again with a zero argument and this frame,
 * returning that result.
 */
package app.adhan;

import app.widget.DataStoreHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultMappingContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final DataStoreHolder mapper;

    public ResultMappingContinuation(DataStoreHolder mapper, ContinuationImpl completion) {
        super(completion);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the state machine it is being resumed.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.mapper.update(0, this);
    }
}
