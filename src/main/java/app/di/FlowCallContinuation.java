/*
 * Resume state for DataStoreStateMapper.emit; invokeSuspend saves the delivered result in input,
 * then re-enters emit with a null value and this continuation.
 */
package app.di;

import app.adhan3.DataStoreStateMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlowCallContinuation extends ContinuationImpl {

    public Object input;
    public int labelBits;
    public final DataStoreStateMapper target;

    public FlowCallContinuation(DataStoreStateMapper stateViewModel, Continuation continuation) {
        super(continuation);
        this.target = stateViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sets the sign bit of labelBits and leaves the lower bits as they were.
        this.labelBits |= 0x80000000;
        return this.target.emit(null, this);
    }
}
